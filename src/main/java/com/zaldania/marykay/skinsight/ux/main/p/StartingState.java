/*
 * Defines the ordered tutorial and evaluation steps the app can open on, each tied to one fragment
 * destination. The user's progress is kept as the step name in app preferences. Reads go through
 * fetchDefaultState, which turns the saved name back into a step and falls back to
 * BEFORE_YOU_BEGIN, while writes store the name directly. Declaration order matters because
 * advancing and the tutorial check both compare ordinals.
 */
package com.zaldania.marykay.skinsight.ux.main.p;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.SkinSightApp;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The tutorial steps the app can start from, each tied to its fragment destination
 */
public enum StartingState {

    /**
     * The order of these constants is the step order used by incrementDefaultState and
     * isBeforeState, so inserting or reordering one shifts every ordinal comparison.
     */
    HOW_IT_WORKS(FragmentDestination.FRAGMENT_WELCOME_1_HOW_IT_WORKS),
    HOW_TO_USE(FragmentDestination.FRAGMENT_WELCOME_2_HOW_TO_USE),
    WHAT_TO_EXPECT(FragmentDestination.FRAGMENT_WELCOME_3_WHAT_TO_EXPECT),
    BEFORE_YOU_BEGIN(FragmentDestination.FRAGMENT_WELCOME_4_BEFORE_YOU_BEGIN),
    SKIN_TYPE(FragmentDestination.FRAGMENT_EVALUATION_1_SKIN_TYPE);

    private static final Logger SLFLOG = LoggerFactory.getLogger(StartingState.class);


    /**
     * Reverse lookup from a destination to its step, built once when the class loads; destinations
     * with no step are absent and get null from get.
     */
    public static final  Map<FragmentDestination, StartingState> FRAGMENT_DESTINATION_STARTING_STATE_MAP
        = Stream.of(StartingState.values()).collect(Collectors.toMap(e -> e.destination, e -> e));

    private FragmentDestination destination;

    StartingState(FragmentDestination destination) {
        this.destination = destination;
    }

    private static StartingState fetchDefaultState() {
        SLFLOG.trace("StartingState.fetchDefaultState", "");

        final String startingStateStrSaved
            = SkinSightApp.getCurrentApplication().getAppPreferences().getStartingState();

        SLFLOG.trace("StartingState.fetchDefaultState - starting state str saved : {}",  startingStateStrSaved);

        StartingState startingState;
        try {
            // valueOf only accepts an exact constant name, so saved text that is not one of the
            // five names yields BEFORE_YOU_BEGIN.
            startingState = valueOf(startingStateStrSaved);
        } catch(IllegalArgumentException iae){
            startingState = StartingState.BEFORE_YOU_BEGIN;
        }

        SLFLOG.trace("StartingState.fetchDefaultState - state fetched  : {} ",  startingState.name());
        return startingState;
    }

    public static FragmentDestination  getDefaultState() {
        final StartingState state = fetchDefaultState();

        SLFLOG.debug("StartingState.getDefaultState {}",  state.name());

        return state.destination;
    }

    /**
     * Start over ignores the saved progress and returns BEFORE_YOU_BEGIN's destination, skipping
     * the three earlier welcome screens.
     */
    public static FragmentDestination  getStartOverState() {
        final StartingState state = StartingState.BEFORE_YOU_BEGIN;

        SLFLOG.debug("StartOverState {}",  state.name());

        return state.destination;
    }


    public static void  setDefaultState(final StartingState staringState) {
        // Stores the enum name, the same form fetchDefaultState parses back with valueOf.
        SkinSightApp.getCurrentApplication().getAppPreferences().setStartingState(staringState.name());
    }


    /**
     * Gets the current starting state and increments it to next
     */
    public static void  incrementDefaultState() {
        SLFLOG.trace("StartingState.incrementDefaultState", "");

        final StartingState startingState = fetchDefaultState();
        // Advances one step in declaration order, for example a saved HOW_TO_USE (ordinal 1)
        // becomes WHAT_TO_EXPECT (ordinal 2).
        final StartingState newStartingState  = StartingState.values()[startingState.ordinal() + 1];

        SLFLOG.trace(
            "StartingState.incrementDefaultState current startingState {} "
            +"new StartingState {}",
            startingState,
            newStartingState
        );

        SkinSightApp.getCurrentApplication().getAppPreferences().setStartingState(newStartingState.name());
    }


    /**
     * Basically when the this logic will allow to show only those fragment that we are not shown.
     * Ofcourse it is based on deafult startingState
     */
    public static boolean amIPresentedAsTutorial(final FragmentDestination whatDestinationAsks) {
        final StartingState currectState     = FRAGMENT_DESTINATION_STARTING_STATE_MAP.get(whatDestinationAsks);
        final StartingState defaultState     = fetchDefaultState();

        SLFLOG.trace(
            "StartingState.amIPresentedAsTutorial asked with {} that is state {} "
                + "while default state is {}",
            whatDestinationAsks,
            currectState,
            defaultState
        );

        // A screen shows as tutorial unless it comes before the saved step. With BEFORE_YOU_BEGIN
        // (ordinal 3) saved, HOW_IT_WORKS (0) returns false, while BEFORE_YOU_BEGIN and SKIN_TYPE
        // return true.
        return !currectState.isBeforeState(defaultState);
    }

    /**
     * Looks like Enum works in the order of definition
     * This allows us to compare their sequence.
     */
    public boolean isBeforeState(final StartingState otherStartingState) {
        // The comparison is strict, so a step is never before itself.
        return this.ordinal() < otherStartingState.ordinal();
    }

}
