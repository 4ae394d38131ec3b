/*
 * Binds the feedback fragment's WebView field to the view with id feedback_webView and clears it
 * on unbind. The constructor throws if that view is missing or is not a WebView, and a second
 * unbind throws because target is nulled first.
 */
package com.zaldania.marykay.skinsight.ux.feedback;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragFeedback_ViewBinding implements Unbinder {
  private FragFeedback target;

  public FragFeedback_ViewBinding(FragFeedback target, View source) {
    this.target = target;

    target.feedbackView = Utils.findRequiredViewAsType(source, R.id.feedback_webView, "field 'feedbackView'", WebView.class);
  }

  @Override
  public void unbind() {
    FragFeedback target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackView = null;
  }
}
