/*
 * Shows a feedback web page inside the main activity. Its presenter is built with the activity's
 * presenter, picks the address and calls setUpWebView, which configures the bound WebView and then
 * loads that address.
 */
package com.zaldania.marykay.skinsight.ux.feedback;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragFeedback extends AbstractSSFragment<FragFeedbackPres, MainActivityPresenter.MainView> implements FragFeedbackPres.ViewFeedback{

    @BindView(R.id.feedback_webView)
    WebView feedbackView;

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_feedback;
    }

    @Override
    protected FragFeedbackPres createFragmentPresenter() {
        return  new FragFeedbackPres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void setUpWebView(String url) {
        WebSettings webSettings = feedbackView.getSettings();
        // Pages that declare no charset are decoded as UTF-8.
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);

        // Loading each requested address in this same view and returning true keeps link
        // navigation inside this WebView instead of handing it to another app.
        feedbackView.setWebViewClient(new WebViewClient() {
          @Override
          public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
          }
        });

        feedbackView.loadUrl(url);
    }

    @Override
    public void setUpTranslations() {

    }

    @Override
    public String getAdobeTag() {
        return null;
    }
}
