/*
 * Wires the revert button in the inflated layout to FragEV2ScanFacePres.revertButtonClick through
 * a debouncing click listener; unbind removes the listener and drops both references.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragEV2ScanFacePres_ViewBinding implements Unbinder {
  private FragEV2ScanFacePres target;

  private View view2131361890;

  public FragEV2ScanFacePres_ViewBinding(final FragEV2ScanFacePres target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no button_revert; the message names the method
    // being bound.
    view = Utils.findRequiredView(source, R.id.button_revert, "method 'revertButtonClick'");
    view2131361890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.revertButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Because unbind clears target, a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131361890.setOnClickListener(null);
    view2131361890 = null;
  }
}
