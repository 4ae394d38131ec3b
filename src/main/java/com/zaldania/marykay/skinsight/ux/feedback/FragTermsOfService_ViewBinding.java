/*
 * Binds the terms fragment's WebView field to the view with id termsOfService_webView and nulls it
 * on unbind. The lookup throws if the view is absent or is not a WebView. unbind throws on a
 * second call because target is cleared first.
 */
package com.zaldania.marykay.skinsight.ux.feedback;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragTermsOfService_ViewBinding implements Unbinder {
  private FragTermsOfService target;

  public FragTermsOfService_ViewBinding(FragTermsOfService target, View source) {
    this.target = target;

    target.termsOfServiceView = Utils.findRequiredViewAsType(source, R.id.termsOfService_webView, "field 'termsOfServiceView'", WebView.class);
  }

  @Override
  public void unbind() {
    FragTermsOfService target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsOfServiceView = null;
  }
}
