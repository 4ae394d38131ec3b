package com.zaldania.marykay.skinsight.i;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.Map;

public interface FragmentPresenter<PF extends PresentedFragment, AP extends ActivityPresenter>
        extends
        // A fragment presenter observes its fragment's Lifecycle, so the annotated methods below
        // are called automatically on the matching lifecycle events.
        LifecycleObserver {

    PF getPresentedFragment();

    AP getActivityPresenter();

    // Receives the transition parameters passed along when navigating to this presenter's fragment
    default void consumeTransitionParameters(Map<String, Object> transitionParameters) {

    }

    /**
     * The order matters: the destination is set from the fragment class first, so onFragmentStart
     * and the cart check both see this fragment's destination.
     */
    @OnLifecycleEvent(value = Lifecycle.Event.ON_START)
    default void onPreFragmentStart(){
        // Code common to most Fragments is here for the recall and the single point of maintenance.
        getActivityPresenter().setCurrentNavigationDestination(getPresentedFragment().getClass());

        onFragmentStart(); // Kept as a potential extension point

        // The fragment class must map to a destination in the activity's resolver, or the current
        // destination is null here.
        getActivityPresenter().setShoppingCartVisible(getActivityPresenter().getCurrentNavigationDestination().hasShoppingCart());
    }

    /**
     * Runs after the destination is set and before the cart visibility is updated.
     */
    default void onFragmentStart() {
        // Do stuff specific to some Fragments
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_RESUME)
    default void onFragmentResume() {
        // Do stuff specific to some Fragments
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_STOP)
    default void onFragmentStop() {
        // Do stuff specific to some Fragments
    }

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
    default void onFragmentDestroy() {
        // Do stuff specific to some Fragments
    }

    // Helper methods when you're navigating through the activity
    default void navigateTo(NavigationDestination targetDestination){
        // Delegates to the activity presenter, which ignores a destination equal to the current
        // one.
        getActivityPresenter().navigateTo(targetDestination);
    }

    default void navigateTo(NavigationDestination targetDestination, Boolean explicitRequestAddToBS) {
        getActivityPresenter().navigateTo(targetDestination, explicitRequestAddToBS);
    }

    default void navigateTo(NavigationDestination targetDestination, Map<String, Object> transitionParameters) {
        getActivityPresenter().navigateTo(targetDestination, transitionParameters);
    }

    default void navigateTo(NavigationDestination targetDestination, Boolean explicitRequestAddToBS, Map<String, Object> transitionParameters){
        getActivityPresenter().navigateTo(targetDestination, explicitRequestAddToBS, transitionParameters);
    }
}
