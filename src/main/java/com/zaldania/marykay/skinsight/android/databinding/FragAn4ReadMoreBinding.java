/*
 * Exposes the description text views, header frame and two nested header bindings of the
 * frag_an4_read_more layout as public final fields, with one bound AnalysisCardBean. getAnalysis
 * reads the stored value, and an abstract setter is left for a subclass to implement. The static
 * inflate and bind factories delegate to ViewDataBinding, and the overloads without a component
 * use DataBindingUtil.getDefaultComponent().
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

public abstract class FragAn4ReadMoreBinding extends ViewDataBinding {
  @NonNull
  public final MKTextView analysisDescription;

  @NonNull
  public final MKTextView analysisDescriptionTitle;

  @NonNull
  public final CommonDetailedSummaryHeaderBinding detailedSummaryHeader;

  @NonNull
  public final FrameLayout headerFrame;

  @NonNull
  public final SkinTypeSummaryHeaderBinding skinSummaryHeader;

  /**
   * getAnalysis returns this as stored, which is null before any setAnalysis call.
   */
  @Bindable
  protected AnalysisCardBean mAnalysis;

  /**
   * Views arrive already located by a subclass in this parameter order; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragAn4ReadMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MKTextView analysisDescription, MKTextView analysisDescriptionTitle,
      CommonDetailedSummaryHeaderBinding detailedSummaryHeader, FrameLayout headerFrame,
      SkinTypeSummaryHeaderBinding skinSummaryHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.analysisDescription = analysisDescription;
    this.analysisDescriptionTitle = analysisDescriptionTitle;
    this.detailedSummaryHeader = detailedSummaryHeader;
    this.headerFrame = headerFrame;
    this.skinSummaryHeader = skinSummaryHeader;
  }

  /**
   * Abstract so the implementation decides how a change is recorded; getAnalysis below only
   * returns the stored field.
   */
  public abstract void setAnalysis(@Nullable AnalysisCardBean analysis);

  @Nullable
  public AnalysisCardBean getAnalysis() {
    return mAnalysis;
  }

  /**
   * Inflates using root's layout params; with attachToRoot true the new view is also added to
   * root.
   */
  @NonNull
  public static FragAn4ReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAn4ReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragAn4ReadMoreBinding>inflateInternal(inflater, R.layout.frag_an4_read_more, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, using the default component.
   */
  @NonNull
  public static FragAn4ReadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragAn4ReadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragAn4ReadMoreBinding>inflateInternal(inflater, R.layout.frag_an4_read_more, null, false, component);
  }

  public static FragAn4ReadMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view of this layout that is already inflated and casts the returned binding to this
   * type.
   */
  @Deprecated
  public static FragAn4ReadMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragAn4ReadMoreBinding)bind(component, view, R.layout.frag_an4_read_more);
  }
}
