/*
 * A text view that fills itself from the translations repository by key, with the key given in
 * code or through the key attribute in XML. The XML constructors read the resize attribute before
 * the key, so setKey can apply it as the text size when the app language is "ru".
 */
package com.zaldania.marykay.skinsight.ux.translation;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

public class MKTextView extends AppCompatTextView {

	private String mKey = null;

	/**
	 * Text size used only when the language is "ru"; 0 keeps the size from the layout.
	 */
	private int mShouldResize = 0;

	public MKTextView(Context context) {
		super(context);
	}

	public MKTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray array = context.getTheme()
			.obtainStyledAttributes(attrs, R.styleable.MKTextView, 0, 0);
		try {
			setShouldResize(array.getInt(R.styleable.MKTextView_resize, 0));
			setKey(array.getString(R.styleable.MKTextView_key));
		}
		finally {
			// Recycling in finally returns the TypedArray even if setKey throws.
			array.recycle();
		}
	}

	public MKTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray array = context.getTheme()
			.obtainStyledAttributes(attrs, R.styleable.MKTextView, 0, 0);
		try {
			setShouldResize(array.getInt(R.styleable.MKTextView_resize, 0));
			setKey(array.getString(R.styleable.MKTextView_key));
		}
		finally {
			array.recycle();
		}
	}

	public void setKey(String key) {
		this.mKey = key;

		if ((mShouldResize != 0) && (SkinSightApp.getCurrentApplication().getAppPreferences()
			.getLanguage()
			.equals("ru"))) {
			this.setTextSize(mShouldResize);
		}

		String valueForKey = TranslationsRepository.getInstance()
			.getTranslation(this.mKey);

		// A missing or empty translation leaves the current text in place. Literal backslash-n
		// sequences in the stored value become line breaks.
		if (valueForKey != null && !valueForKey.equals("")) {
			this.setSingleLine(false);

			// These three keys hold HTML, so the sequence becomes a break tag and the text is
			// parsed as HTML.
			if(key.equals("share.email.title.2") || key.equals("start.label.info") || key.equals("permissions.title")) {
				setText(Html.fromHtml(valueForKey.replaceAll("\\\\n", "</br>")));
			}
			else {
				setText(valueForKey.replaceAll("\\\\n", "\n"));
			}
		}

		this.invalidate();
	}

	public void setShouldResize(int shouldResize) {
		this.mShouldResize = shouldResize;
	}

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}
}
