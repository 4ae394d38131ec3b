package com.zaldania.marykay.skinsight.ux.welcome;

import com.zaldania.marykay.skinsight.Prerequisites;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.SkinSightPref;
import com.zaldania.marykay.skinsight.api.login.LoginRepository;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The start of every launch: fetches the remote configuration, starts the product and translation
 * sync, then sends a signed-in user with the permission granted to the welcome screen and anyone
 * else to the sign-in sequence.
 */
public class FragSplashPres extends AbstractFragmentPresenter<FragSplashPres.ViewSplash, MainActivityPresenter> {

    private static final Logger SLFLOG = LoggerFactory.getLogger(FragSplashPres.class);

    public interface ViewSplash extends PresentedFragment<FragSplashPres, MainActivityPresenter.MainView> {

    }

    public FragSplashPres(ViewSplash presentedFragment, MainActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
    }

    @Override
    public void onFragmentStart() {
        getActivityPresenter().hideToolbar();
        getActivityPresenter().hideBottomNavigation();
        getActivityPresenter().setNavDrawerEnabled(false);

        // Whether the fetch succeeds or not, the start goes on with the values held.
        SkinSightApp.mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    SLFLOG.debug("FragSplashPres remote config fetched : {}", task.isSuccessful());
                    SkinSightApp.updateProducts();
                    getActivityPresenter().updateTranslations();
                    checkTheUser();
                });
    }

    /**
     * A stored token and the granted permission are checked first; then the token is verified
     * with the identity server (a customer passes without a call).
     */
    private void checkTheUser() {
        if (!new Prerequisites().areTheyMet()) {
            getActivityPresenter().gotoZeroActivity();
            return;
        }

        final SkinSightPref prefs = SkinSightApp.getCurrentApplication().getAppPreferences();
        LoginRepository.LoginCallback loginCallback = new LoginRepository.LoginCallback() {
            @Override
            public void onErrorAlongTheWay(String lastAttmptedEmail, String msg, Throwable e) {
                SLFLOG.error("FragSplashPres token check failed : {}", msg);
                onUiThread(() -> getActivityPresenter().gotoZeroActivity());
            }

            @Override
            public void onAllStagesSucces(String lastAttmptedEmail, String tokenObtainedVsCustomerIdHoldInCaseLogged) {
                // The refreshed token replaces the used one; the customer path brings none.
                if (tokenObtainedVsCustomerIdHoldInCaseLogged != null && !tokenObtainedVsCustomerIdHoldInCaseLogged.isEmpty()) {
                    prefs.setLatestToken(tokenObtainedVsCustomerIdHoldInCaseLogged);
                }
                onUiThread(() -> getActivityPresenter().goToWelcomeScreen());
            }
        };
        new LoginRepository(loginCallback).verifyCurrentlyHeldToken(prefs.getLatestToken(), prefs.getConsultantID());
    }

    /**
     * The token check answers on the HTTP client's thread; fragments are changed on the UI thread.
     */
    private void onUiThread(Runnable runnable) {
        getActivityPresenter().getPresentedActivity().runOnUiThread(runnable);
    }
}
