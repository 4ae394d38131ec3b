/*
 * Binds the view with id webView into the login web-view presenter's webView field and clears it
 * on unbind; a missing id, or a view that is not a WebView, throws at bind time.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class Frag04WebViewLoginScreenPres_ViewBinding implements Unbinder {
  private Frag04WebViewLoginScreenPres target;

  public Frag04WebViewLoginScreenPres_ViewBinding(Frag04WebViewLoginScreenPres target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    Frag04WebViewLoginScreenPres target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
