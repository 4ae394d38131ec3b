/*
 * Connects the before-you-begin presenter to its fragment's view: the constructor requires
 * before_you_begin_btn in the given root and routes its clicks, through a debouncing listener, to
 * letsBegin(). unbind clears that listener and the stored view, and a second unbind throws.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragWL4BeforeYouBeginPres_ViewBinding implements Unbinder {
  private FragWL4BeforeYouBeginPres target;

  private View beforeYouBeginBtnView;

  public FragWL4BeforeYouBeginPres_ViewBinding(final FragWL4BeforeYouBeginPres target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.before_you_begin_btn, "method 'letsBegin'");
    beforeYouBeginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.letsBegin();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind hit the check above.
    target = null;

    beforeYouBeginBtnView.setOnClickListener(null);
    beforeYouBeginBtnView = null;
  }
}
