/*
 * Second tutorial fragment. It supplies its layout and builds its presenter with the activity's
 * presenter. It fills the label and button from the translation repository by key, can hide the
 * button, and reports the analytics tag "how_to_use".
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

/**
 * Second tutorial screen. Its button goes on to the "what to expect" screen.
 */
public class FragWL2HowToUse extends AbstractSSFragment<FragWL2HowToUsePres, MainActivityPresenter.MainView> implements FragWL2HowToUsePres.ViewWL2HowToUse {

    @BindView(R.id.wl2_label)
    protected TextView wl2_label;

    @BindView(R.id.wl2_btn)
    protected Button wl2_btn;

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_wl2_howtouse;
    }

    @Override
    protected FragWL2HowToUsePres createFragmentPresenter() {
        return new FragWL2HowToUsePres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void setVisibilityForGOONBtn(boolean isVisible) {
        // Hiding uses INVISIBLE, not GONE, so the button keeps its space and the rest of the
        // layout does not shift.
        wl2_btn.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setUpTranslations(){
        // Both texts are looked up by key on each call rather than taken from the layout.
        this.wl2_label.setText(TranslationsRepository.getInstance().getTranslation("welcome.second.label.title"));
        this.wl2_btn.setText(TranslationsRepository.getInstance().getTranslation("welcome.second.button.title"));
    }

    @Override
    public String getAdobeTag() {
        return "how_to_use";
    }

}
