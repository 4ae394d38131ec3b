/*
 * Sets the activity's toolbar field from its layout and clears it on unbind.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class ZeroActivity_ViewBinding implements Unbinder {
  private ZeroActivity target;

  public ZeroActivity_ViewBinding(ZeroActivity target) {
    // Without an explicit root, the window's decor view is searched, so this must run after the
    // activity's content view is set or the toolbar lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public ZeroActivity_ViewBinding(ZeroActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ZeroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
  }
}
