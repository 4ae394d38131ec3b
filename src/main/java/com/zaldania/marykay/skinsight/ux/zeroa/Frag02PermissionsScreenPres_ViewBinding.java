/*
 * Calls the permissions presenter's allow method on clicks of the allow button, through a
 * debouncing listener, and removes that listener on unbind.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class Frag02PermissionsScreenPres_ViewBinding implements Unbinder {
  private Frag02PermissionsScreenPres target;

  private View allowBtnView;

  public Frag02PermissionsScreenPres_ViewBinding(final Frag02PermissionsScreenPres target, View source) {
    this.target = target;

    View view;
    // The description names the handler method, so a missing button id fails with a message that
    // points to it.
    view = Utils.findRequiredView(source, R.id.permissions_allow_btn, "method 'allow'");
    allowBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.allow();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a repeat unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    allowBtnView.setOnClickListener(null);
    allowBtnView = null;
  }
}
