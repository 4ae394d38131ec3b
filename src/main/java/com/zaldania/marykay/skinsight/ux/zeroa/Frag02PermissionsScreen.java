/*
 * Permissions fragment. It supplies its layout and presenter and asks the system for the
 * permissions the presenter passes in, under its own request code. On an answer with that code it
 * tells the presenter, which checks the prerequisites again itself. It also fills the title and
 * allow button from translations and reports the analytics tag "permissions".
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.i.abstr.AbstractPresentedActivity;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

/**
 * Asks for the permissions the app needs; the system's answer is handed to the presenter.
 */
public class Frag02PermissionsScreen extends AbstractSSFragment<Frag02PermissionsScreenPres, AbstractPresentedActivity>
        implements Frag02PermissionsScreenPres.Frag02View {

    /**
     * Tags this fragment's requests so that answers to other requests are ignored in
     * onRequestPermissionsResult.
     */
    private static final int PERMISSIONS_REQUEST_CODE = 2;

    @BindView(R.id.permissions_title_text)
    protected TextView permissionsTitle;

    @BindView(R.id.permissions_allow_btn)
    protected Button allowBtn;

    @Override
    protected Frag02PermissionsScreenPres createFragmentPresenter() {
        return new Frag02PermissionsScreenPres(this, (ZeroActivityPresenter) this.getPresentedActivity().getActivityPresenter());
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.zero_frag02_permissions;
    }

    @Override
    public void askPermissions(String[] manifestPermStrings) {
        // Uses the fragment's own requestPermissions, so the answer comes back to this fragment's
        // onRequestPermissionsResult.
        requestPermissions(manifestPermStrings, PERMISSIONS_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == PERMISSIONS_REQUEST_CODE) {
            // The granted flags are not read here. The presenter decides by checking the
            // prerequisites again, so both a refusal and a grant reach it.
            fragmentPresenter.onPermissionsAnswered();
        }
    }

    @Override
    public void setUpTranslations() {
        TranslationsRepository translations = TranslationsRepository.getInstance();
        // The title holds its italic parameters as HTML.
        permissionsTitle.setText(Html.fromHtml(translations.getTranslation("permissions.title")));
        allowBtn.setText(translations.getTranslation("permissions.button.allow"));
    }

    @Override
    public String getAdobeTag() {
        return "permissions";
    }
}
