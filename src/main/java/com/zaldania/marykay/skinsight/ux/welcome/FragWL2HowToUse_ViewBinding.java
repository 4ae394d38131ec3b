/*
 * Assigns the second tutorial fragment's label and button from the layout and sets both fields
 * back to null on unbind.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragWL2HowToUse_ViewBinding implements Unbinder {
  private FragWL2HowToUse target;

  public FragWL2HowToUse_ViewBinding(FragWL2HowToUse target, View source) {
    this.target = target;

    target.wl2_label = Utils.findRequiredViewAsType(source, R.id.wl2_label, "field 'wl2_label'", TextView.class);
    target.wl2_btn = Utils.findRequiredViewAsType(source, R.id.wl2_btn, "field 'wl2_btn'", Button.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after this.target is nulled; a second
    // unbind then throws instead.
    FragWL2HowToUse target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wl2_label = null;
    target.wl2_btn = null;
  }
}
