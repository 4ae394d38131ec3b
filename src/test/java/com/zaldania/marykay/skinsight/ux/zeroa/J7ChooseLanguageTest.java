/*
 * Tests choosing a language from the sign-in screen under Robolectric. choose opens the language
 * list and taps one, then checks that the sign-out page was loaded in logOutWebView and reports
 * that page finished, which lets the flow go on. A plain choice should start MainActivity and
 * store the language and country in the prefs. When there is a saved analysis and the country
 * changes, a dialog comes first, and only its confirm button deletes the saves and restarts into
 * MainActivity.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import org.junit.After;
import com.zaldania.marykay.skinsight.AppHost;
import static com.zaldania.marykay.skinsight.AppHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;

import com.zaldania.marykay.skinsight.SkinSightPref;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.db.SavedAnalysisEntity;
import com.zaldania.marykay.skinsight.repo.SavedAnalysisRepository;
import com.zaldania.marykay.skinsight.testutil.UiWait;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class J7ChooseLanguageTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    @Test
    public void aChosenLanguageSignsOutAndRestartsInIt() {
        ZeroActivity activity = choose(R.id.language_es_us);

        assertMainActivityStarted(activity);
        SkinSightPref prefs = AppHost.prefs();
        assertEquals("es", prefs.getLanguage());
        assertEquals("US", prefs.getCountry());
    }

    @Test
    public void aCountryChangeWithSavedAnalysesAsksFirstAndDeletesThemOnConfirm() throws Exception {
        // the main activity's presenter opens the saves repository at the app's start
        new SavedAnalysisRepository(null);
        // One saved row makes isSavesEmpty false, which is the condition under which choosing
        // fr_CA asks before going on.
        SavedAnalysisRepository.savedAnalysisDAO.insert(new SavedAnalysisEntity(0, "saved", null,
                1, 1, 1, 1, 1, null, null, null, null, null));

        ZeroActivity activity = choose(R.id.language_fr_ca);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(SavedAnalysisRepository.isSavesEmpty());

        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Polled until empty rather than idled once, so the assertions do not depend on when the
        // deletion finishes.
        UiWait.until("the saves are deleted", SavedAnalysisRepository::isSavesEmpty);
        assertMainActivityStarted(activity);
        assertEquals("CA", AppHost.prefs().getCountry());
    }

    /** From the sign-in screen, as a user not yet signed in: the sign-out page loads first. */
    private static ZeroActivity choose(int languageButton) {
        ZeroActivity activity = AppHost.launch(ZeroActivity.class, null);
        click(activity, R.id.login_language_link);
        click(activity, languageButton);
        WebView logout = activity.findViewById(R.id.logOutWebView);
        String url = shadowOf(logout).getLastLoadedUrl();
        // Only the prefix is compared, so whatever id_token_hint value follows it does not matter;
        // the URL doubles as the failure message.
        assertTrue(url, url.startsWith("http://localhost:8089/auth/idp/oidc/logout?id_token_hint="));
        // Robolectric's WebView loads no page, so the finish is reported by hand through the
        // activity's own WebViewClient.
        shadowOf(logout).getWebViewClient().onPageFinished(logout, url);
        UiWait.idle();
        return activity;
    }

    private static void assertMainActivityStarted(ZeroActivity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
