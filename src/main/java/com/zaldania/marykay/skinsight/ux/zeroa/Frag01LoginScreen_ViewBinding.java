/*
 * Gives the login fragment its info text, two buttons and language link from the layout, each
 * looked up by id and checked against its class, and sets all four to null on unbind.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class Frag01LoginScreen_ViewBinding implements Unbinder {
  private Frag01LoginScreen target;

  public Frag01LoginScreen_ViewBinding(Frag01LoginScreen target, View source) {
    this.target = target;

    // A missing id or a view of another class throws IllegalStateException naming the field, so a
    // layout change shows up here at bind time.
    target.loginInfo = Utils.findRequiredViewAsType(source, R.id.login_info, "field 'loginInfo'", TextView.class);
    target.consultantBtn = Utils.findRequiredViewAsType(source, R.id.login_consultant_btn, "field 'consultantBtn'", Button.class);
    target.customerBtn = Utils.findRequiredViewAsType(source, R.id.login_customer_btn, "field 'customerBtn'", Button.class);
    target.languageLink = Utils.findRequiredViewAsType(source, R.id.login_language_link, "field 'languageLink'", TextView.class);
  }

  @Override
  public void unbind() {
    Frag01LoginScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginInfo = null;
    target.consultantBtn = null;
    target.customerBtn = null;
    target.languageLink = null;
  }
}
