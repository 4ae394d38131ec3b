/*
 * Declares the typed holder for the common_result_card layout. It holds seven views, among them a
 * SeekBar, a title and three label views, plus three bindable variables: an AnalysisCardBean, a
 * card click callback and a seek-bar touch callback. Instances come from inflate, which builds the
 * layout, or from bind, which wraps an existing view tree from it; both return the subclass
 * registered for R.layout.common_result_card. The setters are abstract, so how each variable
 * reaches the views is decided by that subclass. The getters return the last stored value, or null
 * if none was stored.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnAnalysisCardClickCallback;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSeekBarTouchCallback;
import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

public abstract class CommonResultCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout resultData;

  @NonNull
  public final MKTextView resultDetails;

  @NonNull
  public final MKTextView resultLabelHigh;

  @NonNull
  public final MKTextView resultLabelLow;

  @NonNull
  public final MKTextView resultLabelMod;

  @NonNull
  public final SeekBar resultProgress;

  @NonNull
  public final TextView resultTitle;

  /**
   * Touch callback meant for the seek bar. It stays null unless a setter stores one.
   */
  @Bindable
  protected OnSeekBarTouchCallback mSeekbarListener;

  /**
   * Callback for clicks on the card. The getter hands it back unchanged, null until stored.
   */
  @Bindable
  protected OnAnalysisCardClickCallback mListener;

  /**
   * Card data. getAnalysis returns the stored reference itself, not a copy.
   */
  @Bindable
  protected AnalysisCardBean mAnalysis;

  /**
   * Each view is kept as passed, so subclasses must supply them in this argument order.
   */
  protected CommonResultCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout resultData, MKTextView resultDetails, MKTextView resultLabelHigh,
      MKTextView resultLabelLow, MKTextView resultLabelMod, SeekBar resultProgress,
      TextView resultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultData = resultData;
    this.resultDetails = resultDetails;
    this.resultLabelHigh = resultLabelHigh;
    this.resultLabelLow = resultLabelLow;
    this.resultLabelMod = resultLabelMod;
    this.resultProgress = resultProgress;
    this.resultTitle = resultTitle;
  }

  public abstract void setSeekbarListener(@Nullable OnSeekBarTouchCallback seekbarListener);

  @Nullable
  public OnSeekBarTouchCallback getSeekbarListener() {
    return mSeekbarListener;
  }

  public abstract void setListener(@Nullable OnAnalysisCardClickCallback listener);

  @Nullable
  public OnAnalysisCardClickCallback getListener() {
    return mListener;
  }

  public abstract void setAnalysis(@Nullable AnalysisCardBean analysis);

  @Nullable
  public AnalysisCardBean getAnalysis() {
    return mAnalysis;
  }

  @NonNull
  public static CommonResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent so adapters registered there apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the card to root immediately; false only borrows root's layout
    // params.
    return ViewDataBinding.<CommonResultCardBinding>inflateInternal(inflater, R.layout.common_result_card, root, attachToRoot, component);
  }

  @NonNull
  public static CommonResultCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the card's root gets no container layout params at inflate time.
    return ViewDataBinding.<CommonResultCardBinding>inflateInternal(inflater, R.layout.common_result_card, null, false, component);
  }

  public static CommonResultCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonResultCardBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for this layout id. The view must come from common_result_card for the
    // cast to be valid.
    return (CommonResultCardBinding)bind(component, view, R.layout.common_result_card);
  }
}
