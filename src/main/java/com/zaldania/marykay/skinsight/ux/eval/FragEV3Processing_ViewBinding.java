/*
 * Binds processing_gif and processing_message from the inflated view into FragEV3Processing's
 * fields, and unbind sets both back to null.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragEV3Processing_ViewBinding implements Unbinder {
  private FragEV3Processing target;

  public FragEV3Processing_ViewBinding(FragEV3Processing target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not an ImageView, so both fields are
    // set once construction finishes.
    target.processing_gif = Utils.findRequiredViewAsType(source, R.id.processing_gif, "field 'processing_gif'", ImageView.class);
    target.processing_message = Utils.findRequiredViewAsType(source, R.id.processing_message, "field 'processing_message'", ImageView.class);
  }

  @Override
  public void unbind() {
    FragEV3Processing target = this.target;
    // Because unbind clears target, a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.processing_gif = null;
    target.processing_message = null;
  }
}
