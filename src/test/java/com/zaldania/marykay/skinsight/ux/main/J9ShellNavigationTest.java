/*
 * Walks the main activity's shell in one signed-in session. A drawer item opens a screen on the
 * back stack, and back returns from it. The drawer header's Start Over dialog resets to the
 * before-you-begin screen with an empty back stack, and a bottom tab opens the regimen.
 * UiWait.idle follows each action so that queued fragment work runs before the assertions.
 */
package com.zaldania.marykay.skinsight.ux.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;
import com.zaldania.marykay.skinsight.AppHost;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.testutil.AnalysisSessions;
import com.zaldania.marykay.skinsight.testutil.UiWait;
import com.zaldania.marykay.skinsight.ux.analysis.FragRE0YourRegimen;
import com.zaldania.marykay.skinsight.ux.feedback.FragTermsOfService;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;
import com.zaldania.marykay.skinsight.ux.welcome.FragWL3WhatToExpect;
import com.zaldania.marykay.skinsight.ux.welcome.FragWL4BeforeYouBegin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drawer items, Start Over from the drawer header, and the bottom tabs. */
@RunWith(RobolectricTestRunner.class)
public class J9ShellNavigationTest {

    @After
    public void stop() {
        AppHost.stop();
    }

    @Test
    public void drawerStartOverAndTabsNavigate() throws Exception {
        AppHost.start();
        MainActivity main = AppHost.startSignedInToWelcome();

        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        NavigationView navigation = main.findViewById(R.id.navigation_view);
        // The drawer is opened first so the assertion below can see it close once the item is
        // chosen.
        drawer.openDrawer(Gravity.START);
        // performIdentifierAction runs the item as a tap would, and the terms screen goes on as
        // one back-stack entry.
        navigation.getMenu().performIdentifierAction(R.id.menu_item_terms, 0);
        UiWait.idle();
        assertTrue(AppHost.shownFragment(main) instanceof FragTermsOfService);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertEquals(1, main.getSupportFragmentManager().getBackStackEntryCount());

        // Back pops the terms entry before the next drawer item is chosen.
        main.onBackPressed();
        UiWait.idle();
        navigation.getMenu().performIdentifierAction(R.id.menu_item_what_to_expect, 0);
        UiWait.idle();
        assertTrue(AppHost.shownFragment(main) instanceof FragWL3WhatToExpect);

        // Tapping the header raises a confirmation dialog. Its positive button confirms Start
        // Over, which leaves no back-stack entries.
        navigation.getHeaderView(0).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        UiWait.idle();
        assertTrue(AppHost.shownFragment(main) instanceof FragWL4BeforeYouBegin);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());

        // An analysis session is put on the presenter before the regimen tab is selected.
        // setSelectedItemId fires the tab's selection as a tap would.
        AnalysisSessions.setOn(main.getActivityPresenter());
        ((BottomNavigationView) main.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(R.id.bmenu_your_regimen);
        UiWait.idle();
        assertTrue(AppHost.shownFragment(main) instanceof FragRE0YourRegimen);
    }
}
