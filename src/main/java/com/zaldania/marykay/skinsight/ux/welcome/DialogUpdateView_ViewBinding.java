/*
 * Binds a DialogUpdateView to its inflated views in ButterKnife's style. The constructor fills the
 * header, title, text and back-button fields. It routes clicks on the back and update buttons
 * through debouncing listeners to OnBack and OnNext. unbind nulls the four fields and detaches
 * both listeners, and throws if it has already run.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class DialogUpdateView_ViewBinding implements Unbinder {
    private DialogUpdateView target;

    private View view7f0a005a;

    private View view7f0a005d;

    @UiThread
    public DialogUpdateView_ViewBinding(final DialogUpdateView target, View source) {
        this.target = target;

        View view;
        target.header_dialog = Utils.findRequiredViewAsType(source, R.id.header_dialog, "field 'header_dialog'", LinearLayout.class);
        target.title_dialog = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'title_dialog'", TextView.class);
        target.text_dialog = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'text_dialog'", TextView.class);
        // The back button is both a field and a click target, so it is looked up once as a plain
        // View, cast to TextView for the field, and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.btn_dialog_back, "field 'back_button' and method 'OnBack'");
        target.back_button = Utils.castView(view, R.id.btn_dialog_back, "field 'back_button'", TextView.class);
        view7f0a005a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnBack(p0);
            }
        });
        // The update button has only a click method, so no field on the target receives it.
        view = Utils.findRequiredView(source, R.id.btn_dialog_update, "method 'OnNext'");
        view7f0a005d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnNext(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogUpdateView target = this.target;
        // Clearing target first makes any later unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.header_dialog = null;
        target.title_dialog = null;
        target.text_dialog = null;
        target.back_button = null;

        // Each stored view loses its listener before the reference is dropped, so neither view
        // keeps the dialog reachable.
        view7f0a005a.setOnClickListener(null);
        view7f0a005a = null;
        view7f0a005d.setOnClickListener(null);
        view7f0a005d = null;
    }
}
