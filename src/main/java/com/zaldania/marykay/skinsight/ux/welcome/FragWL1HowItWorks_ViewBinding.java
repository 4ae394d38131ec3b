/*
 * Fills the tutorial fragment's label and button fields from the given layout and sets them back
 * to null on unbind, so the fragment keeps no views after release.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragWL1HowItWorks_ViewBinding implements Unbinder {
  private FragWL1HowItWorks target;

  public FragWL1HowItWorks_ViewBinding(FragWL1HowItWorks target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the stated class.
    target.wl1_label = Utils.findRequiredViewAsType(source, R.id.wl1_label, "field 'wl1_label'", TextView.class);
    target.wl1_btn = Utils.findRequiredViewAsType(source, R.id.wl1_btn, "field 'wl1_btn'", Button.class);
  }

  @Override
  public void unbind() {
    FragWL1HowItWorks target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wl1_label = null;
    target.wl1_btn = null;
  }
}
