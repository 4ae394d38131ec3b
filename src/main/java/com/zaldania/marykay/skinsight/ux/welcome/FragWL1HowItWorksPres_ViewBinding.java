/*
 * Wires the first tutorial presenter to its layout: the button found by id calls next on click,
 * and unbind detaches that listener again.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragWL1HowItWorksPres_ViewBinding implements Unbinder {
  private FragWL1HowItWorksPres target;

  private View wl1BtnView;

  public FragWL1HowItWorksPres_ViewBinding(final FragWL1HowItWorksPres target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id; the text names the handler method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.wl1_btn, "method 'next'");
    wl1BtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    wl1BtnView.setOnClickListener(null);
    wl1BtnView = null;
  }
}
