/*
 * Dialog fragment that inflates its layout without a title bar and binds its views and both button
 * handlers through ButterKnife in onCreateView. The header, title and text fields are therefore
 * usable only after that call. The next handler builds a view intent from the store base constant
 * plus the running app's package name.
 */
package com.zaldania.marykay.skinsight.ux.feedback;

import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.common.Constants;

/**
 * Rate-the-app prompt. Back closes it; next records that it was answered and opens this app's
 * store page.
 */
public class DialogRateApplication extends DialogFragment {

    @BindView(R.id.header_dialog)
    LinearLayout header_dialog;

    @BindView(R.id.title_dialog)
    TextView title_dialog;

    @BindView(R.id.text_dialog)
    TextView text_dialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A window feature has to be requested before content is added, which is why this comes
        // before inflating.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View rootView = inflater.inflate(R.layout.dialog_rate_application, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.btn_dialog_back)
    void OnBack(View view) {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_next)
    void OnNext(View view) {
        // The flag is set before the store is opened, so it stays set even when no app can show
        // the page.
        SkinSightApp.getCurrentApplication().getAppPreferences().setHasRationPopUpBeShown(true);
        // getActivity is read here, before dismiss, while the fragment is still attached.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.BASE_URL_STORE + getActivity().getPackageName()));
        // Dismissed before launching, so the dialog is gone whether the launch succeeds or fails.
        dismiss();
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(SkinSightApp.getAppContext(), "Error while loading the web page", Toast.LENGTH_LONG).show();
        }
    }
}
