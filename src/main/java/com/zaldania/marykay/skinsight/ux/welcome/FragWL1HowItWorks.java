/*
 * Tutorial screen with a label and a button whose texts both come from the translations
 * repository. The presenter created here decides through setVisibilityForGOONBtn whether the
 * button is shown.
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
 * First tutorial screen. Its button goes on to the "how to use" screen.
 */
public class FragWL1HowItWorks extends AbstractSSFragment<FragWL1HowItWorksPres, MainActivityPresenter.MainView> implements FragWL1HowItWorksPres.ViewWL1HowItWorks {

    @BindView(R.id.wl1_label)
    protected TextView wl1_label;

    @BindView(R.id.wl1_btn)
    protected Button wl1_btn;

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_wl1_howitworks;
    }

    @Override
    protected FragWL1HowItWorksPres createFragmentPresenter() {
        return new FragWL1HowItWorksPres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void setVisibilityForGOONBtn(boolean isVisible) {
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the button appears.
        wl1_btn.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setUpTranslations(){
        // Both texts are looked up by key on each call: the label from welcome.label.title and the
        // button from welcome.second.button.title.
        this.wl1_label.setText(TranslationsRepository.getInstance().getTranslation("welcome.label.title"));
        this.wl1_btn.setText(TranslationsRepository.getInstance().getTranslation("welcome.second.button.title"));
    }

    @Override
    public String getAdobeTag() {
        return "how_it_works";
    }

}
