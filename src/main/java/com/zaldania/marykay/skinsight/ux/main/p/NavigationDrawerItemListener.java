/*
 * Routes taps in the navigation drawer to the main presenter. A menu item is mapped to its drawer
 * enum entry. That entry either names a fragment destination to navigate to or carries an action
 * run against the presenter. A header click asks for confirmation before clearing the evaluation
 * session and returning to the start-over tutorial step. Both paths close the drawer through the
 * presenter's activity afterward.
 */
package com.zaldania.marykay.skinsight.ux.main.p;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import com.google.android.material.navigation.NavigationView;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.common.AppCodeDesignException;
import com.zaldania.marykay.skinsight.common.UXCommon;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.NavigationDrawerItemI;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.v.NavDrawerItems;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class is the listener for the Navigation Drawer items
 */
public class NavigationDrawerItemListener implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {

    private static final Logger SLFLOG = LoggerFactory.getLogger(NavigationDrawerItemListener.class);

    /**
     * Presenter shared by both handlers; it supplies navigation, the evaluation session and the
     * activity that owns the drawer.
     */
    private final MainActivityPresenter mainActivityActivityPresenter;

    public NavigationDrawerItemListener (final MainActivityPresenter mainActivityActivityPresenter){
        this.mainActivityActivityPresenter = mainActivityActivityPresenter;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        SLFLOG.debug("MenuItem selected = {}", item.toString());
        final NavigationDrawerItemI enumMenuItem  = NavDrawerItems.getEnumMenuItem(item.getItemId());
        SLFLOG.debug("MenuItem NavigationDrawerItemI = {}", enumMenuItem);

        // A destination takes precedence, so an entry with both a destination and an action only
        // navigates; an entry with neither throws AppCodeDesignException, and the drawer is then
        // left open.
        if (enumMenuItem.getNavigationDestination() != null) {
            /* Create and immediately destroy a throwaway WebView before navigating. */

            final WebView oWebView =  new WebView(SkinSightApp.getAppContext());
            oWebView.destroy();

            mainActivityActivityPresenter.navigateTo(enumMenuItem.getNavigationDestination());
        } else if (enumMenuItem.getDrawerNavigationAction() != null) {
            enumMenuItem.getDrawerNavigationAction().performAction(mainActivityActivityPresenter);
        } else {
            throw new AppCodeDesignException("enumMenuItem should either have destination or action");
        }

        mainActivityActivityPresenter.getPresentedActivity().closeDrawerIfOpen();

        // Returning true tells NavigationView the selection was handled, so the tapped item is
        // shown as selected.
        return true;
    }


    @Override
    public void onClick(View v) {
        SLFLOG.debug("Drawer Header selected - Start Over!");
        // The dialog is asynchronous, so the drawer closes at the end of this method at once,
        // while the clear-and-navigate step runs only if the user confirms.
        UXCommon.simpleConfirmationDialog(
            (Activity) mainActivityActivityPresenter.getPresentedActivity(),
            TranslationsRepository.getInstance().getTranslation("menu.item.startover"),
            TranslationsRepository.getInstance().getTranslation("alert.startover.message"),
            TranslationsRepository.getInstance().getTranslation("ok"),
            TranslationsRepository.getInstance().getTranslation("cancel"),
            (dialog, which) -> {
                FirebaseAnalyticsHelper.getInstance().logStartOver();
                // The session is cleared before navigating so the start-over screen begins with an
                // emptied evaluation session.
                mainActivityActivityPresenter.getEvaluationSession().clear();
                mainActivityActivityPresenter.navigateTo(StartingState.getStartOverState(), false);
            },
            (dialog, which) -> SLFLOG.debug("Start Over dialog -  Cancel ")
        );
        mainActivityActivityPresenter.getPresentedActivity().closeDrawerIfOpen();
    }
}
