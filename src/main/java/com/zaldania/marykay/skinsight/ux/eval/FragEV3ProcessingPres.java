/*
 * Presenter for the processing screen. On start it disables the toolbar and menu, and when the
 * fragment stops it hands navigateNext to the UI thread to open the results overview. navigateNext
 * and navigateBack each hold their own AtomicBoolean, so each runnable navigates at most once per
 * presenter, however often it is run.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import butterknife.OnClick;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.concurrent.atomic.AtomicBoolean;

public class FragEV3ProcessingPres extends AbstractEvalFragPresenter<FragEV3ProcessingPres.ViewEV3Processing> {

    /**
     * getAndSet makes the check and the set a single atomic step, so two runs on different threads
     * still navigate only once.
     */
    public Runnable navigateNext = new Runnable() {

        private AtomicBoolean navigationCompleted = new AtomicBoolean(false);

        @Override
        public void run() {
            if (!navigationCompleted.getAndSet(true)) {       // navigate only once
                navigateTo(FragmentDestination.FRAGMENT_ANALYSIS_0_RESULTS_OVERVIEW);
            }
        }
    };

    /**
     * Same guard as navigateNext but with its own flag, so a run of navigateNext does not block
     * this one; it leads back to the scan screen.
     */
    public Runnable navigateBack = new Runnable() {

        private AtomicBoolean navigationCompleted = new AtomicBoolean(false);

        @Override
        public void run() {
            if (!navigationCompleted.getAndSet(true)) {       // navigate only once
                navigateTo(FragmentDestination.FRAGMENT_EVALUATION_2_SCAN_FACE);
            }
        }
    };

    protected FragEV3ProcessingPres(ViewEV3Processing presentedFragment, MainActivityPresenter mainActPres) {
        super(presentedFragment, mainActPres);
    }

    @Override
    public void onFragmentStart() {
        disableToolbarAndMenu();
    }

    @Override
    public void onFragmentStop() {
        // runOnUiThread runs the navigation at once when called on the UI thread and posts it
        // otherwise.
        getActivityPresenter().getPresentedActivity().runOnUiThread(this.navigateNext);
    }

    /**
     * Bound to taps on processing_gif and does nothing.
     */
    @OnClick(R.id.processing_gif)
    void nextFragment() {
    }

    interface ViewEV3Processing extends AbstractEvalFragPresenter.EvalFragView<FragEV3ProcessingPres> {

    }

}
