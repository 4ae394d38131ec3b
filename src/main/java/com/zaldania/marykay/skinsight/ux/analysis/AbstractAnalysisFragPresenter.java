/*
 * Base presenter for analysis-screen fragments, tied to the main activity presenter. Subclasses
 * call generalViewCustomization when their fragment starts. That call sets the toolbar title from
 * the current navigation destination, shows the toolbar and bottom navigation, enables the drawer
 * and registers a cart quantity listener. onFragmentStop removes that listener, so each start
 * registers it again.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import com.zaldania.marykay.skinsight.i.FragmentPresenter;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

/**
 * The abstract presenter of analysis fragments
 */
public class AbstractAnalysisFragPresenter<PF extends AbstractAnalysisFragPresenter.AnalysisFragView>
        extends AbstractFragmentPresenter<PF, MainActivityPresenter> {


    /**
     * View contract shared by analysis fragments, binding each one to its fragment presenter and
     * the main view.
     */
    interface AnalysisFragView<FP extends FragmentPresenter> extends PresentedFragment<FP, MainActivityPresenter.MainView> {
    }

    protected AbstractAnalysisFragPresenter(PF presentedFragment, MainActivityPresenter mainActivityPresenter) {
        super(presentedFragment, mainActivityPresenter);
    }

    protected void generalViewCustomization() {
        // The cast assumes the current destination is a FragmentDestination; any other type throws
        // ClassCastException.
        FragmentDestination destination = (FragmentDestination) (getActivityPresenter().getCurrentNavigationDestination());
        String title = destination.getFragmentToolbarTitle();
        getActivityPresenter().setToolbarTitle(title);
        getActivityPresenter().showToolbar();
        getActivityPresenter().setNavDrawerEnabled(true);
        getActivityPresenter().showBottomNavigation();

        // keep the toolbar's shopping cart count in sync with the cart
        getActivityPresenter().getEvaluationSession().getShoppingCart()
                .setShoppingCartTotalQuantityListener(quantity -> getActivityPresenter().setShoppingCartCount(quantity));
    }

    @Override
    public void onFragmentStop() {
        getActivityPresenter().getEvaluationSession().getShoppingCart().removeShoppingCartTotalQListener();
    }
}
