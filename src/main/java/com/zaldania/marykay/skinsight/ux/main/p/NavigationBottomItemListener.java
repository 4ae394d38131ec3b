/*
 * Turns a bottom navigation tap into presenter work. The tapped menu id is mapped to a
 * NavBottomItems entry, which either names a destination to navigate to or holds an action to run
 * with the presenter. A tap made while the results overview is showing first sets
 * SkinSightApp.isFirstResult to true.
 */
package com.zaldania.marykay.skinsight.ux.main.p;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.common.AppCodeDesignException;
import com.zaldania.marykay.skinsight.i.NavigationDrawerItemI;
import com.zaldania.marykay.skinsight.ux.main.v.NavBottomItems;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavigationBottomItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {

    private static final Logger SLFLOG = LoggerFactory.getLogger(NavigationBottomItemListener.class);
    private final MainActivityPresenter mainActivityActivityPresenter;

    public NavigationBottomItemListener(MainActivityPresenter presenter) {
        mainActivityActivityPresenter = presenter;
    }

    @Override
    //It is a view listener
    public boolean onNavigationItemSelected(MenuItem item) {
        // The destination is matched by its name string, and the flag is set before navigating,
        // while the current destination is still the overview.
        if (mainActivityActivityPresenter.getCurrentNavigationDestination().getName().equals("FRAGMENT_ANALYSIS_0_RESULTS_OVERVIEW")){
            SkinSightApp.isFirstResult=true;
        }
        SLFLOG.debug("BottomItem selected = {}", item.toString());
        NavigationDrawerItemI enumBottomItem = NavBottomItems.getEnumMenuItem(item.getItemId());
        SLFLOG.debug("BottomItem NavigationDrawerItemI = {}", enumBottomItem);
        // A destination takes priority over an action when an entry has both. An entry with
        // neither throws. Returning true tells the bottom bar to show the tapped item as selected.
        if (enumBottomItem.getNavigationDestination() != null) {
            mainActivityActivityPresenter.navigateTo(enumBottomItem.getNavigationDestination());
        } else if (enumBottomItem.getDrawerNavigationAction() != null) {
            enumBottomItem.getDrawerNavigationAction().performAction(mainActivityActivityPresenter);
        } else throw new AppCodeDesignException("enumBottomItem should either have destination or action");
        return true;
    }
}
