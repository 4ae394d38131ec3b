/*
 * Exercises the welcome tutorial chain and the starting state it stores, and the consultant and
 * customer consent dialogs. It also covers the share authorization that shows or hides the save
 * tab, and the update and rate prompts. Every test starts the host first and destroys the database
 * singleton last. launchSignedIn, which J19PagesTest also uses, skips the real login: it completes
 * a remote configuration fetch, stores a token and consultant ID, then launches MainActivity with
 * the extra the sign-in sequence sets. The ID A1B2C3 brings up the dialog tagged CONSENT_TAG_BC,
 * and CUSTOMER brings up the one tagged CONSENT_TAG.
 */
package com.zaldania.marykay.skinsight;

import static com.zaldania.marykay.skinsight.AppHost.click;
import static com.zaldania.marykay.skinsight.AppHost.prefs;
import static com.zaldania.marykay.skinsight.AppHost.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.testutil.UiWait;
import com.zaldania.marykay.skinsight.ux.main.p.StartingState;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;
import com.zaldania.marykay.skinsight.ux.welcome.FragWL1HowItWorks;
import com.zaldania.marykay.skinsight.ux.welcome.FragWL2HowToUse;
import com.zaldania.marykay.skinsight.ux.welcome.FragWL3WhatToExpect;
import com.zaldania.marykay.skinsight.ux.welcome.FragWL4BeforeYouBegin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Welcome screens, start state, consent dialogs, update and rate prompts. */
@RunWith(RobolectricTestRunner.class)
public class J8WelcomeTest {

    @Before
    public void startHost() throws Exception {
        AppHost.start();
    }

    @After
    public void stopHost() {
        AppHost.stop();
    }

    /** Starts MainActivity as the sign-in sequence does when it is done, for a signed-in user. */
    static MainActivity launchSignedIn(String consultantId) {
        // Waits until the fetch completes, so the configuration is active before the launch.
        AppHost.fetchRemoteConfig();
        prefs().setLatestToken("refresh");
        prefs().setConsultantID(consultantId);
        return AppHost.launchAfterSignIn();
    }

    @Test
    public void tutorialChainAdvancesStartStateThenWL4AsksConsentAndRating() {
        // Forces the chain to begin at the first welcome screen, whatever state is stored.
        StartingState.setDefaultState(StartingState.HOW_IT_WORKS);
        // 14 stored launches plus this one make 15, the count the rate check at the end of the
        // test expects.
        prefs().setSuccessfulLaunches(14);
        MainActivity activity = launchSignedIn("A1B2C3");

        assertTrue(shownFragment(activity) instanceof FragWL1HowItWorks);
        click(activity, R.id.wl1_btn);
        assertTrue(shownFragment(activity) instanceof FragWL2HowToUse);
        // Leaving each screen stores the next one as the starting state: HOW_TO_USE after the
        // first screen, BEFORE_YOU_BEGIN after the third.
        assertEquals("HOW_TO_USE", prefs().getStartingState());
        click(activity, R.id.wl2_btn);
        assertTrue(shownFragment(activity) instanceof FragWL3WhatToExpect);
        click(activity, R.id.wl3_btn);
        assertTrue(shownFragment(activity) instanceof FragWL4BeforeYouBegin);
        assertEquals("BEFORE_YOU_BEGIN", prefs().getStartingState());

        // The consultant's consent: Next only once the first box is ticked; the second box
        // records the share authorization, which shows the save tab.
        View consent = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CONSENT_TAG_BC")).getView();
        View next = consent.findViewById(R.id.ev5_btn_next);
        assertFalse(next.isEnabled());
        ((CheckBox) consent.findViewById(R.id.checkBox_BC_1)).setChecked(true);
        assertTrue(next.isEnabled());
        ((CheckBox) consent.findViewById(R.id.checkBox_BC_2)).setChecked(true);
        // The authorization is stored as the string TRUE, not as a boolean.
        assertEquals("TRUE", prefs().getShareAuthorization());
        BottomNavigationView tabs = activity.findViewById(R.id.main_bottom_navigation);
        assertTrue(tabs.getMenu().getItem(3).isVisible());

        // This launch was the 15th: the rate prompt shows once and the count starts again.
        assertNotNull(MainActivity.manager.findFragmentByTag("DIALOG_RATE"));
        // Showing the prompt resets the stored launch count to 0.
        assertEquals(0, prefs().getSuccessfulLaunches());
    }

