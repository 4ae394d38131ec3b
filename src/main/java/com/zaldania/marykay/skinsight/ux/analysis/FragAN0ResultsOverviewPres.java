/*
 * Presenter of the results overview. On fragment start it applies the shared toolbar and
 * navigation setup. It then builds one card bean per SkinAnalysisMeasure from the session's
 * analysis result and hands them, with the skin type name, to the view. Choosing a card stores its
 * measure on the activity presenter and navigates to the detailed summary, whose presenter reads
 * that measure back.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.analysis.AnalysisResult;
import com.zaldania.marykay.skinsight.domain.analysis.EvaluationSession;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.v.NavBottomItems;

import java.util.List;

class FragAN0ResultsOverviewPres extends AbstractAnalysisFragPresenter<FragAN0ResultsOverviewPres.ViewAN0ResultsOverview> {

    interface ViewAN0ResultsOverview extends AnalysisFragView<FragAN0ResultsOverviewPres> {
        void setAnalysisCardBin(String skinTypeName, List<AnalysisCardBean> cardBinList);
    }

    void showDetailedSummary(SkinAnalysisMeasure measure) {
        // The measure must be stored before navigating, because the detailed summary reads it
        // while its presenter and view are created.
        getActivityPresenter().setCurrentMeasure(measure);
        navigateTo(FragmentDestination.FRAGMENT_ANALYSIS_1_DETAILED_SUMMARY);
    }

    protected FragAN0ResultsOverviewPres(ViewAN0ResultsOverview presentedFragment, MainActivityPresenter activityPresenter) {
        super(presentedFragment, activityPresenter);

        // The overview view is logged each time a presenter is created.
        FirebaseAnalyticsHelper.getInstance().logResultsOverviewView();
    }

    @Override
    public void onFragmentStart() {
        generalViewCustomization();

        String skinTypeName = getActivityPresenter().getEvaluationSession().getSkinType().skinTypeName;
        getPresentedFragment().setAnalysisCardBin(skinTypeName, getAnalysisBeanList());
    }

    @Override
    public void onFragmentResume() {
        getActivityPresenter().showCorectBottomNavItemSelected(NavBottomItems.SKIN_SUMMARY);
    }

    private List<AnalysisCardBean> getAnalysisBeanList() {
        EvaluationSession evaluationSession = getActivityPresenter().getEvaluationSession();
        AnalysisResult analysisResult = evaluationSession.getAnalysisResult();

        // Beans follow the declaration order of the SkinAnalysisMeasure values, which the fragment
        // relies on to fill cards by index.
        return Stream.of(SkinAnalysisMeasure.values())
                .map(measure -> new AnalysisCardBean(measure, analysisResult.getValueForAnalysisMeasure(measure))).toList();

    }
}
