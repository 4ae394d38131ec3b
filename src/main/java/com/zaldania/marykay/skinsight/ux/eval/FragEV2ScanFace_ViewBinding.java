/*
 * Looks up the revert button in the fragment's view and stores it in FragEV2ScanFace.buttonRevert;
 * unbind clears that field and throws if called a second time.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragEV2ScanFace_ViewBinding implements Unbinder {
  private FragEV2ScanFace target;

  public FragEV2ScanFace_ViewBinding(FragEV2ScanFace target, View source) {
    this.target = target;

    // The lookup throws if the view is missing or is not a Button, so the field is set once
    // construction finishes.
    target.buttonRevert = Utils.findRequiredViewAsType(source, R.id.button_revert, "field 'buttonRevert'", Button.class);
  }

  @Override
  public void unbind() {
    FragEV2ScanFace target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonRevert = null;
  }
}
