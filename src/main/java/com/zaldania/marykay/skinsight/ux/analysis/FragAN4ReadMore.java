/*
 * Shows the read-more screen for the current analysis measure: the same two header variants as the
 * skin summary, with the measure's long description below. onCreateView inflates the binding,
 * makes the progress bar display-only and sets the skin-type title. It then asks the presenter for
 * data, and the presenter answers at once by calling updateViewForMeasure.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.android.databinding.FragAn4ReadMoreBinding;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragAN4ReadMore extends AbstractSSFragment<FragAN4ReadMorePres,
    MainActivityPresenter.MainView> implements FragAN4ReadMorePres.ViewAN4ReadMore {

  FragAn4ReadMoreBinding fragAn4ReadMoreBinding;

  @Nullable @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    fragAn4ReadMoreBinding =
        DataBindingUtil.inflate(inflater, this.getLayoutResId(), container, false);

    cancelSeekbarOnTouchEvent(fragAn4ReadMoreBinding.detailedSummaryHeader.resultProgress);

    this.fragAn4ReadMoreBinding.skinSummaryHeader.resultTitle.setText(
        TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.skintype"));

    // This call must follow the binding inflation, because the presenter's answer writes straight
    // into fragAn4ReadMoreBinding.
    this.getFragmentPresenter().showLongDescriptionForMeasure();

    return fragAn4ReadMoreBinding.getRoot();
  }

  @Override protected FragAN4ReadMorePres createFragmentPresenter() {
    return new FragAN4ReadMorePres(this, this.getPresentedActivity().getActivityPresenter());
  }

  @Override protected int getLayoutResId() {
    return R.layout.frag_an4_read_more;
  }

  @Override public void setUpTranslations() {

  }

  @Override public String getAdobeTag() {
    return "skin_description";
  }

  @Override
  public void updateViewForMeasure(String skinTypeName, AnalysisCardBean analysisCardBean) {
    // SKIN_TYPE shows the skin summary header with the type name, every other measure shows the
    // detailed header instead, and the two are never shown together.
    boolean showSkinTypeSummary =
        analysisCardBean.getMeasure().equals(SkinAnalysisMeasure.SKIN_TYPE);

    fragAn4ReadMoreBinding.skinSummaryHeader.getRoot()
        .setVisibility(showSkinTypeSummary ? View.VISIBLE : View.GONE);
    fragAn4ReadMoreBinding.detailedSummaryHeader.getRoot()
        .setVisibility(showSkinTypeSummary ? View.GONE : View.VISIBLE);

    // The type name is set even when its header is hidden.
    this.fragAn4ReadMoreBinding.skinSummaryHeader.resultType.setText(skinTypeName);
    this.fragAn4ReadMoreBinding.setAnalysis(analysisCardBean);
    // The long description comes from the measure itself, not from its measure data.
    this.fragAn4ReadMoreBinding.analysisDescription.setText(
        analysisCardBean.getMeasure().longDescription);
  }

  // Consumes all touches so the seek bar only displays the value.
  private void cancelSeekbarOnTouchEvent(SeekBar seekBar) {
    seekBar.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning true consumes every touch, so user input never moves the SeekBar's thumb.
        return true;
      }
    });
  }
}
