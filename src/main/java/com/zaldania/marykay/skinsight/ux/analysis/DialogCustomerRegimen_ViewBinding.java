/*
 * Wires DialogCustomerRegimen's header, title and text views and its next button from an inflated
 * view, and undoes that wiring in unbind.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class DialogCustomerRegimen_ViewBinding implements Unbinder {
  private DialogCustomerRegimen target;

  private View btnDialogNextView;

  public DialogCustomerRegimen_ViewBinding(final DialogCustomerRegimen target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type.
    target.header_dialog = Utils.findRequiredViewAsType(source, R.id.header_dialog, "field 'header_dialog'", LinearLayout.class);
    target.title_dialog = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'title_dialog'", TextView.class);
    target.text_dialog = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'text_dialog'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_dialog_next, "method 'OnNext'");
    btnDialogNextView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap does not
    // call OnNext twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogCustomerRegimen target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_dialog = null;
    target.title_dialog = null;
    target.text_dialog = null;

    btnDialogNextView.setOnClickListener(null);
    btnDialogNextView = null;
  }
}
