/*
 * Presenter for the skin type and gender screen: a screen view is logged when it is built, and on
 * each start it takes the toolbar title from the current navigation destination, shows the toolbar
 * and drawer, hides the bottom bar and has the view label its radio buttons. Once the view reports
 * both choices, this presenter logs them and navigates.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.SkinType;
import com.zaldania.marykay.skinsight.domain.analysis.EvaluationSession;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

/**
 * Presenter for the skin type and gender choice. The choice goes into the evaluation session and
 * leads to the face scan.
 */
public class FragEV1ChooseSkinTypePres extends AbstractEvalFragPresenter<FragEV1ChooseSkinTypePres.ViewEV1ChooseSkinType> {

    protected FragEV1ChooseSkinTypePres(ViewEV1ChooseSkinType presentedFragment, MainActivityPresenter mainActPres) {
        super(presentedFragment, mainActPres);
        // Logged in the constructor, so each new presenter counts one view however often the
        // fragment restarts.
        FirebaseAnalyticsHelper.getInstance().logChooseSkinTypeView();
    }

    @Override
    public void onFragmentStart() {
        // The current destination is cast to FragmentDestination, and the cast throws
        // ClassCastException if it is another kind.
        String title = ((FragmentDestination) getActivityPresenter().getCurrentNavigationDestination()).getFragmentToolbarTitle();
        getActivityPresenter().setToolbarTitle(title);
        getActivityPresenter().showToolbar();
        getActivityPresenter().setNavDrawerEnabled(true);
        getActivityPresenter().hideBottomNavigation();
        // Runs on every start, so the radio button labels are set again each time the screen is
        // shown.
        getPresentedFragment().setUpTranslations();
    }

    /**
     * Both session fields are set before navigating, so the scan screen starts with the session
     * already filled.
     */
    void skinTypeAndGenderChosen(SkinType skinType, Gender gender) {
        EvaluationSession session = getActivityPresenter().getEvaluationSession();
        session.setSkinType(skinType);
        session.setGender(gender);
        FirebaseAnalyticsHelper.getInstance().logChooseSkintype(skinType);
        FirebaseAnalyticsHelper.getInstance().logGender(gender);
        navigateTo(FragmentDestination.FRAGMENT_EVALUATION_2_SCAN_FACE);
    }

    interface ViewEV1ChooseSkinType extends AbstractEvalFragPresenter.EvalFragView<FragEV1ChooseSkinTypePres> {
    }
}
