/*
 * Lets the user pick one of four locales and restarts the app flow at the splash destination with
 * that locale. Each language button calls the private setLocale. When the stored consultant ID is
 * "CUSTOMER", setLocale applies the locale at once. For any other ID it first loads an
 * identity-provider logout page into the bound web view. In that case the chosen language and
 * country wait in two fields until the web view client's onPageFinished applies them, and
 * setLocale stores them right after starting the load.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.api.login.EnvStrs;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractActivityPresenter;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.i.abstr.AbstractPresentedActivity;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Frag03LanguageScreenPres extends AbstractFragmentPresenter<Frag03LanguageScreenPres.Frag03View, AbstractActivityPresenter> {
    private static final Logger SLFLOG = LoggerFactory.getLogger(Frag03LanguageScreenPres.class);

    /**
     * Set by the view binding from the layout's logOutWebView; it is null before binding and again
     * after unbind.
     */
    @BindView(R.id.logOutWebView)
    WebView webView;

    public Frag03LanguageScreenPres(Frag03View presentedFragment, AbstractActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
    }

    @Override
    public void onFragmentStart() {
        // The title comes from the translations repository under the key menu.item.language, so it
        // follows the translations currently loaded.
        getActivityPresenter().setToolbarTitle(TranslationsRepository.getInstance().getTranslation("menu.item.language"));
        getActivityPresenter().showToolbar();

        webView.requestFocus(View.FOCUS_DOWN);
        // The page is fitted to the view width, pinch zoom is allowed, on-screen zoom buttons are
        // hidden, and JavaScript and DOM storage are enabled for the loaded page.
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
            // Runs when the logout page finishes loading and performs the same two steps the
            // customer branch of setLocale runs directly, using the pending language and country.
            public void onPageFinished(WebView view, String url) {
                getActivityPresenter().setCurrentNavigationDestination(FragmentDestination.FRAGMENT_SPLASH);
                getActivityPresenter().getPresentedActivity().setLocale(newLanguage, newCountry);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String authorizationUrl) {
                // Returning true keeps the web view from following any link or redirect from the
                // logout page, so only the page passed to loadUrl is loaded.
                return true;
            }
        });
        activityPresenter.hideBottomNavigation();
    }

    /**
     * Pending language and country for the logout path; both start empty and each button tap
     * overwrites both.
     */
    String newLanguage = "";
    String newCountry = "";

    @OnClick(R.id.language_en_us)
    public void setLocaleEnglishUs() {
        // Each handler passes a lowercase language code and an uppercase country code, e.g. fr and
        // CA for Canadian French.
        setLocale("en", "US");
    }

    @OnClick(R.id.language_es_us)
    public void setLocaleSpanishUs() {
        setLocale("es", "US");
    }

    @OnClick(R.id.language_en_ca)
    public void setLocaleEnglishCanada() {
        setLocale("en", "CA");
    }


    @OnClick(R.id.language_fr_ca)
    public void setLocaleFrenchCanada() {
        setLocale("fr", "CA");
    }

    /**
     * The parameters shadow the pending fields, so only the this.-prefixed assignments below store
     * them.
     */
    private void setLocale(String newLanguage, String newCountry) {
        // Logged-in consultants are logged out first; the locale is applied once the logout page has loaded
        if (!SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID().equals("CUSTOMER")) {
            // The logout URL comes from the global OAuth URL with oauth2/ replaced by
            // auth/idp/oidc/logout, e.g. <base>oauth2/ becomes <base>auth/idp/oidc/logout,
            // followed by the stored ID token and the client ID as query parameters.
            webView.loadUrl(
                    EnvStrs.envConfig(SkinSightApp.getStringResource(R.string.API_SERVER_PROFILE_NAME)).getUrl_global()
                            .replace("oauth2/", "auth/idp/oidc/logout")
                            + "?id_token_hint=" + SkinSightApp.getCurrentApplication().getAppPreferences().getIdToken()
                            + "&client_id=" + EnvStrs.envConfig(SkinSightApp.getStringResource(R.string.API_SERVER_PROFILE_NAME)).getClient_id());

            this.newLanguage = newLanguage;
            this.newCountry = newCountry;
        } else {
            // The customer branch loads nothing, so navigation and the locale change happen
            // immediately.
            getActivityPresenter().setCurrentNavigationDestination(FragmentDestination.FRAGMENT_SPLASH);
            getActivityPresenter().getPresentedActivity().setLocale(newLanguage, newCountry);
        }
    }


    public interface Frag03View extends PresentedFragment<Frag03LanguageScreenPres, AbstractPresentedActivity> {
    }
}
