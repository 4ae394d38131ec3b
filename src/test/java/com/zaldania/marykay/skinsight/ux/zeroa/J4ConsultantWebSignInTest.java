/*
 * Signs a consultant in through the page the WebView loads from a local OAuth server. Before each
 * test the server is started, ZeroActivity is launched, and the consultant button brings up the
 * WebView. signInOnThePage then fills the page's form over plain HTTP, and each test hands the
 * resulting redirect to the WebView's client as if the WebView had followed it. One test checks
 * that a good code is stored and leads to permissions; the other checks that an already spent code
 * is refused and the sign-in page is shown again.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import org.junit.After;
import com.zaldania.marykay.skinsight.AppHost;
import static com.zaldania.marykay.skinsight.AppHost.click;
import static com.zaldania.marykay.skinsight.AppHost.shownFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.zaldania.marykay.skinsight.SkinSightPref;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.testutil.LocalServer;
import com.zaldania.marykay.skinsight.testutil.UiWait;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class J4ConsultantWebSignInTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /**
     * Set by openTheSignInPage before each test and read by both tests and by signInOnThePage.
     */
    private ZeroActivity activity;
    private WebView webView;

    @Before
    public void openTheSignInPage() throws Exception {
        // The server is started before the activity so the sign-in page is reachable when the
        // WebView loads it.
        LocalServer.startOnce();
        activity = AppHost.launch(ZeroActivity.class, null);
        click(activity, R.id.login_consultant_btn);
        webView = activity.findViewById(R.id.webView);
    }

    @Test
    public void theRedirectWithItsCodeStoresTheConsultantAndOpensPermissions() throws Exception {
        // Calling shouldOverrideUrlLoading with the redirect hands the app its code as a real
        // navigation would.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, signInOnThePage("Stand-in-1"));
        UiWait.until("permissions", () -> shownFragment(activity) instanceof Frag02PermissionsScreen);

        SkinSightPref prefs = AppHost.prefs();
        assertEquals("A12345", prefs.getConsultantID());
        assertNotNull(prefs.getLatestToken());
        // The ID token must split into three dot-separated segments, the compact JSON Web Token
        // shape.
        assertTrue(prefs.getIdToken().split("\\.").length == 3);
    }

    @Test
    public void aRefusedCodeStoresNothingAndShowsTheSignInPageAgain() throws Exception {
        // Recorded before anything else loads, so the wait below can tell when the app returns to
        // this page.
        String authUrl = shadowOf(webView).getLastLoadedUrl();
        String redirect = signInOnThePage("Stand-in-1");
        // the code is single-use: the first exchange happens behind the app's back
        post(redirect.replaceFirst(".*code=([^&]*).*",
                "http://localhost:8089/oauth2/token?grant_type=authorization_code&client_id=skinsight-android&code=$1"), "");
        // Changes the last loaded URL so the wait below cannot pass on the page that was loaded
        // earlier.
        webView.loadUrl("about:blank");
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, redirect);
        UiWait.until("the sign-in page again", () -> authUrl.equals(shadowOf(webView).getLastLoadedUrl()));

        assertNull(AppHost.prefs().getLatestToken());

        assertTrue(shownFragment(activity) instanceof Frag04WebViewLoginScreen);
        // A refused code leaves the WebView screen up, the token null and the consultant ID empty.
        assertEquals("", AppHost.prefs().getConsultantID());
    }

    /** What the user does on the page the WebView shows: returns the redirect it is sent to. */
    private String signInOnThePage(String password) throws Exception {
        // The test fetches the page itself, over its own connection, because it fills the form
        // without the WebView.
        String page = read(new URL(shadowOf(webView).getLastLoadedUrl()).openStream());
        // The hidden sessionID field ties the form post to this page, and find must succeed for
        // the post to be valid.
        Matcher sessionID = Pattern.compile("name=\"sessionID\" value=\"([^\"]*)\"").matcher(page);
        assertTrue(sessionID.find());
        HttpURLConnection form = post("http://localhost:8089/oauth2/authorize?response_type=code",
                "sessionID=" + sessionID.group(1) + "&username=consultant.us%40example.com&password=" + password);
        // The 302 carries the code back in its Location header, which is returned as the redirect.
        assertEquals(302, form.getResponseCode());
        return form.getHeaderField("Location");
    }

    /**
     * Redirects are not followed, so a 302 and its Location header stay readable. getResponseCode
     * sends the request and waits for the status before the connection is returned.
     */
    private static HttpURLConnection post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setInstanceFollowRedirects(false);
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        c.getResponseCode();
        return c;
    }

    /**
     * Reads the stream in full, decodes it as UTF-8, and closes it even when reading fails.
     */
    private static String read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
