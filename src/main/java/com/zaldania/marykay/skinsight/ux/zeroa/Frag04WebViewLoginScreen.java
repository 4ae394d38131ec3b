/*
 * Fragment that shows the web login layout and hands all its work to a
 * Frag04WebViewLoginScreenPres built with the hosting activity's presenter; it reports no
 * analytics tag and sets up no translations.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractPresentedActivity;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;

public class Frag04WebViewLoginScreen extends
        AbstractSSFragment<Frag04WebViewLoginScreenPres, AbstractPresentedActivity> implements Frag04WebViewLoginScreenPres.Frag04WebView {


    @Override
    protected Frag04WebViewLoginScreenPres createFragmentPresenter() {
        return new Frag04WebViewLoginScreenPres(this, this.getPresentedActivity().getActivityPresenter());
    }

    @Override
    public String getAdobeTag() {
        return null;
    }

    @Override
    public void setUpTranslations() {

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zero_frag04_webview_login;
    }
}
