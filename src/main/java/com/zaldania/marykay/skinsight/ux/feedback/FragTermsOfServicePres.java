/*
 * Presenter for the terms screen. Its constructor logs a terms view event. onFragmentStart sets
 * the toolbar title, shows the toolbar and hides bottom navigation, then asks the fragment to load
 * the terms HTML.
 */
package com.zaldania.marykay.skinsight.ux.feedback;

import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragTermsOfServicePres extends AbstractFragmentPresenter<FragTermsOfServicePres.ViewTermsOfService, MainActivityPresenter> {

    protected FragTermsOfServicePres(ViewTermsOfService viewTermsOfService, MainActivityPresenter mainPresenter) {
        super(viewTermsOfService, mainPresenter);
        // Logged once per presenter, when it is constructed.
        FirebaseAnalyticsHelper.getInstance().logTermsConditionsView();
    }

    @Override
    public void onFragmentStart() {
        String toolbarTitle = FragmentDestination.FRAGMENT_TERMS_OF_SERVICE.getFragmentToolbarTitle();
        MainActivityPresenter activityPresenter = getActivityPresenter();
        activityPresenter.setToolbarTitle(toolbarTitle);
        activityPresenter.showToolbar();
        activityPresenter.hideBottomNavigation();

        getPresentedFragment().loadTermsOfServiceHTML();
    }

    /**
     * The fragment implements this contract, and the presenter reaches it through
     * getPresentedFragment().
     */
    interface ViewTermsOfService extends PresentedFragment<FragTermsOfServicePres, MainActivityPresenter.MainView> {

        void loadTermsOfServiceHTML();

    }

}
