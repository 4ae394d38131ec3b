/*
 * Login start fragment. It supplies the layout and builds its presenter from the presenting
 * activity's presenter, cast to ZeroActivityPresenter. It fills the info text, both buttons and
 * the language link from the translation repository and reports the analytics tag
 * "select_user_type". Clicks on the buttons and the link are bound in the presenter, not here.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractPresentedActivity;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

/**
 * First screen of the login sequence: the user says whether they are a consultant or a customer,
 * or goes to choose the language.
 */
public class Frag01LoginScreen extends AbstractSSFragment<Frag01LoginScreenPres, AbstractPresentedActivity>
        implements Frag01LoginScreenPres.Frag01View {

    @BindView(R.id.login_info)
    protected TextView loginInfo;

    @BindView(R.id.login_consultant_btn)
    protected Button consultantBtn;

    @BindView(R.id.login_customer_btn)
    protected Button customerBtn;

    @BindView(R.id.login_language_link)
    protected TextView languageLink;

    @Override
    protected Frag01LoginScreenPres createFragmentPresenter() {
        // The cast throws ClassCastException if this fragment is hosted by an activity whose
        // presenter is not a ZeroActivityPresenter.
        return new Frag01LoginScreenPres(this, (ZeroActivityPresenter) this.getPresentedActivity().getActivityPresenter());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zero_frag01_login;
    }

    @Override
    public void setUpTranslations() {
        TranslationsRepository translations = TranslationsRepository.getInstance();
        // The info label may hold HTML (bold and italic parameters).
        loginInfo.setText(Html.fromHtml(translations.getTranslation("start.label.info")));
        consultantBtn.setText(translations.getTranslation("start.button.consultant"));
        customerBtn.setText(translations.getTranslation("start.button.customer"));
        // The link is a plain TextView; its text is set as is and not parsed as HTML, unlike the
        // info label.
        languageLink.setText(translations.getTranslation("start.link.language"));
    }

    @Override
    public String getAdobeTag() {
        return "select_user_type";
    }
}
