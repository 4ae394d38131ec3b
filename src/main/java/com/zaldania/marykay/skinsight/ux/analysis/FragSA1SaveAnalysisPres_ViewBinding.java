/*
 * Wires the presenter's saveAnalysis to the save button through ButterKnife's
 * DebouncingOnClickListener, so a quick burst of taps does not start several saves. unbind
 * detaches the listener and clears both references, and a second unbind throws.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragSA1SaveAnalysisPres_ViewBinding implements Unbinder {
  private FragSA1SaveAnalysisPres target;

  private View saveAnalysisButtonView;

  public FragSA1SaveAnalysisPres_ViewBinding(final FragSA1SaveAnalysisPres target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no save_analysis_button.
    view = Utils.findRequiredView(source, R.id.save_analysis_button, "method 'saveAnalysis'");
    saveAnalysisButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveAnalysis();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    saveAnalysisButtonView.setOnClickListener(null);
    saveAnalysisButtonView = null;
  }
}
