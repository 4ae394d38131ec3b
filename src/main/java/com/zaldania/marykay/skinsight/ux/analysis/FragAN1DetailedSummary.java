/*
 * Fragment showing one measure in detail: a header, the measure's image and a more-info card.
 * While its view is created, it makes the header's seekbar ignore touches and asks its presenter
 * for the current measure's bean. The presenter answers through updateView, which shows the skin
 * type header for SKIN_TYPE and the detailed header for every other measure.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.android.databinding.FragAn1DetailedSummaryBinding;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragAN1DetailedSummary extends AbstractSSFragment<FragAN1DetailedSummaryPres, MainActivityPresenter.MainView> implements FragAN1DetailedSummaryPres.ViewAN1DetailedSummary {

    FragAn1DetailedSummaryBinding fragAn1DetailedSummaryBinding;

    public FragAN1DetailedSummary() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        fragAn1DetailedSummaryBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
        // A tap on the more-info card opens the skin summary through the presenter.
        fragAn1DetailedSummaryBinding.moreInfoCard.setOnClickListener(v -> getFragmentPresenter().showMoreInfo());
        fragAn1DetailedSummaryBinding.skinSummaryHeader.resultTitle.setText(TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.skintype"));
        // The seekbar is looked up inside the detailed summary header of the header frame; if
        // either id is missing, findViewById returns null and the following call fails.
        SeekBar resultProgress = (SeekBar) fragAn1DetailedSummaryBinding.headerFrame.findViewById(R.id.detailed_summary_header).findViewById(R.id.result_progress);
        cancelSeekbarOnTouchEvent(resultProgress);
        // The binding must already be assigned at this point, because the presenter calls
        // updateView directly from this request.
        getFragmentPresenter().getAnalysisBeanForThisEvaluationSession();
        return fragAn1DetailedSummaryBinding.getRoot();
    }

    @Override
    protected FragAN1DetailedSummaryPres createFragmentPresenter() {
        return new FragAN1DetailedSummaryPres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void setUpTranslations() {
    }

    /**
     * For example, a SKIN_TYPE bean shows the skin summary header and hides the detailed one; any
     * other measure does the reverse.
     */
    @Override
    public void updateView(String skinTypeName, AnalysisCardBean analysisBean) {
        boolean isSkinType = analysisBean.getMeasure().equals(SkinAnalysisMeasure.SKIN_TYPE);

        fragAn1DetailedSummaryBinding.skinSummaryHeader.getRoot().setVisibility(isSkinType ? View.VISIBLE : View.GONE);
        fragAn1DetailedSummaryBinding.detailedSummaryHeader.getRoot().setVisibility(isSkinType ? View.GONE : View.VISIBLE);

        // The skin type name is set even when its header is hidden.
        fragAn1DetailedSummaryBinding.skinSummaryHeader.resultType.setText(skinTypeName);
        fragAn1DetailedSummaryBinding.setAnalysis(analysisBean);
        fragAn1DetailedSummaryBinding.analysisPicture.setImageBitmap(analysisBean.getImage());
    }

    // the seekbar only displays the value and must not react to touches
    private void cancelSeekbarOnTouchEvent(SeekBar resultProgress) {
        // Returning true consumes every touch, so the seekbar never handles one itself.
        resultProgress.setOnTouchListener((view, motionEvent) -> true);
    }

    @Override
    public String getAdobeTag() {
        return "detailed_summary";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_an1_detailed_summary;
    }
}
