/*
 * Presents the second tutorial screen. Construction logs an analytics view, and each start sets
 * the title and configuration before the translated texts. The button advances the starting state
 * and goes on to the what-to-expect screen.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import butterknife.OnClick;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.StartingState;

public class FragWL2HowToUsePres extends AbstractTutorialFragPresenter<FragWL2HowToUsePres.ViewWL2HowToUse> {

    public interface ViewWL2HowToUse extends TutorialFragView<FragWL2HowToUsePres> {

    }

    public FragWL2HowToUsePres(ViewWL2HowToUse presentedFragment, MainActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
        // Logged once per presenter instance, in the constructor, not on each start.
        FirebaseAnalyticsHelper.getInstance().logHowToUseView();
    }

    @OnClick(R.id.wl2_btn)
    void next() {
        StartingState.incrementDefaultState();
        navigateTo(FragmentDestination.FRAGMENT_WELCOME_3_WHAT_TO_EXPECT, false);
    }

    @Override
    public void onFragmentStart() {
        setTitleAndConfigOnView();
        getPresentedFragment().setUpTranslations();
    }
}
