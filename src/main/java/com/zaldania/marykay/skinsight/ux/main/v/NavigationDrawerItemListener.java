/*
 * Handles the side drawer: tapping a menu item and clicking the drawer header. A menu tap is
 * resolved through NavDrawerItems and becomes either a navigation on the shared presenter or an
 * action run on it, and then the drawer closes. A header click asks the user to confirm starting
 * over; on OK it clears the evaluation session and navigates to the default starting state.
 */
package com.zaldania.marykay.skinsight.ux.main.v;

import android.app.Activity;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.zaldania.marykay.skinsight.common.AppCodeDesignException;
import com.zaldania.marykay.skinsight.common.UXCommon;
import com.zaldania.marykay.skinsight.i.NavigationDrawerItemI;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.StartingState;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NavigationDrawerItemListener implements NavigationView.OnNavigationItemSelectedListener, View.OnClickListener {
    private static final Logger SLFLOG = LoggerFactory.getLogger(NavigationDrawerItemListener.class);
    private final MainActivityPresenter mainActivityActivityPresenter;
    private final DrawerLayout mDrawerLayout;

    NavigationDrawerItemListener(MainActivityPresenter mainActivityActivityPresenter, DrawerLayout drawerLayout)
    {
        this.mainActivityActivityPresenter = mainActivityActivityPresenter;
        this.mDrawerLayout = drawerLayout;
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        SLFLOG.debug("MenuItem selected = {}", menuItem.toString());
        // Throws for an id with no NavDrawerItems constant, so the drawer is not closed in that
        // case.
        NavigationDrawerItemI navigationDrawerItemI = NavDrawerItems.getEnumMenuItem(menuItem.getItemId());
        SLFLOG.debug("MenuItem NavigationDrawerItemI = {}", navigationDrawerItemI);

        if(navigationDrawerItemI.getNavigationDestination()!=null){
            // Passes false and an empty map with initial capacity 1, unlike the bottom bar's
            // one-argument call.
            mainActivityActivityPresenter.navigateTo(navigationDrawerItemI.getNavigationDestination(), false, new HashMap<>(1));
        }else if(navigationDrawerItemI.getDrawerNavigationAction()!=null){
            navigationDrawerItemI.getDrawerNavigationAction().performAction(mainActivityActivityPresenter);
        }else{
            throw new AppCodeDesignException("enumMenuItem should either have destination or action");
        }
        // Runs only after the destination or action was handled without throwing.
        mDrawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }


    /**
     * Bound to the drawer header, not to a menu item.
     */
    @Override
    public void onClick(View v) {
        SLFLOG.debug("Drawer Header selected - Start Over!");

        // The presented activity is cast to Activity because the dialog helper takes an Activity.
        UXCommon.simpleConfirmationDialog((Activity) mainActivityActivityPresenter.getPresentedActivity(),
                TranslationsRepository.getInstance().getTranslation("menu.item.startover"),
                TranslationsRepository.getInstance().getTranslation("alert.startover.message"),
                TranslationsRepository.getInstance().getTranslation("ok"),
                TranslationsRepository.getInstance().getTranslation("cancel"),
                (di, i) -> {
                    // The session is cleared before navigating, so the default starting state
                    // begins with no previous evaluation data.
                    mainActivityActivityPresenter.getEvaluationSession().clear();
                    mainActivityActivityPresenter.navigateTo(StartingState.getDefaultState());
                },
                (di, i) -> SLFLOG.debug("Start Over dialog -  Cancel ")
        );
        // The drawer is closed here whatever the user later answers in the dialog.
        mainActivityActivityPresenter.getPresentedActivity().closeDrawerIfOpen();

    }
}
