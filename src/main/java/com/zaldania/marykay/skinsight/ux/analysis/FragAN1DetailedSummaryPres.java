/*
 * Presenter of the detailed summary. The fragment calls getAnalysisBeanForThisEvaluationSession
 * while creating its view. That method reads the current measure stored on the activity presenter
 * and looks up the measure's data in the session's analysis result. It then pushes a card bean and
 * the skin type name to updateView. Both navigation methods lead to the skin summary destination.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import butterknife.OnClick;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.analysis.EvaluationSession;
import com.zaldania.marykay.skinsight.domain.analysis.MeasureData;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

class FragAN1DetailedSummaryPres extends AbstractAnalysisFragPresenter<FragAN1DetailedSummaryPres.ViewAN1DetailedSummary> {

    interface ViewAN1DetailedSummary extends AnalysisFragView<FragAN1DetailedSummaryPres> {
        void updateView(String skinTypeName, AnalysisCardBean analysisBean);
    }

    public void showMoreInfo() {
        navigateTo(FragmentDestination.FRAGMENT_ANALYSIS_2_SKIN_SUMMARY);
    }

    protected FragAN1DetailedSummaryPres(ViewAN1DetailedSummary presentedFragment, MainActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);
        // Analytics are logged only when an activity presenter and a current measure both exist.
        if (activityPresenter != null && activityPresenter.getCurrentMeasure() != null) {
            FirebaseAnalyticsHelper.getInstance().logMoreDetailsView(activityPresenter.getCurrentMeasure());
        }
    }

    @Override
    public void onFragmentStart() {
        // Only the shared toolbar and navigation setup runs on start; the data was already pushed
        // during view creation.
        generalViewCustomization();
    }

    @OnClick(R.id.more_info_card)
    public void moreInformationAboutYourAnalysis() {
        navigateTo(FragmentDestination.FRAGMENT_ANALYSIS_2_SKIN_SUMMARY);
    }

    void getAnalysisBeanForThisEvaluationSession() {
        MainActivityPresenter mainActivityPresenter = getActivityPresenter();
        // Without an activity presenter, nothing is sent to the view.
        if (mainActivityPresenter == null) {
            return;
        }
        EvaluationSession evaluationSession = mainActivityPresenter.getEvaluationSession();
        SkinAnalysisMeasure currentMeasure = mainActivityPresenter.getCurrentMeasure();
        MeasureData valueForAnalysisMeasure = evaluationSession.getAnalysisResult().getValueForAnalysisMeasure(currentMeasure);
        // A current measure is required here, since the AnalysisCardBean constructor reads its
        // title.
        AnalysisCardBean analysisCardBean = new AnalysisCardBean(currentMeasure, valueForAnalysisMeasure);

        String skinTypeName = evaluationSession.getSkinType().skinTypeName;

        getPresentedFragment().updateView(skinTypeName, analysisCardBean);
    }
}
