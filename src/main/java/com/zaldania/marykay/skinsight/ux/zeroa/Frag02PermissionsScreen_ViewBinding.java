/*
 * Assigns the permissions fragment's title text and allow button from the layout, checking each
 * view's class, and clears both fields on unbind.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class Frag02PermissionsScreen_ViewBinding implements Unbinder {
  private Frag02PermissionsScreen target;

  public Frag02PermissionsScreen_ViewBinding(Frag02PermissionsScreen target, View source) {
    this.target = target;

    target.permissionsTitle = Utils.findRequiredViewAsType(source, R.id.permissions_title_text, "field 'permissionsTitle'", TextView.class);
    target.allowBtn = Utils.findRequiredViewAsType(source, R.id.permissions_allow_btn, "field 'allowBtn'", Button.class);
  }

  @Override
  public void unbind() {
    // Read into a local first because this.target is nulled before the fields are cleared; that
    // null makes a second unbind throw.
    Frag02PermissionsScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.permissionsTitle = null;
    target.allowBtn = null;
  }
}
