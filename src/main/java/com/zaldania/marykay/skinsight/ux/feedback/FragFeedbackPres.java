/*
 * Decides which address the feedback screen loads and prepares the main activity's chrome for it.
 * On start it sets the toolbar title, shows the toolbar and hides bottom navigation. It then takes
 * the address from the translations repository. When the stored country is "CA" it instead builds
 * one from a template filled with device and user details. The result goes to the view's
 * setUpWebView.
 */
package com.zaldania.marykay.skinsight.ux.feedback;

import android.os.Build;

import com.jaredrummler.android.device.DeviceName;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.SkinSightPref;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragFeedbackPres extends AbstractFragmentPresenter<FragFeedbackPres.ViewFeedback, MainActivityPresenter> {

    protected FragFeedbackPres(ViewFeedback viewFeedback, MainActivityPresenter mainPresenter) {
        super(viewFeedback, mainPresenter);
        // Logged once per presenter, at construction, not on each fragment start.
        FirebaseAnalyticsHelper.getInstance().logExpressFeedbackView();
    }

    @Override
    public void onFragmentStart() {
        String toolbarTitle = FragmentDestination.FRAGMENT_FEEDBACK.getFragmentToolbarTitle();
        MainActivityPresenter activityPresenter = getActivityPresenter();
        activityPresenter.setToolbarTitle(toolbarTitle);
        activityPresenter.showToolbar();
        activityPresenter.hideBottomNavigation();

        // feedback page address, Canada builds its own
        String url = TranslationsRepository.getInstance().getTranslation("express.feedback.url");

        // getCountry() must not return null here, since equals is called on its result.
        if (SkinSightApp.getCurrentApplication().getAppPreferences().getCountry().equals("CA")) {
            url = prepareURLFeedback();
        }

        getPresentedFragment().setUpWebView(url);
    }

    private String prepareURLFeedback(){

        String URL_EXPRESSIT = "https://core.expresit.com/?entity_id=YOUR_ENTITY_ID&c[platform]=android&c[model]=__model__&c[device]=__device__&c[os_version]=__systemVersion__&c[app_version]=__appVersion__&c[market]=__market__&c[channel]=App&c[consultant_ID]=__consultant_ID__";

        String URL_ESPANNA = "https://www.surveygizmo.com/s3/4971973/SkinSight-Feedback-SPAIN";
        String URL_RUSSIA = "https://www.surveygizmo.com/s3/4971976/SkinSight-Feedback-RUSSIA";

        SkinSightPref appPreferences = SkinSightApp.getCurrentApplication().getAppPreferences();
        String consultantID = appPreferences.getConsultantID();
        // A missing consultant ID becomes empty text, because String.replace below throws on a
        // null replacement.
        if (consultantID == null){consultantID = "";}

        String model = Build.MODEL;
        String systemVersion = Build.VERSION.RELEASE;
        // Spaces become underscores so the value has none; for example manufacturer "samsung" with
        // device name "Galaxy S8" gives "SAMSUNG_Galaxy_S8".
        String device = (Build.MANUFACTURER.toUpperCase()+" "+DeviceName.getDeviceName()).replace(" ", "_");
        String appVersion = "1.5";
        // Language and country joined by a dash, so "fr" and "CA" give "fr-CA".
        String market = appPreferences.getLanguage() + "-" + appPreferences.getCountry();

        // Each double-underscore token in the template is swapped literally, not as a pattern, for
        // its value. A token that does not occur leaves the text unchanged.
        String url = URL_EXPRESSIT.replace("__consultant_ID__", consultantID)
                .replace("__model__", model)
                .replace("__device__", device)
                .replace("__systemVersion__", systemVersion)
                .replace("__appVersion__", appVersion)
                .replace("__market__", market);

        if (appPreferences.getCountry() == "ES"){
            url = URL_ESPANNA;
        }
        if (appPreferences.getCountry() == "RU"){
            url = URL_RUSSIA;
        }

        return url;
    }

    interface ViewFeedback extends PresentedFragment<FragFeedbackPres, MainActivityPresenter.MainView> {

        void setUpWebView(String url);

    }

}
