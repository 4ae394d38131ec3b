package com.zaldania.marykay.skinsight.ux.zeroa;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractPresentedActivity;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;

/**
 * Language and country choice, shown in both the login sequence and the main app. The presenter
 * binds the choices and the hidden logout web view.
 */
public class Frag03LanguageScreen extends
        AbstractSSFragment<Frag03LanguageScreenPres, AbstractPresentedActivity> implements Frag03LanguageScreenPres.Frag03View {

    @Override
    protected Frag03LanguageScreenPres createFragmentPresenter() {
        return new Frag03LanguageScreenPres(this, this.getPresentedActivity().getActivityPresenter());
    }

    @Override
    public String getAdobeTag() {
        return "change_language";
    }

    @Override
    public void setUpTranslations() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zero_frag03_language;
    }
}
