/*
 * On each start it titles the toolbar from the FAQ destination, shows the toolbar, hides the
 * bottom navigation and passes the address from SkinSightApp.getFAQURL to the view to load. A
 * screen view is logged once per presenter, in the constructor.
 */
package com.zaldania.marykay.skinsight.ux.faq;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

/**
 * Presenter for the FAQ screen: the page address comes from the remote configuration.
 */
public class FragFAQPres extends AbstractFragmentPresenter<FragFAQPres.ViewFAQ, MainActivityPresenter> {

    protected FragFAQPres(ViewFAQ viewFAQ, MainActivityPresenter mainPresenter) {
        super(viewFAQ, mainPresenter);
        FirebaseAnalyticsHelper.getInstance().logFaqView();
    }

    @Override
    public void onFragmentStart() {
        MainActivityPresenter activityPresenter = getActivityPresenter();
        // The title comes from the fixed FAQ destination rather than from the current navigation
        // destination.
        activityPresenter.setToolbarTitle(FragmentDestination.FRAGMENT_FAQ.getFragmentToolbarTitle());
        activityPresenter.showToolbar();
        activityPresenter.hideBottomNavigation();

        // The address is read at every start, so a value changed since the last visit is used on
        // the next one.
        getPresentedFragment().setUpWebView(SkinSightApp.getFAQURL());
    }

    interface ViewFAQ extends PresentedFragment<FragFAQPres, MainActivityPresenter.MainView> {

        /**
         * Called by the presenter on start with the page address to load.
         */
        void setUpWebView(String url);

    }

}
