/*
 * Presents the first tutorial screen. Building the presenter logs an analytics view. Each start
 * sets the title and configuration, then fills the view's translated texts. The bound button
 * advances the starting state and moves on to the how-to-use screen.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import butterknife.OnClick;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.StartingState;

public class FragWL1HowItWorksPres extends AbstractTutorialFragPresenter<FragWL1HowItWorksPres.ViewWL1HowItWorks> {

    public interface ViewWL1HowItWorks extends TutorialFragView<FragWL1HowItWorksPres> {

    }

    public FragWL1HowItWorksPres(ViewWL1HowItWorks presentedFragment, MainActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
        // Logged in the constructor, so it fires once per presenter instance, not on every start.
        FirebaseAnalyticsHelper.getInstance().logHowItWorksView();
    }

    @OnClick(R.id.wl1_btn)
    void next() {
        StartingState.incrementDefaultState();
        navigateTo(FragmentDestination.FRAGMENT_WELCOME_2_HOW_TO_USE, false);
    }

    @Override
    public void onFragmentStart() {
        setTitleAndConfigOnView();
        getPresentedFragment().setUpTranslations();
    }
}
