/*
 * Shows the consent notice as a dialog with a title, notice text, a consent statement, a consent
 * radio button and a next button. The consent statement is rendered from Markdown to HTML and has
 * tappable links. The next button's enabled state follows the radio button, and pressing it
 * dismisses the dialog. The dialog gets 90% of the screen width when created, then the full
 * display width and height each time it resumes.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

import org.commonmark.node.Node;
import org.commonmark.parser.Parser;
import org.commonmark.renderer.html.HtmlRenderer;

public class DialogConsentNotice extends DialogFragment {

	public static String TAG = "CONSENT_TAG";
	@BindView(R.id.ev5_btn_next)
	Button nextButton;
	/**
	 * Stored by setOnClickListener.
	 */
	private DialogConsentNotice.OnButtonClickedListener listener;

	public static interface OnButtonClickedListener {
		void onButtonClicked();
	}

	public void setOnClickListener(DialogConsentNotice.OnButtonClickedListener listener){
		this.listener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {

		Dialog dialog = new Dialog(requireContext());
		//Must be set before setContentView
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
		layoutParams.copyFrom(dialog.getWindow().getAttributes());
		layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
		// Width is 90% of the screen's pixel width; for example, 1080 px gives 972 px.
		layoutParams.width = (int) (getResources().getDisplayMetrics().widthPixels * .9f);

		dialog.getWindow().setAttributes(layoutParams);

		return dialog;
	}

	@OnClick(R.id.option_consent)
	void consentSelected(RadioButton radioButton){
		// Only enables the button; this method never disables it.
		if(radioButton.isChecked()){
			nextButton.setEnabled(true);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.dialog_frag_notice_consent, container, false);

		MKTextView consentNoticeTextView = (MKTextView) v.findViewById(R.id.consent_notice_text);
		RadioButton consentOption = (RadioButton) v.findViewById(R.id.option_consent);
		TextView consentText = (TextView) v.findViewById(R.id.consent_tick_text);
		Button nextButton = (Button) v.findViewById(R.id.ev5_btn_next);
		MKTextView noticeTitleTextView = (MKTextView) v.findViewById(R.id.wl1_title1);

		// All text setup is skipped if the layout lacks the notice view, but the listeners below
		// are still attached.
		if (consentNoticeTextView != null) {

			noticeTitleTextView.setText(TranslationsRepository.getInstance().getTranslation("consent.notice.title"));
			consentNoticeTextView.setText(TranslationsRepository.getInstance().getTranslation("consent.notice.text.customer"));
			// The authorization text is stored as Markdown. commonmark parses it and renders HTML,
			// so its links survive into the TextView.
			String rawText = TranslationsRepository.getInstance().getTranslation("consent.notice.authorize.customer");

			Parser parser = Parser.builder().build();
			Node document = parser.parse(rawText);
			String renderedHTML = HtmlRenderer.builder().build().render(document);


			// From API 24 the flag form of Html.fromHtml is used; older versions only offer the
			// single-argument form.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				consentText.setText(Html.fromHtml(renderedHTML, Html.FROM_HTML_MODE_LEGACY));
			} else {
				consentText.setText(Html.fromHtml(renderedHTML));
			}

			// LinkMovementMethod makes links in the rendered text respond to taps.
			consentText.setMovementMethod(LinkMovementMethod.getInstance());
			nextButton.setText(TranslationsRepository.getInstance().getTranslation("tips.button.title"));
		}

		// This uses the local button found in this layout, and keeps it enabled exactly while the
		// consent option is checked.
		consentOption.setOnCheckedChangeListener((buttonView, isChecked) -> nextButton.setEnabled(isChecked));
		nextButton.setOnClickListener(view->dismiss());

		return v;
	}


	@Override
	public void onResume() {
		super.onResume();
		//***Change Layout Width***//
		Window window = getDialog().getWindow();

		if (window == null) return;
		WindowManager.LayoutParams params = window.getAttributes();

		DisplayMetrics metrics = new DisplayMetrics();
		// Sizes from the activity's display metrics, so each resume gives the dialog the whole
		// display width and height, replacing the 90% width set in onCreateDialog.
		getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
		int dialogWindowWidth = metrics.widthPixels;
		params.width = metrics.widthPixels;

		//Height
		params.height = metrics.heightPixels;
		window.setAttributes(params);
	}

}
