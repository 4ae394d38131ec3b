/*
 * Checks the pages the drawer opens. For each menu item, Robolectric's WebView shadow records the
 * last URL the page loaded, and the test compares the custom toolbar title with the translation
 * looked up at run time. Only the bundled terms asset paths are fixed strings. Every test starts
 * the host first and destroys the database singleton last. launchSignedIn, from J8WelcomeTest,
 * puts MainActivity in the state the sign-in sequence leaves.
 */
package com.zaldania.marykay.skinsight;

import static com.zaldania.marykay.skinsight.AppHost.prefs;
import static com.zaldania.marykay.skinsight.J8WelcomeTest.launchSignedIn;
import static com.zaldania.marykay.skinsight.testutil.UiWait.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.navigation.NavigationView;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import java.io.InputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Feedback, terms of service and FAQ pages, reached from the drawer. */
@RunWith(RobolectricTestRunner.class)
public class J19PagesTest {

    @Before
    public void startHost() throws Exception {
        AppHost.start();
    }

    @After
    public void stopHost() {
        AppHost.stop();
    }

    /**
     * Runs the menu item's action directly, without opening the drawer. idle() lets the page's
     * transaction and load run before the WebView is looked up, so webViewId must be the view that
     * the item's page shows.
     */
    private static String openFromDrawer(MainActivity activity, int menuItemId, int webViewId) {
        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(menuItemId, 0);
        idle();
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadedUrl();
    }

    /**
     * Resolves the key through the same repository the app uses, so the expected texts follow
     * whatever translations are loaded.
     */
    private static String tr(String key) {
        return TranslationsRepository.getInstance().getTranslation(key);
    }

    private static String title(MainActivity activity) {
        return ((TextView) activity.findViewById(R.id.custom_toolbar_title)).getText().toString();
    }

    @Test
    public void drawerOpensFeedbackTermsAndFaqPages() {
        MainActivity activity = launchSignedIn("A1B2C3");

        assertEquals(tr("express.feedback.url"),
                openFromDrawer(activity, R.id.menu_item_express_feedback, R.id.feedback_webView));
        assertEquals(tr("feedback.title"), title(activity));

        // This test sets no language or country, and the terms page it gets is the USA English
        // asset.
        assertEquals("file:///android_asset/termsofservice/Terms_Conditions_USA-English.html",
                openFromDrawer(activity, R.id.menu_item_terms, R.id.termsOfService_webView));
        assertEquals(tr("terms.of.service.title"), title(activity));

        assertEquals(SkinSightApp.getFAQURL(), openFromDrawer(activity, R.id.menu_item_faq, R.id.faq_webView));
        // The FAQ page comes from the local server, not a remote host.
        assertTrue(SkinSightApp.getFAQURL().startsWith("http://localhost:"));
        assertEquals(tr("menu.item.faq"), title(activity));
    }

    @Test
    public void customerInFrenchCanadaGetsTheCustomerFrenchTerms() throws Exception {
        // Language and country are stored before the launch so that the terms page is chosen from
        // them.
        prefs().setLanguage("fr");
        prefs().setCountry("CA");
        MainActivity activity = launchSignedIn("CUSTOMER");

        String url = openFromDrawer(activity, R.id.menu_item_terms, R.id.termsOfService_webView);
        assertEquals("file:///android_asset/termsofservice/Terms_Conditions_Canada-French_customer.html", url);
        // Strips the asset URL prefix to get the path under assets, for example
        // termsofservice/Terms_Conditions_Canada-French_customer.html. It then reads one byte to
        // show the file exists and starts with a non-zero byte.
        try (InputStream page = activity.getAssets().open(url.substring("file:///android_asset/".length()))) {
            assertTrue(page.read() > 0);
        }
    }

    @Test
    public void consentLabelOpensTheTermsOfService() {
        MainActivity activity = launchSignedIn("A1B2C3");
        // This launch shows the consultant's consent dialog. Clicking its label text, not the
        // checkbox, opens the terms page.
        DialogFragment consent = (DialogFragment)
                activity.getSupportFragmentManager().findFragmentByTag("CONSENT_TAG_BC");
        consent.getView().findViewById(R.id.checkBox_text_1).performClick();
        idle();

        assertEquals("file:///android_asset/termsofservice/Terms_Conditions_USA-English.html",
                shadowOf((WebView) activity.findViewById(R.id.termsOfService_webView)).getLastLoadedUrl());
    }
}
