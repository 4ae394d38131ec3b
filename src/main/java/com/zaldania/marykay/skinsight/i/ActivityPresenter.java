/*
 * Declares what an activity-level presenter offers: moving between navigation destinations, with
 * an optional back-stack override and a map of transition parameters, plus control of the toolbar,
 * shopping cart badge and bottom navigation. The show and hide defaults reduce to the two
 * visibility setters. stackIsEmpty asks the presented activity.
 */
package com.zaldania.marykay.skinsight.i;

import java.util.Map;

public interface ActivityPresenter<PA extends PresentedActivity> {
    void setCurrentNavigationDestination(NavigationDestination currentNavigationDestination);

    void setCurrentNavigationDestination(Class<? extends PresentedFragment> fragmentClass);

    // Part A - navigation ("through the activity")
    NavigationDestination getCurrentNavigationDestination();

    void navigateTo(NavigationDestination targetDestination);

    void navigateTo(NavigationDestination targetDestination, Boolean explicitRequestAddToBS);

    void navigateTo(NavigationDestination targetDestination, Map<String, Object> transitionParameters);

    void navigateTo(NavigationDestination targetDestination, Boolean explicitRequestAddToBS, Map<String, Object> transitionParameters);

    /**
     * Returns the parameters given to the last navigateTo call. The implementation in this package
     * clears them when they are read, so a second call returns null.
     */
    Map<String, Object /*any transition parameter wanted*/> transitionParameters();

    // Part B - whole activity
    PA getPresentedActivity();

    default boolean stackIsEmpty(){
        return getPresentedActivity().stackIsEmpty();
    }

    void setShoppingCartCount(int cartCount);

    void setShoppingCartVisible(boolean visible);

    void setToolbarTitle(String titleToUse);

    void setToolbarVisible(boolean visible);

    default void showToolbar(){
        setToolbarVisible(true);
    }

    default void hideToolbar(){
        setToolbarVisible(false);
    }

    default void showBottomNavigation(){
        setBottomNavigationVisible(true);
    }

    default void hideBottomNavigation(){
        setBottomNavigationVisible(false);
    }

    void setBottomNavigationVisible(boolean visible);
}
