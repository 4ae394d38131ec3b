/*
 * Typed handle for the common_detailed_summary_header layout. It holds the title text, the
 * progress bar and the three MKTextView labels from that layout, plus the AnalysisCardBean that
 * feeds them. Every inflate and bind overload ends in the library's inflateInternal or bind with
 * the same layout id. The overloads without a component argument fill in DataBindingUtil's default
 * component. Storing a new bean and pushing it to the views is left to the subclass's setAnalysis;
 * getAnalysis only reads the field back.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

public abstract class CommonDetailedSummaryHeaderBinding extends ViewDataBinding {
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
   * Bean last handed to setAnalysis. It stays null until then, and the views show whatever the
   * subclass writes for a null bean.
   */
  @Bindable
  protected AnalysisCardBean mAnalysis;

  protected CommonDetailedSummaryHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MKTextView resultLabelHigh, MKTextView resultLabelLow,
      MKTextView resultLabelMod, SeekBar resultProgress, TextView resultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultLabelHigh = resultLabelHigh;
    this.resultLabelLow = resultLabelLow;
    this.resultLabelMod = resultLabelMod;
    this.resultProgress = resultProgress;
    this.resultTitle = resultTitle;
  }

  /**
   * Implementations store the bean, mark it changed and schedule a rebind; null is accepted.
   */
  public abstract void setAnalysis(@Nullable AnalysisCardBean analysis);

  @Nullable
  public AnalysisCardBean getAnalysis() {
    return mAnalysis;
  }

  @NonNull
  public static CommonDetailedSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, so the standard LayoutInflater attach rule applies:
    // with attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDetailedSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonDetailedSummaryHeaderBinding>inflateInternal(inflater, R.layout.common_detailed_summary_header, root, attachToRoot, component);
  }

  @NonNull
  public static CommonDetailedSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonDetailedSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and has
    // no parent layout parameters.
    return ViewDataBinding.<CommonDetailedSummaryHeaderBinding>inflateInternal(inflater, R.layout.common_detailed_summary_header, null, false, component);
  }

  public static CommonDetailedSummaryHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonDetailedSummaryHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated common_detailed_summary_header, since the cast
    // expects this layout's binding for that id.
    return (CommonDetailedSummaryHeaderBinding)bind(component, view, R.layout.common_detailed_summary_header);
  }
}
