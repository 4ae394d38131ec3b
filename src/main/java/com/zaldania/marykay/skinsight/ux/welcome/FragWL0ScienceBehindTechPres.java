/*
 * On each start it titles the toolbar from the science destination, shows the toolbar, hides the
 * bottom navigation and then has the view apply its translations.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

/**
 * Presenter for the science screen. This screen has no starting state, so it is not a tutorial
 * presenter and has no go-on button.
 */
public class FragWL0ScienceBehindTechPres extends AbstractFragmentPresenter<FragWL0ScienceBehindTechPres.ViewWL0ScienceBehindTech, MainActivityPresenter> {

    protected FragWL0ScienceBehindTechPres(ViewWL0ScienceBehindTech presentedFragment, MainActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
        // Logged in the constructor, so each new presenter counts one view however often the
        // fragment restarts.
        FirebaseAnalyticsHelper.getInstance().logScienceBehindView();
    }

    @Override
    public void onFragmentStart() {
        MainActivityPresenter activityPresenter = getActivityPresenter();
        activityPresenter.setToolbarTitle(FragmentDestination.FRAGMENT_WELCOME_0_SCIENCE_BEHIND_TECH.getFragmentToolbarTitle());
        activityPresenter.showToolbar();
        activityPresenter.hideBottomNavigation();
        // Called on every start, after the toolbar and navigation changes, so the label is set
        // again each time the screen returns.
        getPresentedFragment().setUpTranslations();
    }

    interface ViewWL0ScienceBehindTech extends PresentedFragment<FragWL0ScienceBehindTechPres, MainActivityPresenter.MainView> {

    }
}
