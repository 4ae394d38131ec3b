/*
 * Fills the save-analysis fragment's name input, save button and loading frame fields from the
 * inflated view, and wires the close button to closeView. unbind nulls those fields and the close
 * listener, so the fragment keeps no views afterwards. Each lookup is required, so a layout
 * missing any of the four ids fails at bind time.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragSA1SaveAnalysis_ViewBinding implements Unbinder {
  private FragSA1SaveAnalysis target;

  private View closeBtnView;

  public FragSA1SaveAnalysis_ViewBinding(final FragSA1SaveAnalysis target, View source) {
    this.target = target;

    View view;
    target.saveAnalysisNameInput = Utils.findRequiredViewAsType(source, R.id.save_analysis_name_input, "field 'saveAnalysisNameInput'", TextView.class);
    // The save button is only stored as a field here. Its click goes to the presenter through
    // FragSA1SaveAnalysisPres_ViewBinding.
    target.saveAnalysisBtn = Utils.findRequiredViewAsType(source, R.id.save_analysis_button, "field 'saveAnalysisBtn'", Button.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loadingFrame, "field 'loadingLayout'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeView'");
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeView();
      }
    });
  }

  @Override
  public void unbind() {
    FragSA1SaveAnalysis target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.saveAnalysisNameInput = null;
    target.saveAnalysisBtn = null;
    target.loadingLayout = null;

    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
  }
}
