/*
 * Supplies the read-more screen. Construction logs a read-more view for the current measure.
 * showLongDescriptionForMeasure looks up the measure's data in the session's analysis result,
 * wraps both in an AnalysisCardBean and passes it with the skin type name to the view. Unlike the
 * skin summary presenter it loads no products, so onFragmentStart only applies the general view
 * setup.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.analysis.EvaluationSession;
import com.zaldania.marykay.skinsight.domain.analysis.MeasureData;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragAN4ReadMorePres
    extends AbstractAnalysisFragPresenter<FragAN4ReadMorePres.ViewAN4ReadMore> {

  public void showLongDescriptionForMeasure() {
    final MainActivityPresenter activityPresenter = this.getActivityPresenter();
    // Without an activity presenter nothing is sent to the view, and the screen stays unfilled.
    if (activityPresenter != null) {
      final EvaluationSession evaluationSession = activityPresenter.getEvaluationSession();

      final SkinAnalysisMeasure measure = activityPresenter.getCurrentMeasure();
      final MeasureData measureData =
          evaluationSession.getAnalysisResult().getValueForAnalysisMeasure(measure);

      AnalysisCardBean analysisCardBean = new AnalysisCardBean(measure, measureData);

      final String skinTypeName = evaluationSession.getSkinType().skinTypeName;

      this.getPresentedFragment().updateViewForMeasure(skinTypeName, analysisCardBean);
    }
  }

  protected FragAN4ReadMorePres(FragAN4ReadMorePres.ViewAN4ReadMore presentedFragment,
      final MainActivityPresenter activityPresenter) {
    super(presentedFragment, activityPresenter);
    // Logged once per presenter construction, before any view data is loaded.
    if (activityPresenter != null) {
      FirebaseAnalyticsHelper.getInstance().logReadMoreView(activityPresenter.getCurrentMeasure());
    }
  }

  @Override public void onFragmentStart() {
    this.generalViewCustomization();
  }

  interface ViewAN4ReadMore
      extends AbstractAnalysisFragPresenter.AnalysisFragView<FragAN4ReadMorePres> {

    void updateViewForMeasure(String skinTypeName, AnalysisCardBean analysisCardBean);
  }
}
