/*
 * Pairs a drawer entry with a navigation destination and with an action that runs against the
 * activity presenter.
 */
package com.zaldania.marykay.skinsight.i;

public interface NavigationDrawerItemI {
    NavigationDestination getNavigationDestination();
    NavigationDrawerAction getDrawerNavigationAction();

    @FunctionalInterface
    interface NavigationDrawerAction {
        <PA extends PresentedActivity> void performAction(ActivityPresenter<PA> activityPresenter);
    }
}
