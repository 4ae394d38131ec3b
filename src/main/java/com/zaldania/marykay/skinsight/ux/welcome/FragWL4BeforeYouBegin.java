/*
 * Fragment for the before-you-begin screen, paired with FragWL4BeforeYouBeginPres. When its view
 * is created it shows a consent dialog, picking one of two dialog types by the stored consultant
 * ID, and the dialog's button leads to the terms-of-service screen through this fragment's
 * onButtonClicked. The layout's button and its translated label are driven by the presenter
 * through the view interface.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

public class FragWL4BeforeYouBegin extends AbstractSSFragment<FragWL4BeforeYouBeginPres, MainActivityPresenter.MainView>
        implements FragWL4BeforeYouBeginPres.ViewEV0BeforeYouBegin, DialogConsentNotice.OnButtonClickedListener {

    @BindView(R.id.before_you_begin_btn)
    protected Button beforeYouBeginBtn;

    /**
     * Called from either consent dialog's listener, and it navigates through the presenter.
     */
    @Override
    public void onButtonClicked() {
        fragmentPresenter.navigateTo(FragmentDestination.FRAGMENT_TERMS_OF_SERVICE);
    }

    @Override
    protected FragWL4BeforeYouBeginPres createFragmentPresenter() {
        return new FragWL4BeforeYouBeginPres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The consultant ID is read twice, once for the debug log and once for the comparison
        // below.
        Log.d("AAA" ,SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID());
        // An ID equal to "CUSTOMER" gets DialogConsentNotice; every other ID gets
        // DialogConsentNoticeBC. The two types use separate tags, so each lookup finds only its
        // own kind.
        if (SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID().equals("CUSTOMER")) {
            // This runs on every view creation: a dialog the fragment manager still holds gets
            // the listener again, otherwise a new one is shown.
            DialogConsentNotice dialog = (DialogConsentNotice) getFragmentManager().findFragmentByTag("CONSENT_TAG");
            if (dialog == null) {
                dialog = new DialogConsentNotice();
                dialog.show(getFragmentManager(), "CONSENT_TAG");
            }
            dialog.setOnClickListener(this::onButtonClicked);
        }else{
            DialogConsentNoticeBC dialogBC = (DialogConsentNoticeBC) getFragmentManager().findFragmentByTag("CONSENT_TAG_BC");
            if (dialogBC == null) {
                dialogBC = new DialogConsentNoticeBC();
                dialogBC.show(getFragmentManager(), "CONSENT_TAG_BC");
            }
            dialogBC.setOnClickListener(this::onButtonClicked);
        }


    }

    @Override
    protected int getLayoutResId() {
        return R.layout.frag_wl40_beforeyoubegin;
    }

    @Override
    public void setVisibilityForGOONBtn(boolean isVisible) {
        beforeYouBeginBtn.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setUpTranslations(){
        // Uses the same translation key as the third welcome screen's button, so both screens show
        // the same label.
        this.beforeYouBeginBtn.setText(TranslationsRepository.getInstance().getTranslation("welcome.second.button.title"));
    }

    @Override
    public String getAdobeTag() {
        return "before_you_begin";
    }




}
