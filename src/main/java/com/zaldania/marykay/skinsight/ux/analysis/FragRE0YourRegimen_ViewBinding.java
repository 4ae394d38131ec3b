/*
 * Binds the regimen fragment's RecyclerView field from the inflated view and clears it on unbind.
 * findRequiredViewAsType fails when no view with that ID exists or it is not a RecyclerView.
 * unbind works once only.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragRE0YourRegimen_ViewBinding implements Unbinder {
  private FragRE0YourRegimen target;

  public FragRE0YourRegimen_ViewBinding(FragRE0YourRegimen target, View source) {
    this.target = target;

    target.recyclerViewRegimenCategory = Utils.findRequiredViewAsType(source, R.id.recyclerViewRegimenCategory, "field 'recyclerViewRegimenCategory'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FragRE0YourRegimen target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewRegimenCategory = null;
  }
}
