/*
 * Binds the login presenter's three click handlers, consultant, customer and chooseLanguage, to
 * the consultant button, the customer button and the language link found in the layout. On unbind
 * it removes each listener and drops each view.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class Frag01LoginScreenPres_ViewBinding implements Unbinder {
  private Frag01LoginScreenPres target;

  private View consultantBtnView;

  private View customerBtnView;

  private View languageLinkView;

  public Frag01LoginScreenPres_ViewBinding(final Frag01LoginScreenPres target, View source) {
    this.target = target;

    // One local is reused for each lookup; the fields keep each view so unbind can reach it later.
    View view;
    view = Utils.findRequiredView(source, R.id.login_consultant_btn, "method 'consultant'");
    consultantBtnView = view;
    // Each listener is a debouncing one, which ignores further clicks on any of them until the
    // main thread has handled the current one, so one burst of taps cannot start both the
    // consultant and the customer paths.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consultant();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_customer_btn, "method 'customer'");
    customerBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customer();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_language_link, "method 'chooseLanguage'");
    languageLinkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chooseLanguage();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    consultantBtnView.setOnClickListener(null);
    consultantBtnView = null;
    customerBtnView.setOnClickListener(null);
    customerBtnView = null;
    languageLinkView.setOnClickListener(null);
    languageLinkView = null;
  }
}