    @Test
    public void updatePromptShowsWhenTheConfiguredVersionIsHigher() throws Exception {
        // The folder holds only a remote-config.json whose last_version is 551 and whose
        // mandatory_update is true, both written as strings.
        File data = Files.createTempDirectory("config").toFile();
        Files.write(new File(data, "remote-config.json").toPath(),
                "{\"last_version\": \"551\", \"mandatory_update\": \"true\"}".getBytes(StandardCharsets.UTF_8));
        // The server's data folder points at this folder only for the fetch. finally restores the
        // saved folder even if the fetch wait fails.
        String served = System.getProperty("skinsight.server.data", "stubs/server/data");
        System.setProperty("skinsight.server.data", data.getPath());
        try {
            AppHost.fetchRemoteConfig();
        } finally {
            System.setProperty("skinsight.server.data", served);
        }
        prefs().setConsultantID("A1B2C3");
        // Unlike launchSignedIn, this launch stores only the consultant ID beforehand.
        AppHost.launchAfterSignIn();

        // The update prompt is a framework android.app.DialogFragment, found through
        // MainActivity's static manager, unlike the androidx consent dialogs.
        android.app.DialogFragment update = (android.app.DialogFragment) MainActivity.manager.findFragmentByTag("DIALOG_UPDATE");
        assertNotNull(update);
        // A mandatory update leaves no way back.
        assertEquals(View.GONE, update.getView().findViewById(R.id.btn_dialog_back).getVisibility());
    }

    @Test
    public void customerConsentEnablesNextOnlyWhenChecked() {
        MainActivity activity = launchSignedIn("CUSTOMER");

        View consent = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CONSENT_TAG")).getView();
        assertFalse(consent.findViewById(R.id.ev5_btn_next).isEnabled());
        consent.findViewById(R.id.option_consent).performClick();
        assertTrue(consent.findViewById(R.id.ev5_btn_next).isEnabled());
        // The customer launch shows no rate prompt.
        assertNull(MainActivity.manager.findFragmentByTag("DIALOG_RATE"));
    }

    @Test
    public void uncheckingShareHidesTheSaveTab() {
        MainActivity activity = launchSignedIn("A1B2C3");
        View consent = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CONSENT_TAG_BC")).getView();
        CheckBox share = consent.findViewById(R.id.checkBox_BC_2);
        // Checking and then unchecking shows the box works in both directions: the preference ends
        // as FALSE and the save tab, menu item index 3, is hidden.
        share.setChecked(true);
        share.setChecked(false);

        assertEquals("FALSE", prefs().getShareAuthorization());
        BottomNavigationView tabs = activity.findViewById(R.id.main_bottom_navigation);
        assertFalse(tabs.getMenu().getItem(3).isVisible());
    }

    @Test
    public void tutorialScreenSeenBeforeHidesItsGoOnButton() {
        MainActivity activity = launchSignedIn("A1B2C3");
        // The first welcome screen is reached here by navigation after launch, not as the start
        // screen. It hides its button as INVISIBLE, which keeps the button's space, and the
        // toolbar shows the welcome title translation.
        activity.getActivityPresenter().navigateTo(com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination.FRAGMENT_WELCOME_1_HOW_IT_WORKS);
        UiWait.idle();

        assertTrue(shownFragment(activity) instanceof FragWL1HowItWorks);
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.wl1_btn).getVisibility());
        assertEquals(com.zaldania.marykay.skinsight.repo.TranslationsRepository.getInstance().getTranslation("welcome.title"), ((TextView) activity.findViewById(R.id.custom_toolbar_title)).getText().toString());
    }
}
