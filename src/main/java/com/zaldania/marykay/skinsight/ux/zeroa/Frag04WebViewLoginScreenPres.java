/*
 * Signs a user in through an OAuth authorization-code flow with PKCE inside a web view, then
 * stores the tokens and consultant ID and moves on to the permissions screen. onFragmentStart
 * refreshes the static endpoint settings from the server profile, makes a random code verifier and
 * its SHA-256 challenge, and loads the authorization URL. The web view client waits for the
 * redirect URI, takes the code from it and starts PostRequestAsyncTask, which calls the token
 * endpoint off the main thread and decodes the ID token payload. onPostExecute reads the instance
 * fields it filled and either reloads the sign-in page or saves state and navigates.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ParseException;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.api.login.EnvStrs;
import com.zaldania.marykay.skinsight.common.LocaleHelper;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractActivityPresenter;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.i.abstr.AbstractPresentedActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Formatter;
import java.util.List;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Frag04WebViewLoginScreenPres

        extends AbstractFragmentPresenter<Frag04WebViewLoginScreenPres.Frag04WebView, AbstractActivityPresenter> {

    private static final Logger SLFLOG = LoggerFactory.getLogger(Frag04WebViewLoginScreenPres.class);

    private int nbRedirect = 0;

    /**
     * Static initializers run in textual order, so this must stay above the URL and key fields
     * further down, which read it when the class loads.
     */
    private static EnvStrs environment = EnvStrs.envConfig(SkinSightApp.getStringResource(R.string.API_SERVER_PROFILE_NAME));


    /**
     * Bound from the layout's webView id; both the sign-in page and its redirects go through it.
     */
    @BindView(R.id.webView)
    WebView webView;

    public Frag04WebViewLoginScreenPres(Frag04WebView presentedFragment, AbstractActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
    }

    /**
     * Both the page-finished callback and onPostExecute null-check it and dismiss it only while it
     * is showing.
     */
    private ProgressDialog pd;

    /**
     * The PKCE verifier made in onFragmentStart; it is read again when the token URL is built and
     * when the token request body is filled, so those steps need the same value.
     */
    private String verifier = "";
    private String authorizationToken = "";
    /**
     * consultantId and refreshToken are written by the background task and read in onPostExecute,
     * which AsyncTask runs after doInBackground returns.
     */
    private String consultantId = "";
    private String refreshToken = "";


    @Override
    public void onFragmentStart() {
        getActivityPresenter().setToolbarTitle("");
        getActivityPresenter().showToolbar();


        String country = SkinSightApp.getCurrentApplication().getAppPreferences().getCountry();
        String language = SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage();
        // The stored language and country are applied before the page loads, and the same stored
        // language is sent as the lang parameter of the authorization URL.
        LocaleHelper.setLocale(SkinSightApp.getCurrentApplication(), language, country);


        // The static settings are rebuilt on every start, so the URLs follow the server profile
        // current at that time rather than the one seen at class load.
        environment = EnvStrs.envConfig(SkinSightApp.getStringResource(R.string.API_SERVER_PROFILE_NAME));
        API_KEY = environment.getClient_id();
        SECRET_KEY = environment.getClient_secret();
        REDIRECT_URI = environment.getRedirect_uri();
        AUTHORIZATION_URL = environment.getUrl_global()
                + "authorize"
                + environment.getLang();
        ACCESS_TOKEN_URL = environment.getUrl_global() + "token";

        webView.requestFocus(View.FOCUS_DOWN);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        webView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String authorizationUrl) {
                // A prefix match on the redirect URI marks the end of sign-in; any other URL is
                // loaded back into the same web view.
                if (authorizationUrl.startsWith(REDIRECT_URI)) {
                    Uri uri = Uri.parse(authorizationUrl);
                    String stateToken = uri.getQueryParameter(STATE_PARAM);

                    authorizationToken = uri.getQueryParameter("code");

                    // A redirect without a code parameter, e.g. an error response, is swallowed
                    // and the web view stays on the current page.
                    if (authorizationToken == null) {
                        return true;
                    }

                    // Uses the verifier field, which is set further down in this method before the
                    // authorization URL loads, so any redirect sees it already assigned.
                    String accessTokenUrl = getAccessTokenUrlPKCE(authorizationToken, verifier);


                    new PostRequestAsyncTask().execute(accessTokenUrl);

                } else {
                    // Not the redirect: keep loading inside the web view
                    webView.loadUrl(authorizationUrl);
                }

                // Always true, so the web view never navigates on its own: redirects go to the
                // token task and other URLs go through loadUrl.
                return true;
            }
        });


        //pkce stuff
        SecureRandom sr = new SecureRandom();
        // 32 random bytes encode to 44 Base64 characters with one '=' pad, which leaves a
        // 43-character verifier once the padding is removed.
        byte[] code = new byte[32];
        sr.nextBytes(code);
        // The chain turns standard Base64 into unpadded base64url and strips the line break that
        // Base64.DEFAULT appends.
        String verifier = Base64.encodeToString(code, Base64.DEFAULT)
                .replace("+", "-")
                .replace("/", "_")
                .replace("=", "")
                .replace(" ", "")
                .replace("\n", "").replace("\r", "");


        String challenge = "";
        try {
            // The challenge is base64url(SHA-256(ASCII verifier)); the 32-byte digest also ends up
            // as 43 characters. If hashing throws, the challenge stays empty and the URL is still
            // built.
            byte[] bytes = verifier.getBytes("US-ASCII");
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(bytes, 0, bytes.length);
            byte[] digest = md.digest();
            String digestBase64 = Base64.encodeToString(digest, Base64.DEFAULT);
            challenge = digestBase64
                    .replace("+", "-")
                    .replace("/", "_")
                    .replace("=", "")
                    .replace(" ", "")
                    .replace("\n", "").replace("\r", "");
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // The local verifier shadows the field, so this assignment is what makes it visible to the
        // client callback and the token task.
        this.verifier = verifier;
        // authUrl is kept so a failed token call can load the same sign-in page again.
        authUrl = getAuthorizationUrlPKCE(challenge);


        webView.getSettings().setDomStorageEnabled(true);

        webView.loadUrl(authUrl);

        // The stored ID token is cleared here and replaced only when a token response arrives.
        SkinSightApp.getCurrentApplication().getAppPreferences().setIdToken("");
    }

    public interface Frag04WebView extends PresentedFragment<Frag04WebViewLoginScreenPres, AbstractPresentedActivity> {

    }

    /**
     * Authorization URL loaded in the web view.
     */
    private String authUrl = "";

    /**
     * String set of all End-Point rendering the whole URI of the EndPoint's Url.
     */
    private static String AUTHORIZATION_URL = environment.getUrl_global() + "authorize" + environment.getLang();
    private static String ACCESS_TOKEN_URL = environment.getUrl_global() + "token";
    private static String API_KEY = environment.getClient_id();
    private static String SECRET_KEY = environment.getClient_secret();
    /**
     * Assigned once in the static block below.
     */
    private static String STATE;
    private static String REDIRECT_URI = environment.getRedirect_uri();

    private static final String GRANT_TYPE = "authorization_code";
    private static final String GRANT_TYPE_PARAM = "grant_type";
    private static final String RESPONSE_TYPE_VALUE = "code";
    private static final String RESPONSE_TYPE_PARAM = "response_type";
    private static final String CLIENT_ID_PARAM = "client_id";
    private static final String STATE_PARAM = "state";
    private static final String REDIRECT_URI_PARAM = "redirect_uri";
    private static final String SECRET_KEY_PARAM = "client_secret";
    private static final String QUESTION_MARK = "?";
    private static final String AMPERSAND = "&";
    private static final String EQUALS = "=";

    static {
        STATE = "E3ZYKC1T6H2yP4z";
    }


    /**
     * Token request with the client secret.
     *
     * @return The access token url
     */
    private static String getAccessTokenUrl(String authorizationToken) {
        return ACCESS_TOKEN_URL +
                QUESTION_MARK +
                GRANT_TYPE_PARAM +
                EQUALS +
                GRANT_TYPE +
                AMPERSAND +
                RESPONSE_TYPE_VALUE +
                EQUALS +
                authorizationToken +
                AMPERSAND +
                CLIENT_ID_PARAM +
                EQUALS +
                API_KEY +
                AMPERSAND +
                REDIRECT_URI_PARAM +
                EQUALS +
                REDIRECT_URI +
                AMPERSAND +
                SECRET_KEY_PARAM +
                EQUALS +
                SECRET_KEY;
    }

    /**
     * Token request with the PKCE code verifier.
     *
     * @return The access token url
     */
    private static String getAccessTokenUrlPKCE(String authorizationToken, String verifier) {
        // Same layout as getAccessTokenUrl except that code_verifier=<verifier> takes the client
        // secret's place, so the server can check the verifier against the challenge sent earlier.
        return ACCESS_TOKEN_URL +
                QUESTION_MARK +
                GRANT_TYPE_PARAM +
                EQUALS +
                GRANT_TYPE +
                AMPERSAND +
                RESPONSE_TYPE_VALUE +
                EQUALS +
                authorizationToken +
                AMPERSAND +
                CLIENT_ID_PARAM +
                EQUALS +
                API_KEY +
                AMPERSAND +
                REDIRECT_URI_PARAM +
                EQUALS +
                REDIRECT_URI +
                AMPERSAND +
                "code_verifier" + EQUALS + verifier;
    }

    /**
     * Authorization request with the PKCE code challenge.
     *
     * @return The authorization url
     */
    private static String getAuthorizationUrlPKCE(String challenge) {
        // Sends the challenge with method S256 and the stored language as lang. The values are not
        // percent-encoded, so the challenge is built from base64url characters only.
        return AUTHORIZATION_URL +
                QUESTION_MARK +
                RESPONSE_TYPE_PARAM + EQUALS + "code" +
                AMPERSAND +
                CLIENT_ID_PARAM +
                EQUALS + API_KEY + AMPERSAND +
                "code_challenge" + EQUALS + challenge + AMPERSAND +
                "code_challenge_method" + EQUALS + "S256" + AMPERSAND +
                REDIRECT_URI_PARAM + EQUALS + REDIRECT_URI + AMPERSAND +
                "lang" + EQUALS + SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage();
    }

    /**
     * Authorization request without PKCE.
     *
     * @return The authorization url
     */
    private static String getAuthorizationUrl() {
        // Same authorize request without the challenge parameters, using RESPONSE_TYPE_VALUE for
        // response_type.
        return AUTHORIZATION_URL +
                QUESTION_MARK +
                RESPONSE_TYPE_PARAM + EQUALS + RESPONSE_TYPE_VALUE +
                AMPERSAND +
                CLIENT_ID_PARAM + EQUALS + API_KEY + AMPERSAND +
                REDIRECT_URI_PARAM + EQUALS + REDIRECT_URI +
                AMPERSAND +
                "lang" + EQUALS + SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage();
    }

    @Override
    public void onFragmentStop() {
        webView.invalidate();
        // destroy releases the web view's resources; the view cannot load pages after this call.
        webView.destroy();
    }

    private void gotoPermissionsScreen() {
        getActivityPresenter().navigateTo(ZeroActivity.ZeroADestination.FRAG_02_PERMISSIONS_SCREEN);
    }


    /**
     * Each byte becomes two lowercase hex digits, with negative bytes shown unsigned, e.g. {0x0A,
     * -1} gives "0aff".
     */
    public String toHexString(byte[] bytes) {
        Formatter formatter = new Formatter();

        for (byte b : bytes) {
            formatter.format("%02x", b);
        }

        return formatter.toString();
    }

    public String calculateRFC2104HMAC(String data, String key)
            throws SignatureException, NoSuchAlgorithmException, InvalidKeyException {
        // Both key and data use the platform default charset, and the 20-byte HMAC-SHA1 result
        // becomes a 40-character hex string.
        SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(signingKey);

        byte[] rawHmac = mac.doFinal(data.getBytes());
        return toHexString(rawHmac);
    }


    /**
     * Async Task to make http call
     */
    private class PostRequestAsyncTask extends AsyncTask<String, Void, Boolean> {

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Stays false unless a 200 response carries a positive expires_in plus both access and
            // refresh tokens; an empty parameter array returns false straight away.
            boolean success = false;
            if (params.length > 0) {

                String tokenURL = params[0];

                HttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost(tokenURL);

                try {
                    List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                    // The verifier goes both in the URL query and in this form body of the POST.
                    nameValuePairs.add(new BasicNameValuePair("code_verifier", verifier));
                    post.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                    HttpResponse response = client.execute(post);
                    if (response != null) {
                        int statusCode = response.getStatusLine().getStatusCode();

                        if (statusCode == HttpStatus.SC_OK) {
                            String line = EntityUtils.toString(response.getEntity());
                            JSONObject jsonObject = new JSONObject(line);

                            // A missing expires_in becomes 0, which on its own keeps success false
                            // below.
                            int accessTokenExpiresIn = jsonObject.has("expires_in") ? jsonObject.getInt("expires_in") : 0;
                            String accessToken = jsonObject.has("access_token") ? jsonObject.getString("access_token") : null;
                            String refreshToken = jsonObject.has("refresh_token") ? jsonObject.getString("refresh_token") : null;

                            Frag04WebViewLoginScreenPres.this.refreshToken = refreshToken;

                            // getString throws JSONException when id_token is absent; the catch
                            // below logs it and the task returns false.
                            String idToken = jsonObject.getString("id_token");

                            // The ID token is split on dots into header, payload and signature,
                            // and only the payload is parsed as JSON.
                            String[] responseToken = idToken.split("\\.");

                            // JWT parts are base64url encoded
                            final String headerDecoded = new String(Base64.decode(responseToken[0], Base64.URL_SAFE));

                            final String payloadDecoded = new String(Base64.decode(responseToken[1], Base64.URL_SAFE));

                            JSONObject payloadJson = new JSONObject(payloadDecoded);

                            SkinSightApp.getCurrentApplication().getAppPreferences().setIdToken(idToken);
                            // The consultant ID comes from
                            // custom_attributes.authorized_consultant_id in the payload and is
                            // saved to the field even when success stays false, so the failure
                            // event can report it.
                            String consultantId = payloadJson.getJSONObject("custom_attributes").getString("authorized_consultant_id");

                            consultantId = consultantId.toUpperCase();
                            // Characters 6 and 7 are read as a country code, and US IDs are cut to
                            // their first six characters, e.g. "123456us" becomes "123456US" and
                            // then "123456".
                            String consultantIdCountry = consultantId.substring(6, 8);
                            if (consultantIdCountry.equals("US")) {
                                consultantId = consultantId.substring(0, 6);
                            }

                            Frag04WebViewLoginScreenPres.this.consultantId = consultantId;


                            if (accessTokenExpiresIn > 0 && accessToken != null && refreshToken != null) {
                                success = true;

                                //set expires time
                                Calendar expiresCal = Calendar.getInstance();
                                // The expiry is stored as an absolute time, e.g. expires_in 3600
                                // at load time gives now plus one hour in milliseconds.
                                expiresCal.add(Calendar.SECOND, accessTokenExpiresIn);
                                long expiresTime = expiresCal.getTimeInMillis();

                                SharedPreferences settings = SkinSightApp.getAppContext().getSharedPreferences("user_info",
                                        Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = settings.edit();
                                editor.putLong("expires", expiresTime);
                                editor.putString("accessToken", accessToken);
                                editor.putString("refresh", refreshToken);
                                // commit writes synchronously, which this background thread can
                                // afford before returning.
                                editor.commit();
                            }
                        }
                    }
                } catch (IOException e) {
                    Log.e("Authorize", "Error Http response " + e.getLocalizedMessage());
                } catch (ParseException e) {
                    Log.e("Authorize", "Error Parsing Http response " + e.getLocalizedMessage());
                } catch (JSONException e) {
                    Log.e("Authorize", "Error Parsing Http response " + e.getLocalizedMessage());
                } finally {
                    // The connection manager is shut down on every path, including after a caught
                    // exception.
                    client.getConnectionManager().shutdown();
                }
            }
            return success;
        }

        @Override
        protected void onPostExecute(Boolean status) {
            // onPostExecute runs on the main thread, so it can drive the web view and navigation.
            if (pd != null && pd.isShowing()) {
                pd.dismiss();
            }

            // A failed token call stores nothing and offers the sign-in page again.
            if (!status) {
                FirebaseAnalyticsHelper.getInstance().logLoginSuccess(false, consultantId);
                // On failure the sign-in page is loaded again with the challenge from
                // onFragmentStart, whose matching verifier is still held in the field.
                webView.loadUrl(authUrl);
                return;
            }

            // On success the refresh token and consultant ID go to app preferences before
            // analytics and navigation run.
            SkinSightApp.getCurrentApplication().getAppPreferences().setLatestToken(refreshToken);
            SkinSightApp.getCurrentApplication().getAppPreferences().setConsultantID(consultantId);

            FirebaseAnalyticsHelper.getInstance().setLoginAsUserProperty(consultantId);
            FirebaseAnalyticsHelper.getInstance().logLoginSuccess(true, consultantId);

            SkinSightApp.notifyTesterWithAToast("onAllStagesSucces... ", Toast.LENGTH_SHORT);

            // Navigation runs only after all preferences have been set.
            gotoPermissionsScreen();
        }
    }
}
