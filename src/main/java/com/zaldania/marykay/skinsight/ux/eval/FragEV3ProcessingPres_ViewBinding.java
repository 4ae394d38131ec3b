/*
 * Connects taps on processing_gif to FragEV3ProcessingPres.nextFragment through a debouncing click
 * listener; unbind detaches the listener and drops both references.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragEV3ProcessingPres_ViewBinding implements Unbinder {
  private FragEV3ProcessingPres target;

  private View view2131362102;

  public FragEV3ProcessingPres_ViewBinding(final FragEV3ProcessingPres target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no processing_gif; the message names the method
    // being bound.
    view = Utils.findRequiredView(source, R.id.processing_gif, "method 'nextFragment'");
    view2131362102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextFragment();
      }
    });
  }

  @Override
  public void unbind() {
    // Because unbind clears target, a second call throws instead of detaching again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
