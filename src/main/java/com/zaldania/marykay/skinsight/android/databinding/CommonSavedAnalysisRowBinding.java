/*
 * Declares typed view references and two bindable variables for the saved analysis row layout.
 * Subclasses supply the setters, and the getters return the protected fields those setters write.
 * Every static inflate and bind method ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.common_saved_analysis_row.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnSavedAnalysisClickCallback;
import com.zaldania.marykay.skinsight.ux.analysis.SavedAnalysisBean;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

public abstract class CommonSavedAnalysisRowBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final ConstraintLayout foreground;

  @NonNull
  public final TextView savedAnalysisName;

  @NonNull
  public final MKTextView savedAnalysysDay;

  @NonNull
  public final MKTextView savedAnalysysExpiry;

  /**
   * Written by the subclass setter; getSavedAnalysis returns it as stored, including null.
   */
  @Bindable
  protected SavedAnalysisBean mSavedAnalysis;

  @Bindable
  protected OnSavedAnalysisClickCallback mOnSavedAnalysisClickCallback;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The five views arrive already resolved from
   * the layout and are kept final, so they cannot be replaced after construction.
   */
  protected CommonSavedAnalysisRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout background, ConstraintLayout foreground, TextView savedAnalysisName,
      MKTextView savedAnalysysDay, MKTextView savedAnalysysExpiry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.foreground = foreground;
    this.savedAnalysisName = savedAnalysisName;
    this.savedAnalysysDay = savedAnalysysDay;
    this.savedAnalysysExpiry = savedAnalysysExpiry;
  }

  public abstract void setSavedAnalysis(@Nullable SavedAnalysisBean savedAnalysis);

  @Nullable
  public SavedAnalysisBean getSavedAnalysis() {
    return mSavedAnalysis;
  }

  public abstract void setOnSavedAnalysisClickCallback(
      @Nullable OnSavedAnalysisClickCallback onSavedAnalysisClickCallback);

  @Nullable
  public OnSavedAnalysisClickCallback getOnSavedAnalysisClickCallback() {
    return mOnSavedAnalysisClickCallback;
  }

  @NonNull
  public static CommonSavedAnalysisRowBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Uses the default DataBindingComponent held by DataBindingUtil. parent is @NonNull here,
    // while the four-argument form accepts null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSavedAnalysisRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<CommonSavedAnalysisRowBinding>inflateInternal(inflater, R.layout.common_saved_analysis_row, parent, attachToParent, component);
  }

  @NonNull
  public static CommonSavedAnalysisRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonSavedAnalysisRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToParent false, the row comes back detached, and the caller
    // must add it to a container.
    return ViewDataBinding.<CommonSavedAnalysisRowBinding>inflateInternal(inflater, R.layout.common_saved_analysis_row, null, false, component);
  }

  @NonNull
  public static CommonSavedAnalysisRowBinding bind(@NonNull View view) {
    // Expects a view inflated from common_saved_analysis_row, and uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonSavedAnalysisRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (CommonSavedAnalysisRowBinding)bind(component, view, R.layout.common_saved_analysis_row);
  }
}
