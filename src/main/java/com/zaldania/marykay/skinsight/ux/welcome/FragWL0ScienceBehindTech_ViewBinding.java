/*
 * Binds the science screen's label field to the TextView with id wl0_label under the given root,
 * and sets the field back to null on unbind.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragWL0ScienceBehindTech_ViewBinding implements Unbinder {
  private FragWL0ScienceBehindTech target;

  public FragWL0ScienceBehindTech_ViewBinding(FragWL0ScienceBehindTech target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not a TextView.
    target.wl0_label = Utils.findRequiredViewAsType(source, R.id.wl0_label, "field 'wl0_label'", TextView.class);
  }

  @Override
  public void unbind() {
    FragWL0ScienceBehindTech target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wl0_label = null;
  }
}
