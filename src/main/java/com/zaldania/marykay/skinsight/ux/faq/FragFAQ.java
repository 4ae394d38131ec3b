/*
 * Loads the address that the presenter passes on each start into the bound WebView, after enabling
 * JavaScript and installing a plain WebViewClient.
 */
package com.zaldania.marykay.skinsight.ux.faq;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

/**
 * Fragment that shows the FAQ page in a WebView; links followed in the page stay in it.
 */
public class FragFAQ extends AbstractSSFragment<FragFAQPres, MainActivityPresenter.MainView> implements FragFAQPres.ViewFAQ {

    @BindView(R.id.faq_webView)
    WebView faqView;

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_faq;
    }

    @Override
    protected FragFAQPres createFragmentPresenter() {
        return new FragFAQPres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void setUpWebView(String url) {
        // JavaScript is switched on before loading, so the page's scripts run from the first load.
        faqView.getSettings().setJavaScriptEnabled(true);
        faqView.setWebViewClient(new WebViewClient());
        // Each call loads the address afresh, so returning to the screen starts again from it.
        faqView.loadUrl(url);
    }

    @Override
    public void setUpTranslations() {

    }

    @Override
    public String getAdobeTag() {
        return "faq";
    }
}
