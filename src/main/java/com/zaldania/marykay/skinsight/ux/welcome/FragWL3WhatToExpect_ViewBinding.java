/*
 * Fills the fragment's wl3_btn field from the inflated root, failing if the view is missing or not
 * a Button, and unbind clears that field again; unbinding twice throws IllegalStateException.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragWL3WhatToExpect_ViewBinding implements Unbinder {
  private FragWL3WhatToExpect target;

  public FragWL3WhatToExpect_ViewBinding(FragWL3WhatToExpect target, View source) {
    this.target = target;

    target.wl3_btn = Utils.findRequiredViewAsType(source, R.id.wl3_btn, "field 'wl3_btn'", Button.class);
  }

  @Override
  public void unbind() {
    FragWL3WhatToExpect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wl3_btn = null;
  }
}
