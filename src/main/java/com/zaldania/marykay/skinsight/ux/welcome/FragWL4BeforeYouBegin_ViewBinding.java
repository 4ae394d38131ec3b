/*
 * Assigns the fragment's beforeYouBeginBtn from the inflated root, failing if the view is missing
 * or not a Button; unbind sets the field back to null and throws if called a second time.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;

public class FragWL4BeforeYouBegin_ViewBinding implements Unbinder {
  private FragWL4BeforeYouBegin target;

  public FragWL4BeforeYouBegin_ViewBinding(FragWL4BeforeYouBegin target, View source) {
    this.target = target;

    target.beforeYouBeginBtn = Utils.findRequiredViewAsType(source, R.id.before_you_begin_btn, "field 'beforeYouBeginBtn'", Button.class);
  }

  @Override
  public void unbind() {
    FragWL4BeforeYouBegin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.beforeYouBeginBtn = null;
  }
}
