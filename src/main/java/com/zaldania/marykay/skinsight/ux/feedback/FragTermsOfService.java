/*
 * Shows the terms of service as a bundled HTML file in a WebView. When its presenter starts it,
 * loadTermsOfServiceHTML reapplies the current default locale to the app's resources. It then
 * picks a file name from the stored country and language. It adds a "_customer" suffix when the
 * consultant ID is "CUSTOMER" and loads that asset.
 */
package com.zaldania.marykay.skinsight.ux.feedback;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.webkit.WebView;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.Locale;

public class FragTermsOfService extends AbstractSSFragment<FragTermsOfServicePres, MainActivityPresenter.MainView> implements FragTermsOfServicePres.ViewTermsOfService{

    @BindView(R.id.termsOfService_webView)
    WebView termsOfServiceView;

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_terms_of_service;
    }

    @Override
    protected FragTermsOfServicePres createFragmentPresenter() {
        return  new FragTermsOfServicePres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void loadTermsOfServiceHTML() {

        // The terms of service is a local HTML.

        Locale new_locale = Locale.getDefault();
        Context context = SkinSightApp.getAppContext();
        Resources resources = context.getResources();
        Configuration new_config = resources.getConfiguration();
        // The default locale is written back into the app resources' configuration. On API 25 and
        // above, a configuration context is created first and its resources receive the update.
        Locale.setDefault(new_locale);
        new_config.setLocale(new_locale);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            context = context.getApplicationContext().createConfigurationContext(new_config);
            context = context.createConfigurationContext(new_config);
        }
        context.getResources().updateConfiguration(new_config, resources.getDisplayMetrics());


        SkinSightApp.getStringResource(R.string.termsofservice_file);

        String template_termsofservice = "Terms_Conditions_USA-English.html";

        // There are four outcomes: CA with "fr" gives Canada-French and CA otherwise gives
        // Canada-English. Other countries with "es" give USA-Spanish, and everything else gives
        // USA-English. Country and language must be non-null, as equals is called on them.
        if (SkinSightApp.getCurrentApplication().getAppPreferences().getCountry().equals("CA")) {
            template_termsofservice  = "Terms_Conditions_Canada-English.html";
             if (SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage().equals("fr"))  {
                 template_termsofservice = "Terms_Conditions_Canada-French.html";
             }
        } else {
            if (SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage().equals("es"))   {
                template_termsofservice = "Terms_Conditions_USA-Spanish.html";
            }
        }

        // split takes a regular expression, but for these names it still yields the part before
        // ".html". For example, "Terms_Conditions_Canada-French.html" becomes
        // "Terms_Conditions_Canada-French", and then
        // "Terms_Conditions_Canada-French_customer.html" for a "CUSTOMER" ID.
        String template_consultant = template_termsofservice.split(".html")[0];

        // Calling equals on the constant keeps a null consultant ID from throwing; a null ID
        // simply gets no suffix.
        template_consultant = template_consultant + ("CUSTOMER".equals(SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID()) ? "_customer" :"" )
                                                    +".html";

        // The asset path resolves inside the app's bundled termsofservice assets folder.
        termsOfServiceView.loadUrl("file:///android_asset/termsofservice/" + template_consultant);
        termsOfServiceView.requestFocus();
    }

    @Override
    public void setUpTranslations() {

    }

    @Override
    public String getAdobeTag() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
