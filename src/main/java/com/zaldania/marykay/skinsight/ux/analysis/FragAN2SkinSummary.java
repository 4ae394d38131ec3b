/*
 * Shows the skin-summary screen for the current analysis measure: a header with the result picture
 * and text, plus two checkable product lists, regimen and recommended. onCreateView inflates the
 * binding, routes clicks to the presenter and builds one adapter per list, then asks the presenter
 * for the header data, which comes back through showMeasureInHeader. The two lists arrive
 * separately through showRegimenList and showRecommandationList, and the fragment keeps both so it
 * can act once each has been set. The header picture is padded to a square before Glide crops it
 * to a circle.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.android.databinding.FragAn2SkinSummaryBinding;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.adapters.RVProductCheckableAdapter;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.ArrayList;
import java.util.List;

public class FragAN2SkinSummary extends AbstractSSFragment<FragAN2SkinSummaryPres,
    MainActivityPresenter.MainView> implements FragAN2SkinSummaryPres.ViewAN2MoreInformation {

  FragAn2SkinSummaryBinding fragAn2SkinSummaryBinding;
  RVProductCheckableAdapter rvProductCheckableAdapter;
  RVProductCheckableAdapter rvRegimenCheckableAdapter;
  /**
   * These stay null until the matching show call arrives, and the null checks in those calls rely
   * on that to tell whether the other list has come yet.
   */
  private List<CheckableProductViewBean> regimenProducts;
  private List<CheckableProductViewBean> recommendedProducts;

  @Override protected FragAN2SkinSummaryPres createFragmentPresenter() {
    return new FragAN2SkinSummaryPres(this, this.getPresentedActivity().getActivityPresenter());
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Nullable @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    this.fragAn2SkinSummaryBinding =
        DataBindingUtil.inflate(inflater, this.getLayoutResId(), container, false);

    // Tapping the picture and tapping its label both end in the presenter's enlargeImage.
    this.fragAn2SkinSummaryBinding.profilePicture.setOnClickListener(
        view -> this.getFragmentPresenter().enlargeImage());
    this.fragAn2SkinSummaryBinding.labelEnlargeImage.setOnClickListener(
        view -> this.getFragmentPresenter().enlargeImage());
    this.fragAn2SkinSummaryBinding.readMoreButton.setOnClickListener(
        view -> this.getFragmentPresenter().readMore());
    this.fragAn2SkinSummaryBinding.skinSummaryHeader.resultTitle.setText(
        TranslationsRepository.getInstance().getTranslation("skindiag.analyses.group.skintype"));

    // Both adapters get the presenter twice, as the more-info callback and as the checked
    // callback, so product taps and checkbox changes end in FragAN2SkinSummaryPres.
    this.rvRegimenCheckableAdapter =
        new RVProductCheckableAdapter(container.getContext(), this.getFragmentPresenter(),
            this.getFragmentPresenter());
    this.fragAn2SkinSummaryBinding.recyclerViewRegimenCheckable.setAdapter(
        rvRegimenCheckableAdapter);
    this.fragAn2SkinSummaryBinding.recyclerViewRegimenCheckable.addItemDecoration(
        new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));


    this.rvProductCheckableAdapter =
        new RVProductCheckableAdapter(container.getContext(), this.getFragmentPresenter(),
            this.getFragmentPresenter());
    this.fragAn2SkinSummaryBinding.recyclerViewProductsCheckable.setAdapter(
        rvProductCheckableAdapter);
    this.fragAn2SkinSummaryBinding.recyclerViewProductsCheckable.addItemDecoration(
        new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
    this.cancelSeekbarOnTouchEvent(fragAn2SkinSummaryBinding.detailedSummaryHeader.resultProgress);


    // Called last because the presenter answers synchronously through showMeasureInHeader, which
    // writes to the binding, so the binding and adapters must already exist.
    this.getFragmentPresenter().getAnalysisBeanForThisEvaluationSession();

    return this.fragAn2SkinSummaryBinding.getRoot();
  }

  @Override protected int getLayoutResId() {
    return R.layout.frag_an2_skin_summary;
  }

  @Override public void setUpTranslations() {

  }

  @Override public String getAdobeTag() {
    return "skin_summary";
  }

  @Override public void showRegimenList(List<CheckableProductViewBean> products) {
    // An empty list hides the regimen section through the binding flag, but the adapter still
    // receives the list.
    boolean regimenHasItems = products.size() > 0;
    this.fragAn2SkinSummaryBinding.setShowRegimen(regimenHasItems);
    this.rvRegimenCheckableAdapter.setProducts(products);
    this.regimenProducts = products;

    // Whichever list arrives second triggers logProductsAnalytics, since that method reads both
    // lists.
    if (this.recommendedProducts != null) {
      this.logProductsAnalytics();
    }
  }

  @Override public void showRecommandationList(List<CheckableProductViewBean> products) {
    boolean recommendationHasItems = products.size() > 0;
    this.fragAn2SkinSummaryBinding.setShowRecommended(recommendationHasItems);
    this.rvProductCheckableAdapter.setProducts(products);
    this.recommendedProducts = products;

    if (this.regimenProducts != null) {
      this.logProductsAnalytics();
    }
  }

  private void logProductsAnalytics() {
    // Merges SKUs from regimen then recommended, keeping first-seen order and skipping repeats:
    // regimen A, B and recommended B, C give A, B, C.
    List<String> synchronizedSkusShown = new ArrayList<>();
    for (CheckableProductViewBean productViewBean : this.regimenProducts) {
      if (!synchronizedSkusShown.contains(productViewBean.getSku())) {
        synchronizedSkusShown.add(productViewBean.getSku());
      }
    }
    for (CheckableProductViewBean productViewBean : this.recommendedProducts) {
      if (!synchronizedSkusShown.contains(productViewBean.getSku())) {
        synchronizedSkusShown.add(productViewBean.getSku());
      }
    }
  }

  @Override
  public void showMeasureInHeader(String skinTypeName, AnalysisCardBean analysisCardBean) {
    // Only the SKIN_TYPE measure uses the skin summary header; any other measure shows the
    // detailed header with its progress bar, and exactly one of the two is visible.
    boolean showSkinTypeSummary =
        analysisCardBean.getMeasure().equals(SkinAnalysisMeasure.SKIN_TYPE);

    fragAn2SkinSummaryBinding.skinSummaryHeader.getRoot()
        .setVisibility(showSkinTypeSummary ? View.VISIBLE : View.GONE);
    fragAn2SkinSummaryBinding.detailedSummaryHeader.getRoot()
        .setVisibility(showSkinTypeSummary ? View.GONE : View.VISIBLE);

    // The skin type name is set even when its header is hidden, and the binding gets the card bean
    // for its data-bound fields.
    this.fragAn2SkinSummaryBinding.skinSummaryHeader.resultType.setText(skinTypeName);
    fragAn2SkinSummaryBinding.setAnalysis(analysisCardBean);

    // A null image passes through toSquare unchanged and goes to Glide as null.
    Bitmap resultImage = this.toSquare(analysisCardBean.getImage());

    Glide.with(this)
        .load(resultImage)
        .apply(RequestOptions.circleCropTransform())
        .into(this.fragAn2SkinSummaryBinding.profilePicture);

    fragAn2SkinSummaryBinding.profileDescription.setText(
        analysisCardBean.getMeasure().shortDescription);
  }

  // Centers the image on a square background so the circle crop keeps the whole picture.
  private Bitmap toSquare(Bitmap image) {
    if (image != null) {
      // The square side is the larger dimension, so a 300 by 200 image gives a 300 by 300
      // background with dx 0 and dy 50, which centers it vertically.
      int dim = Math.max(image.getWidth(), image.getHeight());
      Bitmap background = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(background);
      // This fill color shows in the margins around a non-square image.
      canvas.drawColor(
          ContextCompat.getColor(this.getContext(), R.color.ss_background_evaluation_message));

      // Integer division rounds down, so an odd gap leaves the extra pixel on the right or bottom.
      int dx = (dim - image.getWidth()) / 2;
      int dy = (dim - image.getHeight()) / 2;

      canvas.drawBitmap(image, dx, dy, null);
      return background;
    }

    return image;
  }

  // Consumes all touches so the seek bar only displays the value.
  private void cancelSeekbarOnTouchEvent(SeekBar seekBar) {
    seekBar.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // Returning true marks the event consumed, so the SeekBar's own touch handling never runs.
        return true;
      }
    });
  }

}
