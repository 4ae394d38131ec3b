/*
 * Science screen: it binds a single label, builds its presenter with the activity presenter, and
 * fills the label from the translations repository when the presenter calls setUpTranslations on
 * start.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.widget.TextView;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragWL0ScienceBehindTech extends AbstractSSFragment<FragWL0ScienceBehindTechPres, MainActivityPresenter.MainView> implements FragWL0ScienceBehindTechPres.ViewWL0ScienceBehindTech {

    @BindView(R.id.wl0_label)
    protected TextView wl0_label;

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_wl0_sciencebehindtech;
    }

    @Override
    protected FragWL0ScienceBehindTechPres createFragmentPresenter() {
        return new FragWL0ScienceBehindTechPres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void setUpTranslations(){
        // The key science.behind.technology.title is looked up on each call, so the label shows
        // whatever the repository holds at that moment.
        this.wl0_label.setText(TranslationsRepository.getInstance().getTranslation("science.behind.technology.title"));
    }

    @Override
    public String getAdobeTag() {
        return "science_behind";
    }

}
