/*
 * Connects the third-screen presenter to its fragment's view: the constructor finds wl3_btn in the
 * given root, failing if it is absent, and routes its clicks to next(). unbind detaches that
 * listener and may run only once, since a second call throws.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragWL3WhatToExpectPres_ViewBinding implements Unbinder {
  private FragWL3WhatToExpectPres target;

  private View wl3BtnView;

  public FragWL3WhatToExpectPres_ViewBinding(final FragWL3WhatToExpectPres target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.wl3_btn, "method 'next'");
    wl3BtnView = view;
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

    // Removing the listener drops the button's reference to the presenter.
    wl3BtnView.setOnClickListener(null);
    wl3BtnView = null;
  }
}
