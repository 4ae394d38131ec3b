/*
 * Base for presenters of evaluation screens. It fixes the activity presenter type to
 * MainActivityPresenter and requires the view to be an EvalFragView, a PresentedFragment tied to
 * MainActivityPresenter.MainView. Subclasses are built through the protected constructor.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import com.zaldania.marykay.skinsight.i.FragmentPresenter;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

/**
 * The abstract presenter of evaluation fragments
 */
public class AbstractEvalFragPresenter<PF extends AbstractEvalFragPresenter.EvalFragView>
        extends AbstractFragmentPresenter<PF, MainActivityPresenter> {

    /**
     * The interface is package-private, so only view types in this package can implement it and
     * serve as PF.
     */
    interface EvalFragView<FP extends FragmentPresenter> extends PresentedFragment<FP, MainActivityPresenter.MainView> {
    }

    protected AbstractEvalFragPresenter(PF presentedFragment, MainActivityPresenter mainActivityPresenter) {
        super(presentedFragment, mainActivityPresenter);
    }

    /**
     * Leaves the screen alone: no toolbar, no drawer, no bottom navigation.
     */
    protected void disableToolbarAndMenu() {
        getActivityPresenter().hideToolbar();
        getActivityPresenter().setNavDrawerEnabled(false);
        getActivityPresenter().hideBottomNavigation();
    }
}
