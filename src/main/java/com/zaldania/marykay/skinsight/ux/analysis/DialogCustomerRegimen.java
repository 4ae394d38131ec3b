/*
 * Shows a dialog whose body is a translated prompt chosen by the customer's gender, with a header
 * drawn by CornerShape and a button that dismisses it. The gender must be set before the view is
 * created, because onCreateView reads it once to pick the translation key. onStart then sizes the
 * window to its content, makes its background transparent and lets an outside touch cancel it.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

public class DialogCustomerRegimen extends DialogFragment {

    @BindView(R.id.title_dialog)
    TextView title_dialog;

    @BindView(R.id.text_dialog)
    TextView text_dialog;

    @BindView(R.id.header_dialog)
    LinearLayout header_dialog;

    Dialog mDialog;
    /**
     * Defaults to OTHER, which selects the general prompt unless MALE is set.
     */
    Gender gender = Gender.OTHER;
    public String url;
    public String type;

    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mDialog = super.onCreateDialog(savedInstanceState);
        // The title feature has to be requested before the dialog's content is set, and that
        // happens after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_customer_regimen, container, false);
        ButterKnife.bind(this, view);
        // The header is painted as a white CornerShape, with its top-right corner cut off.
        header_dialog.setBackground(new ShapeDrawable(new CornerShape(getResources().getColor(android.R.color.white))));

        boolean isMale = (gender == Gender.MALE);
        String body = TranslationsRepository.getInstance().getTranslation(isMale ? "consultant.prompt.male.body" : "consultant.prompt.body");
        // Translations mark line breaks as <br>; for example a<br>b is shown as two lines.
        text_dialog.setText(body.replace("<br>", "\n"));

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog is null when the fragment is not shown as a dialog, so there is no window to
        // configure.
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The transparent window background leaves only the layout's own shapes visible.
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        getDialog().setCanceledOnTouchOutside(true);
    }


    @OnClick(R.id.btn_dialog_next)
    void OnNext(View view) {
        dismiss();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Filled shape with the top-right corner cut diagonally. The cut spans at most 75 units along
     * the top, capped at a tenth of the width. It spans at most 75 units down the side, capped at
     * half the height.
     */
    public class CornerShape extends Shape {
        private static final float STROKE_WIDTH = 1.0f;
        private static final float CORNER = 75f;

        private final Paint border = new Paint();
        private final Path path = new Path();

        public CornerShape(int color) {
            border.setColor(color);
            border.setStyle(Paint.Style.FILL);
            border.setStrokeWidth(STROKE_WIDTH);
            border.setAntiAlias(true);
            border.setDither(true);
            border.setStrokeJoin(Paint.Join.ROUND);
            border.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onResize(float width, float height) {
            super.onResize(width, height);
            float w = width - STROKE_WIDTH * 0.5f;
            float h = height - STROKE_WIDTH * 0.5f;
            float d = CORNER;

            path.reset();
            // Example: a 400 by 100 header gives d = 40 and sideCorner = 50, so the top edge ends
            // at x = 359.5 and the cut meets the right edge at y = 50.5.
            if (width / 10 <= d) {
                d = width / 10;
            }
            path.moveTo(d + STROKE_WIDTH * 0.5f, STROKE_WIDTH * 0.5f);
            path.lineTo(w - d, STROKE_WIDTH * 0.5f);

            // the cut on the right side is limited by half the height, independently of the top one
            float sideCorner = CORNER;
            if ((height / 2) <= sideCorner) {
                sideCorner = (height / 2);
            }
            path.lineTo(w, sideCorner + STROKE_WIDTH * 0.5f);
            path.lineTo(w, h);
            path.lineTo(STROKE_WIDTH * 0.5f, h);
            path.lineTo(STROKE_WIDTH * 0.5f, h);
            path.lineTo(STROKE_WIDTH * 0.5f, STROKE_WIDTH * 0.5f);
            path.close();
        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Draws with its own paint and ignores the paint passed in, so the color from the
            // constructor always applies.
            canvas.drawPath(path, border);
        }
    }
}
