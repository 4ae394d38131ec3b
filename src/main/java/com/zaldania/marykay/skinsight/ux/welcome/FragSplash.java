/*
 * Plugs the splash screen into AbstractSSFragment by supplying its layout and creating a
 * FragSplashPres that is given this view and the hosting activity's presenter. It applies no
 * translations and returns "start" as its tag string.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragSplash extends AbstractSSFragment<FragSplashPres, MainActivityPresenter.MainView>
        implements FragSplashPres.ViewSplash {


    @Override
    protected int getLayoutResId() {
        return R.layout.zero_frag01_splash;
    }

    @Override
    public void setUpTranslations() {

        // The splash layout has no texts to translate, so this override intentionally does
        // nothing.
        return;
    }

    @Override
    protected FragSplashPres createFragmentPresenter() {
        // The presenter receives both this fragment, as its ViewSplash, and the activity's
        // presenter.
        return new FragSplashPres(this, getPresentedActivity().getActivityPresenter() );
    }

    @Override
    public String getAdobeTag() {
        return "start";
    }

}
