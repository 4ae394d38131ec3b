/*
 * Shows a consent dialog with two checkboxes whose labels are translated Markdown, rendered to
 * HTML and then to styled text. The first checkbox alone enables the next button. The second
 * writes the share-authorization preference as "TRUE" or "FALSE", and that preference is reset to
 * "FALSE" each time the view is built. onCreateDialog sizes a title-less dialog to 90% of the
 * screen width, but onResume later stretches the window to the full display. Tapping the first
 * checkbox's label fires the registered OnButtonClickedListener and then dismisses, so
 * setOnClickListener is expected to be called before the dialog is shown.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

import org.commonmark.node.Node;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class DialogConsentNoticeBC extends androidx.fragment.app.DialogFragment {

    public static String TAG = "CONSENT_TAG_BC";

    /**
     * Filled from the ev5_btn_next view by DialogConsentNoticeBC_ViewBinding and set back to null
     * when that binding is unbound.
     */
    @BindView(R.id.ev5_btn_next)
    Button nextButton;
    private OnButtonClickedListener listener;


    public void setOnClickListener(OnButtonClickedListener listener){
        Log.d("AAA", "listener set");
        this.listener = listener;
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;

        // Overrides the MATCH_PARENT width set just above. For example, a 1080-pixel-wide display
        // gives (int)(1080 * 0.90f) = 972 pixels.
        lp.width = (int) (getResources().getDisplayMetrics().widthPixels * 0.90f);

        dialog.getWindow().setAttributes(lp);

        return dialog;
    }



    @OnClick(R.id.option_consent)
    void consentSelected(RadioButton radio) {
        // Only enables the button; unchecking the radio does not disable it again.
        if(radio.isChecked())
            nextButton.setEnabled(true);

    }



    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_frag_bc_notice_consent, container, false);

        MKTextView consent_notice_bc_text = (MKTextView) rootView.findViewById(R.id.consent_notice_bc_text);
        MKTextView wl1_title2 = (MKTextView) rootView.findViewById(R.id.wl1_title2);
        CheckBox checkBox_BC_1 = (CheckBox) rootView.findViewById(R.id.checkBox_BC_1);
        TextView checkbox_text_1 = (TextView) rootView.findViewById(R.id.checkBox_text_1);
        TextView checkbox_text_2 = (TextView) rootView.findViewById(R.id.checkBox_text_2);
        CheckBox checkBox_BC_2 = (CheckBox) rootView.findViewById(R.id.checkBox_BC_2);
        Button mNextButton = (Button) rootView.findViewById(R.id.ev5_btn_next);


        // Resets the authorization on each view creation, so it stays "FALSE" unless the second
        // checkbox is checked in this showing.
        SkinSightApp.getCurrentApplication().getAppPreferences().setShareAuthorization("FALSE");
        checkBox_BC_1.setOnCheckedChangeListener((view, isChecked) -> {
            updateButtonState(checkBox_BC_1, checkBox_BC_2, mNextButton);
        });

        // Each toggle writes the preference straight away, so the stored value always matches the
        // checkbox's latest state.
        checkBox_BC_2.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                SkinSightApp.getCurrentApplication().getAppPreferences().setShareAuthorization("TRUE");
            } else {
             SkinSightApp.getCurrentApplication().getAppPreferences().setShareAuthorization("FALSE");
           }
        });



        // The translated title, labels and button text are applied only when the notice text view
        // exists; otherwise the layout's own texts remain.
        if (consent_notice_bc_text != null) {
            wl1_title2.setText (TranslationsRepository.getInstance().getTranslation("consent.notice.title"));
            consent_notice_bc_text.setText(TranslationsRepository.getInstance().getTranslation("consent.notice.text.customer"));
            String checkbox_text_1_string = TranslationsRepository.getInstance().getTranslation("consent.notice.authorize.ibc.1");
            String checkbox_text_2_string = TranslationsRepository.getInstance().getTranslation("consent.notice.authorize.ibc.2");


            // The label translations may contain Markdown. commonmark turns them into HTML, and
            // Html.fromHtml turns that HTML into Spanned text the TextViews can display.
            Parser parser = Parser.builder().build();
            Node document_1 = parser.parse(checkbox_text_1_string);
            Node document_2 = parser.parse(checkbox_text_2_string);
            HtmlRenderer renderer = HtmlRenderer.builder().build();

            String document_htmlmessage = renderer.render(document_1);
            String document_htmlmessage2 = renderer.render(document_2);
            Spanned document_res;
            Spanned document_2_res;
            // On API 24 and later the overload with a mode flag is used; older releases only offer
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                document_res = Html.fromHtml(document_htmlmessage, Html.FROM_HTML_MODE_LEGACY);
                document_2_res = Html.fromHtml(document_htmlmessage2, Html.FROM_HTML_MODE_LEGACY);
            } else {
                document_res = Html.fromHtml(document_htmlmessage);
                document_2_res = Html.fromHtml(document_htmlmessage2);
            }
            checkbox_text_1.setText(document_res);
            checkbox_text_2.setText(document_2_res);

            mNextButton.setText(TranslationsRepository.getInstance().getTranslation("tips.button.title"));

        }
        // The next button only closes the dialog; the consent choice has already been recorded by
        // the checkbox listeners.
        mNextButton.setOnClickListener(view -> {
            dismiss();
        });

        // Tapping the label text, not the checkbox, hands control to the listener and then closes
        // the dialog.
        checkbox_text_1.setOnClickListener(view -> {
            listener.onButtonClicked();
            dismiss();
        });

        return rootView;
    }

    /**
     * The button's enabled state mirrors only the first checkbox; the second checkbox argument is
     * not read.
     */
    void updateButtonState(CheckBox checkBox_BC_1, CheckBox checkBox_BC_2, Button mNextButton) {

        mNextButton.setEnabled(checkBox_BC_1.isChecked());
    }

    @Override
    public void onResume() {
        // Runs after onCreateDialog, so the full-screen size set here replaces the 90% width
        // chosen there.
        super.onResume();
        // this will set the dialog's width and height to fill the screen.

        Window window = getDialog().getWindow();
        // Leaves the size unchanged when the dialog has no window.
        if (window == null) return;


        WindowManager.LayoutParams params = window.getAttributes();
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        params.width = metrics.widthPixels;
        params.height = metrics.heightPixels;
        window.setAttributes(params);
    }
    /**
     * Callback fired when the first checkbox's label is tapped, just before the dialog dismisses
     * itself.
     */
    public interface OnButtonClickedListener {
        void onButtonClicked();
    }
}
