/*
 * Binds the FAQ fragment's WebView field to the view with id faq_webView under the given root, and
 * sets the field back to null on unbind.
 */
package com.zaldania.marykay.skinsight.ux.faq;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragFAQ_ViewBinding implements Unbinder {
  private FragFAQ target;

  public FragFAQ_ViewBinding(FragFAQ target, View source) {
    this.target = target;

    // Throws, naming the field, when the id is missing or the view is not a WebView.
    target.faqView = Utils.findRequiredViewAsType(source, R.id.faq_webView, "field 'faqView'", WebView.class);
  }

  @Override
  public void unbind() {
    FragFAQ target = this.target;
    // Only the first unbind succeeds; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faqView = null;
  }
}
