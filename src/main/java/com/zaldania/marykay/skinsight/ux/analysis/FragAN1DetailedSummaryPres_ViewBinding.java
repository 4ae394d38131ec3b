/*
 * Wires the more_info_card view of a FragAN1DetailedSummaryPres target so that a click calls its
 * moreInformationAboutYourAnalysis method. unbind later detaches that listener and drops both
 * references, and it may run only once.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragAN1DetailedSummaryPres_ViewBinding implements Unbinder {
  private FragAN1DetailedSummaryPres target;

  private View view7f0a0110;

  public FragAN1DetailedSummaryPres_ViewBinding(final FragAN1DetailedSummaryPres target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails at once if the layout has no more_info_card, and the string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.more_info_card, "method 'moreInformationAboutYourAnalysis'");
    view7f0a0110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.moreInformationAboutYourAnalysis();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a0110.setOnClickListener(null);
    view7f0a0110 = null;
  }
}
