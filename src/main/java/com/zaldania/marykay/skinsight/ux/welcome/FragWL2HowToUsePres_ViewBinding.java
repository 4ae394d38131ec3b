/*
 * Connects the second tutorial presenter's next method to clicks on the wl2_btn button and removes
 * that listener on unbind.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragWL2HowToUsePres_ViewBinding implements Unbinder {
  private FragWL2HowToUsePres target;

  private View wl2BtnView;

  public FragWL2HowToUsePres_ViewBinding(final FragWL2HowToUsePres target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wl2_btn, "method 'next'");
    wl2BtnView = view;
    // ButterKnife's debouncing listener drops further clicks until the main thread has handled the
    // current one, so a burst of taps delivered together calls next only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    wl2BtnView.setOnClickListener(null);
    wl2BtnView = null;
  }
}
