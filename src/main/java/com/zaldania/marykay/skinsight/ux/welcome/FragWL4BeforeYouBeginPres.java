/*
 * Presenter for the before-you-begin screen. Creating it logs a view event; onFragmentStart sets
 * title, translations and the navigation drawer, hides the start button when the activity's stack
 * is not empty, and may show a forced update dialog. Each resume re-enables the drawer and checks
 * whether to ask for a rating, and the button click moves on to the skin type evaluation screen.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import butterknife.OnClick;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.SkinSightPref;
import com.zaldania.marykay.skinsight.android.BuildConfig;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.common.Constants;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.feedback.DialogRateApplication;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

public class FragWL4BeforeYouBeginPres extends AbstractTutorialFragPresenter<FragWL4BeforeYouBeginPres.ViewEV0BeforeYouBegin> {

    /**
     * Protected, so only code in this package or subclasses can create it; the fragment does so in
     * createFragmentPresenter.
     */
    protected FragWL4BeforeYouBeginPres(ViewEV0BeforeYouBegin presentedFragment, MainActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
        FirebaseAnalyticsHelper.getInstance().logLetsBeginView();
    }

    @Override
    public void onFragmentStart() {
        setTitleAndConfigOnView();

        getPresentedFragment().setUpTranslations();

        getActivityPresenter().setNavDrawerEnabled(true);
        // With a non-empty stack the button is hidden; with an empty stack its visibility is left
        // as the layout or an earlier call set it.
        if (!getActivityPresenter().stackIsEmpty()) {
            getPresentedFragment().setVisibilityForGOONBtn(false);
        }

        // Shown only when getLastVersion() is above this build's version code. Back press and
        // outside taps cannot dismiss it.
        if (SkinSightApp.getLastVersion() > BuildConfig.VERSION_CODE) {
            DialogUpdateView dialogUpdateView = new DialogUpdateView();
            dialogUpdateView.setCancelable(false);
            dialogUpdateView.show(MainActivity.manager, "DIALOG_UPDATE");
        }
    }

    @Override
    public void onFragmentResume() {
        // Runs on every resume, so the launch count is compared each time the screen returns to
        // the foreground.
        showRateDialog();
        getActivityPresenter().setNavDrawerEnabled(true);
    }

    @OnClick(R.id.before_you_begin_btn)
    public void letsBegin() {
        navigateToNextFragment();
    }

    private void showRateDialog() {
        SkinSightPref prefs = SkinSightApp.getCurrentApplication().getAppPreferences();
        if (prefs.getSuccessfulLaunches() >= Constants.RATE_NUMBER_SUCCESSFULL_LAUNCHES) {
            DialogRateApplication dialogRateApp = new DialogRateApplication();
            // The count is reset before showing. At that count the dialog appears and counting
            // restarts from 0; without the reset it would reappear on every resume.
            prefs.setSuccessfulLaunches(0);
            // Both dialogs in this presenter are shown on the activity's shared static manager,
            // not on this fragment's own manager.
            dialogRateApp.show(MainActivity.manager, "DIALOG_RATE");
        }
    }

    private void navigateToNextFragment() {
        navigateTo(FragmentDestination.FRAGMENT_EVALUATION_1_SKIN_TYPE);
    }

    interface ViewEV0BeforeYouBegin extends TutorialFragView<FragWL4BeforeYouBeginPres> {

    }
}
