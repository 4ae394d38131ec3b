/*
 * Base activity presenter that holds the current destination and the parameters meant for the next
 * screen. Every navigateTo overload ends in the four-argument one. That method skips the
 * destination that is already current, stores the parameters and then asks the activity to swap
 * fragments. The new fragment's presenter reads the parameters once through transitionParameters,
 * which clears them.
 */
package com.zaldania.marykay.skinsight.i.abstr;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.i.ActivityPresenter;
import com.zaldania.marykay.skinsight.i.NavigationDestination;
import com.zaldania.marykay.skinsight.i.PresentedFragment;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * @param <APA> the PresentedActivity on which the Presenter presents itself
 */
public abstract class AbstractActivityPresenter<APA extends AbstractPresentedActivity>
        implements ActivityPresenter<APA> {

    private static final Logger SLFLOG = LoggerFactory.getLogger(AbstractActivityPresenter.class);
    protected NavigationDestination currentNavigationDestination;
    private Map<String, Object> transitionParameters;

    public NavigationDestination getCurrentNavigationDestination() {
        return currentNavigationDestination;
    }

    @Override
    public void setCurrentNavigationDestination(NavigationDestination currentNavigationDestination) {
        this.currentNavigationDestination = currentNavigationDestination;
    }

    public void setCurrentNavigationDestination(Class<? extends PresentedFragment> fragmentClass) {
        // Turns a fragment class back into its destination through the activity's reversed
        // resolver. A fragment class must be a value in getFragmentDestinationResolver for a
        // destination to be found here.
        setCurrentNavigationDestination((NavigationDestination) getPresentedActivity().getReverseFragmentDestinationResolver().get(fragmentClass));
    }

    // Helper methods when you're navigating through the activity
    public void navigateTo(NavigationDestination targetDestination){
        // A null back-stack flag lets the destination's own doesAddToBackStack decide, and an
        // empty map stands for no parameters.
        navigateTo(targetDestination, null, new HashMap<>());
    }

    public void navigateTo(NavigationDestination targetDestination, Boolean explicitRequestAddToBS) {
        navigateTo(targetDestination, explicitRequestAddToBS, new HashMap<>());
    }

    @Override
    public void navigateTo(NavigationDestination targetDestination, Map<String, Object> transitionParameters) {
        navigateTo(targetDestination, null, transitionParameters);
    }

    @Override
    public void navigateTo(NavigationDestination targetDestination, Boolean explicitRequestAddToBS, Map<String, Object> transitionParameters) {
        SLFLOG.debug("AbstractActivityPresenter.navigateTo destination = {} and keeping it as currentNavigationDestination", targetDestination);
        // Each map entry becomes key and value joined by " -|- ", and entries are separated by "
        // ||| ", so {id=3, tab=2} logs as "id -|- 3 ||| tab -|- 2".
        String stringOfTransitionParameters = Stream.of(transitionParameters).map(e -> e.getKey() + " -|- " + e.getValue()).collect(Collectors.joining(" ||| "));
        SLFLOG.debug("AbstractActivityPresenter.navigateTo transitionParameters : {}", stringOfTransitionParameters);

        final APA presentedActivity = getPresentedActivity();
        // Navigating to the current destination neither replaces the fragment nor leaves
        // parameters pending for a later presenter.
        if(targetDestination.equals(getCurrentNavigationDestination())) {
            return;
        }

        // Kept until the destination's presenter consumes them
        this.transitionParameters = transitionParameters;

        // Parameters are stored before the fragment swap so the new fragment's presenter can pick
        // them up in its constructor.
        presentedActivity.navigateTo(targetDestination, explicitRequestAddToBS);
    }

    @Override
    public Map<String, Object> transitionParameters() {
        Map<String, Object> transitionParameter = this.transitionParameters;
        // Cleared on read, so only the first presenter that asks after a navigation receives the
        // map. Later calls get null until the next navigateTo.
        this.transitionParameters = null;

        return transitionParameter;
    }

    public void asIfBackWasPressed(){
        // Has the same effect as a press of the back button, which pops the fragment back stack or
        // finishes the activity.
        getPresentedActivity().onBackPressed();
    }
}
