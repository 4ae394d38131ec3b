/*
 * Drives app start-up through the launcher activity and the sign-in activity, with AppHost started
 * before and stopped after every test. Each test first sets the stored token, the consultant ID,
 * the camera permission or the network state. It then follows which activity the splash hands over
 * to and what the preferences hold afterwards.
 */
package com.zaldania.marykay.skinsight.ux.main;

import static com.zaldania.marykay.skinsight.AppHost.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.net.ConnectivityManager;

import com.zaldania.marykay.skinsight.AppHost;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.testutil.UiWait;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;
import com.zaldania.marykay.skinsight.ux.welcome.FragSplash;
import com.zaldania.marykay.skinsight.ux.zeroa.Frag01LoginScreen;
import com.zaldania.marykay.skinsight.ux.zeroa.ZeroActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The launcher shows the splash, which leads to the sign-in sequence or to the welcome screen. */
@RunWith(RobolectricTestRunner.class)
public class J1StartTest {

    @Before
    public void start() throws Exception {
        AppHost.start();
    }

    @After
    public void stop() {
        AppHost.stop();
    }

    @Test
    public void aNewInstallGoesFromTheSplashToTheSignInSequence() throws Exception {
        // The splash is the first fragment, and it hides the action bar.
        MainActivity main = AppHost.launch(MainActivity.class, null);
        assertTrue(AppHost.shownFragment(main) instanceof FragSplash);
        assertFalse(main.getSupportActionBar().isShowing());

        // The splash leaves by finishing main. Only then is the next started activity launched,
        // and for a new install it must open on the login screen.
        UiWait.until("the splash moves on", main::isFinishing);
        ZeroActivity zero = (ZeroActivity) AppHost.launchNextStarted();
        assertTrue(AppHost.shownFragment(zero) instanceof Frag01LoginScreen);
    }

    @Test
    public void aSignedInUserWithTheCameraGoesToTheWelcomeScreen() throws Exception {
        // The helper ends on the welcome screen, so main is still running and the consultant ID it
        // stored reads back.
        MainActivity main = AppHost.startSignedInToWelcome();
        assertFalse(main.isFinishing());
        assertEquals("A12345", prefs().getConsultantID());
    }

    @Test
    public void aRejectedTokenSendsToTheSignInSequence() throws Exception {
        // The camera is granted so that only the token decides. The revoked token sends the user
        // back to sign-in and clears both stored values: the token to null and the ID to an empty
        // string.
        shadowOf(SkinSightApp.getCurrentApplication()).grantPermissions(Manifest.permission.CAMERA);
        prefs().setLatestToken("revoked");
        prefs().setConsultantID("A12345");

        MainActivity main = AppHost.launch(MainActivity.class, null);
        UiWait.until("the splash moves on", main::isFinishing);
        assertTrue(AppHost.launchNextStarted() instanceof ZeroActivity);
        assertNull(prefs().getLatestToken());
        assertEquals("", prefs().getConsultantID());
    }

    @Test
    public void aSignedInUserWithoutTheCameraSignsInAgain() throws Exception {
        // No camera grant is made here, unlike the rejected-token case, so even a signed-in user
        // lands in ZeroActivity.
        AppHost.signIn();
        MainActivity main = AppHost.launch(MainActivity.class, null);
        UiWait.until("the splash moves on", main::isFinishing);
        assertTrue(AppHost.launchNextStarted() instanceof ZeroActivity);
    }

    /** Offline the customer bypass is off: a customer resuming the sign-in activity starts it over. */
    @Test
    public void aCustomerResumingTheSignInActivityOfflineStartsOver() {
        ConnectivityManager cm = (ConnectivityManager) SkinSightApp.getCurrentApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline. The empty token with CUSTOMER as the ID is the
        // pair that J3SignInScreenTest's customer choice stores. Resuming with that pair offline
        // shows the login screen and clears both values.
        shadowOf(cm).setActiveNetworkInfo(null);
        prefs().setLatestToken("");
        prefs().setConsultantID("CUSTOMER");

        ZeroActivity zero = AppHost.launch(ZeroActivity.class, null);
        assertTrue(AppHost.shownFragment(zero) instanceof Frag01LoginScreen);
        assertEquals("", prefs().getConsultantID());
        assertNull(prefs().getLatestToken());
    }
}
