/*
 * Binds five views of the skin-type screen's layout into the fragment's fields when constructed,
 * and clears them again in unbind.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

public class FragEV1ChooseSkinType_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FragEV1ChooseSkinType target;

  public FragEV1ChooseSkinType_ViewBinding(FragEV1ChooseSkinType target, View source) {
    this.target = target;

    // Throws if the id is missing from the inflated view or has the wrong type; the quoted field
    // name appears in that error.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.skinTypeRadioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.genderRadioGroup, "field 'radioGroupGender'", RadioGroup.class);
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.ev1_btn_next, "field 'btnNext'", Button.class);
    target.btnGo = Utils.findRequiredViewAsType(source, R.id.ev1_btn_letsgetstarted, "field 'btnGo'", Button.class);
    target.lbTitleGender = Utils.findRequiredViewAsType(source, R.id.wl1_title2, "field 'lbTitleGender'", MKTextView.class);
  }

  @Override
  public void unbind() {
    FragEV1ChooseSkinType target = this.target;
    // A second unbind finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
    target.radioGroupGender = null;
    target.btnNext = null;
    target.btnGo = null;
    target.lbTitleGender = null;
  }
}
