/*
 * Handles taps on the bottom navigation bar. It resolves the tapped item through NavBottomItems
 * and either navigates the shared presenter to the item's destination or runs the item's action on
 * that presenter.
 */
package com.zaldania.marykay.skinsight.ux.main.v;

import android.view.MenuItem;

import androidx.annotation.NonNull;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldania.marykay.skinsight.common.AppCodeDesignException;
import com.zaldania.marykay.skinsight.i.NavigationDrawerItemI;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NavigationBottomItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private static final Logger SLFLOG = LoggerFactory.getLogger(NavigationBottomItemListener.class);
    private final MainActivityPresenter mainActivityActivityPresenter;

    public NavigationBottomItemListener(MainActivityPresenter mainActivityActivityPresenter)
    {
        this.mainActivityActivityPresenter = mainActivityActivityPresenter;
    }


    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        SLFLOG.debug("BottomItem selected = {}", menuItem.toString());
        // Resolved via NavBottomItems, not NavDrawerItems, so bottom-bar ids need their own
        // mapping there.
        NavigationDrawerItemI navDrawerItem = NavBottomItems.getEnumMenuItem(menuItem.getItemId());
        SLFLOG.debug("BottomItem NavigationDrawerItemI = {}", navDrawerItem);
        // A destination takes precedence; the action is checked only when no destination is set.
        if(navDrawerItem.getNavigationDestination()!=null)
        {
            // Uses the one-argument navigateTo, unlike the drawer listener, which passes extra
            // arguments.
            mainActivityActivityPresenter.navigateTo(navDrawerItem.getNavigationDestination());
        }
        else
        if(navDrawerItem.getDrawerNavigationAction()!=null)
        {
            navDrawerItem.getDrawerNavigationAction().performAction(mainActivityActivityPresenter);
        }
        else
        {
            // Reached only for an item with neither a destination nor an action.
            throw new AppCodeDesignException("enumBottomItem should either have destination or action");
        }

        // Returning true tells the navigation view to show the tapped item as selected.
        return true;
    }
}
