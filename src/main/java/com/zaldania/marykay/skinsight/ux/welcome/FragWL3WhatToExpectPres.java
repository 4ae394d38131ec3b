/*
 * Presenter for the third welcome screen: creating it logs a view event, starting the fragment
 * applies title, config and the translated button text, and a click on wl3_btn advances the
 * default starting state before moving on to the before-you-begin screen.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import butterknife.OnClick;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.StartingState;

public class FragWL3WhatToExpectPres extends AbstractTutorialFragPresenter<FragWL3WhatToExpectPres.ViewWL3WhatToExpect> {

    public interface ViewWL3WhatToExpect extends TutorialFragView<FragWL3WhatToExpectPres> {

    }

    public FragWL3WhatToExpectPres(ViewWL3WhatToExpect presentedFragment, MainActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
        FirebaseAnalyticsHelper.getInstance().logWhatToExpectView();
    }

    @OnClick(R.id.wl3_btn)
    void next() {
        // Incremented once per handled click, before navigation starts.
        StartingState.incrementDefaultState();
        navigateTo(FragmentDestination.FRAGMENT_WELCOME_4_BEFORE_YOU_BEGIN,false);
    }


    @Override
    public void onFragmentStart() {
        setTitleAndConfigOnView();
        getPresentedFragment().setUpTranslations();
    }
}
