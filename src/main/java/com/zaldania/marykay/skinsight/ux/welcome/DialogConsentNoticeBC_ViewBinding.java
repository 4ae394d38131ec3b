/*
 * Connects a DialogConsentNoticeBC to its inflated views in ButterKnife's style. The constructor
 * stores the ev5_btn_next Button in the target's nextButton field. It also puts a debouncing click
 * listener on the option_consent view that casts the clicked view to RadioButton and passes it to
 * consentSelected. unbind reverses both steps and may run only once.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class DialogConsentNoticeBC_ViewBinding implements Unbinder {
    private DialogConsentNoticeBC target;

    private View view7f0a0120;

    @UiThread
    public DialogConsentNoticeBC_ViewBinding(final DialogConsentNoticeBC target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is missing from the layout or the view is not
        // a Button.
        target.nextButton = Utils.findRequiredViewAsType(source, R.id.ev5_btn_next, "field 'nextButton'", Button.class);
        view = Utils.findRequiredView(source, R.id.option_consent, "method 'consentSelected'");
        view7f0a0120 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.consentSelected(Utils.castParam(p0, "doClick", 0, "consentSelected", 0, RadioButton.class));
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogConsentNoticeBC target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nextButton = null;

        // Removing the listener breaks the view's reference to the anonymous listener, which holds
        // the target.
        view7f0a0120.setOnClickListener(null);
        view7f0a0120 = null;
    }
}
