/*
 * Drives the login start screen. Construction logs the view, and each start clears and hides the
 * activity toolbar before filling the texts. Three bound clicks pick the next step. The consultant
 * path logs and goes to the web login. The customer path logs, stores preset credentials in the
 * app preferences and goes straight to permissions. The link opens the language choice.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import butterknife.OnClick;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.SkinSightPref;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.i.abstr.AbstractPresentedActivity;

/**
 * A consultant signs in on the identity provider's page (FRAG_04). A customer goes on at once with
 * the consultant id "CUSTOMER" and an empty token, as LoginRepository's CUSTOMER path gives.
 */
public class Frag01LoginScreenPres extends AbstractFragmentPresenter<Frag01LoginScreenPres.Frag01View, ZeroActivityPresenter> {

    public interface Frag01View extends PresentedFragment<Frag01LoginScreenPres, AbstractPresentedActivity> {
    }

    public Frag01LoginScreenPres(Frag01View presentedFragment, ZeroActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
        FirebaseAnalyticsHelper.getInstance().logLoginView();
    }

    @Override
    public void onFragmentStart() {
        // Clears the title as well as hiding the toolbar, so an earlier screen's title is not left
        // in it.
        getActivityPresenter().setToolbarTitle("");
        getActivityPresenter().hideToolbar();
        getPresentedFragment().setUpTranslations();
    }

    @OnClick(R.id.login_consultant_btn)
    void consultant() {
        FirebaseAnalyticsHelper.getInstance().logConsultantStart();
        navigateTo(ZeroActivity.ZeroADestination.FRAG_04);
    }

    @OnClick(R.id.login_customer_btn)
    void customer() {
        FirebaseAnalyticsHelper.getInstance().logCustomerStart();
        // Both values are written before navigating, so the permissions screen and anything after
        // it find them already set.
        SkinSightPref appPreferences = SkinSightApp.getCurrentApplication().getAppPreferences();
        appPreferences.setConsultantID("CUSTOMER");
        appPreferences.setLatestToken("");
        navigateTo(ZeroActivity.ZeroADestination.FRAG_02_PERMISSIONS_SCREEN);
    }

    @OnClick(R.id.login_language_link)
    void chooseLanguage() {
        navigateTo(ZeroActivity.ZeroADestination.FRAG_03_LANGUAGE_SCREEN);
    }
}
