/*
 * Wires a rate-app dialog's header, title and text views to its fields and connects its back and
 * next buttons to its OnBack and OnNext handlers. The constructor does all lookups at once, and
 * unbind undoes them. The two button views are kept in fields only so unbind can detach their
 * listeners later. unbind may run once; a second call throws because target is already null.
 */
package com.zaldania.marykay.skinsight.ux.feedback;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class DialogRateApplication_ViewBinding implements Unbinder {
  private DialogRateApplication target;

  private View btnDialogBackView;

  private View btnDialogNextView;

  public DialogRateApplication_ViewBinding(final DialogRateApplication target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type, and the
    // quoted text names the field in that error.
    target.header_dialog = Utils.findRequiredViewAsType(source, R.id.header_dialog, "field 'header_dialog'", LinearLayout.class);
    target.title_dialog = Utils.findRequiredViewAsType(source, R.id.title_dialog, "field 'title_dialog'", TextView.class);
    target.text_dialog = Utils.findRequiredViewAsType(source, R.id.text_dialog, "field 'text_dialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_dialog_back, "method 'OnBack'");
    btnDialogBackView = view;
    // The debouncing listener collapses rapid repeat taps, so one double tap does not run OnBack
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_next, "method 'OnNext'");
    btnDialogNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnNext(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogRateApplication target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header_dialog = null;
    target.title_dialog = null;
    target.text_dialog = null;

    // The anonymous listeners capture the dialog, so clearing them stops the buttons from keeping
    // it reachable.
    btnDialogBackView.setOnClickListener(null);
    btnDialogBackView = null;
    btnDialogNextView.setOnClickListener(null);
    btnDialogNextView = null;
  }
}
