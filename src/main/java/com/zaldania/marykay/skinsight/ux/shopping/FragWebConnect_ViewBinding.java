/*
 * Connects FragWebConnect's webView field to the R.id.webView view of the inflated layout and
 * clears the field on unbind. If the layout lacks that view, findRequiredViewAsType fails in the
 * constructor.
 */
package com.zaldania.marykay.skinsight.ux.shopping;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragWebConnect_ViewBinding implements Unbinder {
	private FragWebConnect target;

	public FragWebConnect_ViewBinding(FragWebConnect target, View source) {
		this.target = target;

		target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
	}

	@Override
	public void unbind() {
		FragWebConnect target = this.target;
		// The target is nulled on the first unbind, so a second unbind throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.webView = null;
	}
}
