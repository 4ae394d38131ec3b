/*
 * Base fragment presenter that keeps its fragment and its activity presenter. The constructor
 * immediately takes the pending transition parameters from the activity presenter. The presenter
 * must therefore be created after the navigateTo that stored them, and before any other presenter
 * reads them.
 */
package com.zaldania.marykay.skinsight.i.abstr;

import com.zaldania.marykay.skinsight.i.ActivityPresenter;
import com.zaldania.marykay.skinsight.i.FragmentPresenter;
import com.zaldania.marykay.skinsight.i.PresentedFragment;

public abstract class AbstractFragmentPresenter<PF extends PresentedFragment, AP extends ActivityPresenter>
        implements FragmentPresenter<PF, AP> {
    @Override
    public AP getActivityPresenter() {
        return activityPresenter;
    }

    @Override
    public PF getPresentedFragment() {
        return presentedFragment;
    }

    protected final PF presentedFragment;

    protected final AP activityPresenter;

    protected AbstractFragmentPresenter(PF presentedFragment, AP activityPresenter) {
        this.presentedFragment = presentedFragment;
        this.activityPresenter = activityPresenter;

        // Without an activity presenter, consumeTransitionParameters is never called.
        if (activityPresenter != null) {
            consumeTransitionParameters(activityPresenter.transitionParameters());
        }
    }

}
