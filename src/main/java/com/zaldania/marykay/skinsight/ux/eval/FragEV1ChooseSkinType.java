/*
 * Lets the user pick a skin type, then a gender, from two radio groups, and maps each checked
 * button id back to its enum constant before passing both to the presenter. onViewCreated hides
 * the gender step, the next button reveals it once a skin type is checked, and the go button acts
 * only when both groups have a checked button. setUpTranslations labels the buttons from the enum
 * constants, so each constant's radioGroupOptionId has to name a button inside its own group.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.SkinType;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

/**
 * Skin type first; "next" then shows the gender choice, and "let's get started" hands both to the
 * presenter.
 */
public class FragEV1ChooseSkinType extends AbstractSSFragment<FragEV1ChooseSkinTypePres, MainActivityPresenter.MainView>
        implements FragEV1ChooseSkinTypePres.ViewEV1ChooseSkinType {

    @BindView(R.id.skinTypeRadioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.genderRadioGroup)
    RadioGroup radioGroupGender;
    @BindView(R.id.ev1_btn_next)
    Button btnNext;
    @BindView(R.id.ev1_btn_letsgetstarted)
    Button btnGo;
    @BindView(R.id.wl1_title2)
    MKTextView lbTitleGender;

    @Override
    protected FragEV1ChooseSkinTypePres createFragmentPresenter() {
        return new FragEV1ChooseSkinTypePres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The gender step starts hidden whatever the layout sets, so the user sees the skin type
        // choice alone.
        showGenderChoice(false);
        btnNext.setOnClickListener(v -> {
            // With no skin type checked, the tap does nothing and the gender step stays hidden.
            if (radioGroup.getCheckedRadioButtonId() != View.NO_ID) {
                showGenderChoice(true);
            }
        });
        btnGo.setOnClickListener(v -> {
            int skinTypeId = radioGroup.getCheckedRadioButtonId();
            int genderId = radioGroupGender.getCheckedRadioButtonId();
            // The lookups below take the first constant whose radioGroupOptionId equals the
            // checked id; get() throws NoSuchElementException when none matches.
            if (skinTypeId != View.NO_ID && genderId != View.NO_ID) {
                fragmentPresenter.skinTypeAndGenderChosen(
                        Stream.of(SkinType.values()).filter(s -> s.radioGroupOptionId == skinTypeId).findFirst().get(),
                        Stream.of(Gender.values()).filter(g -> g.radioGroupOptionId == genderId).findFirst().get());
            }
        });
    }

    /**
     * true shows the gender title, group and go button and hides next; false does the reverse, so
     * the two buttons are never visible together.
     */
    private void showGenderChoice(boolean visible) {
        btnNext.setVisibility(visible ? View.GONE : View.VISIBLE);
        lbTitleGender.setVisibility(visible ? View.VISIBLE : View.GONE);
        radioGroupGender.setVisibility(visible ? View.VISIBLE : View.GONE);
        btnGo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_ev1_choose_skin_type;
    }

    @Override
    public void setUpTranslations() {
        // Each id is searched inside its own group; an id not found there gives null, and the
        // setText call then throws.
        for (SkinType skinType : SkinType.values()) {
            ((RadioButton) radioGroup.findViewById(skinType.radioGroupOptionId)).setText(skinType.skinTypeName);
        }
        for (Gender gender : Gender.values()) {
            ((RadioButton) radioGroupGender.findViewById(gender.radioGroupOptionId)).setText(gender.genderName);
        }
    }

    @Override
    public String getAdobeTag() {
        return "choose_skin_type";
    }
}
