/*
 * Declares the results overview screen's binding: a partner label, one skin type card and four
 * common result cards, each held as its own nested binding. It also holds bindable variables for
 * two callbacks and five card beans. Subclasses implement the setters, and the getters return the
 * protected fields. The static inflate and bind methods route to ViewDataBinding with
 * R.layout.frag_an0_resultsoverview.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnAnalysisCardClickCallback;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSeekBarTouchCallback;
import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;

public abstract class FragAn0ResultsoverviewBinding extends ViewDataBinding {
  @NonNull
  public final TextView partnerLabel;

  /**
   * Each card is a full binding of its own, so its variables can be set on it directly through
   * setVariable.
   */
  @NonNull
  public final CommonResultCardBinding resultCardEyes;

  @NonNull
  public final SkinTypeResultCardBinding resultCardSkinType;

  @NonNull
  public final CommonResultCardBinding resultCardTexture;

  @NonNull
  public final CommonResultCardBinding resultCardUnevenSkinTone;

  @NonNull
  public final CommonResultCardBinding resultCardWrinkles;

  /**
   * mCardAction and mSeekbarAction are single callbacks for the whole screen, while each card gets
   * its own bean field below.
   */
  @Bindable
  protected OnAnalysisCardClickCallback mCardAction;

  @Bindable
  protected OnSeekBarTouchCallback mSeekbarAction;

  /**
   * All five beans share AnalysisCardBean, even though the skin type card is a different binding
   * class from the other four.
   */
  @Bindable
  protected AnalysisCardBean mSkintypeBean;

  @Bindable
  protected AnalysisCardBean mUnevenskintoneBean;

  @Bindable
  protected AnalysisCardBean mTextureBean;

  @Bindable
  protected AnalysisCardBean mEyesBean;

  @Bindable
  protected AnalysisCardBean mWrinklesBean;

  /**
   * The nested card bindings are passed in already built and are stored final.
   */
  protected FragAn0ResultsoverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView partnerLabel, CommonResultCardBinding resultCardEyes,
      SkinTypeResultCardBinding resultCardSkinType, CommonResultCardBinding resultCardTexture,
      CommonResultCardBinding resultCardUnevenSkinTone,
      CommonResultCardBinding resultCardWrinkles) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partnerLabel = partnerLabel;
    this.resultCardEyes = resultCardEyes;
    this.resultCardSkinType = resultCardSkinType;
    this.resultCardTexture = resultCardTexture;
    this.resultCardUnevenSkinTone = resultCardUnevenSkinTone;
    this.resultCardWrinkles = resultCardWrinkles;
  }

  public abstract void setCardAction(@Nullable OnAnalysisCardClickCallback cardAction);

  @Nullable
  public OnAnalysisCardClickCallback getCardAction() {
    return mCardAction;
  }

  public abstract void setSeekbarAction(@Nullable OnSeekBarTouchCallback seekbarAction);

  @Nullable
  public OnSeekBarTouchCallback getSeekbarAction() {
    return mSeekbarAction;
  }

  public abstract void setSkintypeBean(@Nullable AnalysisCardBean skintypeBean);

  @Nullable
  public AnalysisCardBean getSkintypeBean() {
    return mSkintypeBean;
  }

  public abstract void setUnevenskintoneBean(@Nullable AnalysisCardBean unevenskintoneBean);

  @Nullable
  public AnalysisCardBean getUnevenskintoneBean() {
    return mUnevenskintoneBean;
  }

  public abstract void setTextureBean(@Nullable AnalysisCardBean textureBean);

  @Nullable
  public AnalysisCardBean getTextureBean() {
    return mTextureBean;
  }

  public abstract void setEyesBean(@Nullable AnalysisCardBean eyesBean);

  @Nullable
  public AnalysisCardBean getEyesBean() {
    return mEyesBean;
  }

  public abstract void setWrinklesBean(@Nullable AnalysisCardBean wrinklesBean);

  @Nullable
  public AnalysisCardBean getWrinklesBean() {
    return mWrinklesBean;
  }

  @NonNull
  public static FragAn0ResultsoverviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Fills in the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAn0ResultsoverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragAn0ResultsoverviewBinding>inflateInternal(inflater, R.layout.frag_an0_resultsoverview, parent, attachToParent, component);
  }

  @NonNull
  public static FragAn0ResultsoverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAn0ResultsoverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attachToParent return a detached root for the caller to place.
    return ViewDataBinding.<FragAn0ResultsoverviewBinding>inflateInternal(inflater, R.layout.frag_an0_resultsoverview, null, false, component);
  }

  @NonNull
  public static FragAn0ResultsoverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragAn0ResultsoverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from frag_an0_resultsoverview; the result is cast to this type.
    return (FragAn0ResultsoverviewBinding)bind(component, view, R.layout.frag_an0_resultsoverview);
  }
}
