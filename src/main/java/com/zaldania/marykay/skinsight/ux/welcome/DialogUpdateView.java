/*
 * Shows an app-update prompt as a platform DialogFragment whose views are filled in by
 * ButterKnife. The back button is hidden when the app marks the update as mandatory, which leaves
 * only the update action. The header is painted with CornerShape, a white fill with its top-right
 * corner cut off diagonally. onStart makes the window wrap its content over a transparent
 * background so that cut corner shows through. The update button builds a Play Store details URL
 * from a fixed package name and opens it, or shows a toast when no activity can handle it.
 */
package com.zaldania.marykay.skinsight.ux.welcome;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;

public class DialogUpdateView extends DialogFragment {
    public String url;
    public String type;
    Dialog mDialog;

    @BindView(R.id.header_dialog)
    LinearLayout header_dialog;

    @BindView(R.id.title_dialog)
    TextView title_dialog;

    @BindView(R.id.text_dialog)
    TextView text_dialog;

    @BindView(R.id.btn_dialog_back)
    TextView back_button;

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDialog = super.onCreateDialog(savedInstanceState);
        // requestFeature has to run before the dialog's content is set, which DialogFragment does
        // only after onCreateView returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        View rootView = inflater.inflate(R.layout.dialog_update_view, container, false);
        // Fills the @BindView fields and wires the OnBack and OnNext click handlers through
        // DialogUpdateView_ViewBinding.
        ButterKnife.bind(this,rootView);

        if(SkinSightApp.getMandatoryUpdate())
            back_button.setVisibility(View.GONE);

        header_dialog.setBackground( new ShapeDrawable(new CornerShape(getResources().getColor(android.R.color.white))));
        return rootView;
    }

    /**
     * Fills a pentagon: a rectangle whose top-right corner is replaced by a diagonal edge no
     * longer than CORNER on either side.
     */
    public class CornerShape extends Shape {
        private static final float STROKE_WIDTH = 1.0F;
        private static final float CORNER = 75F;

        //Paint
        private final Paint border = new Paint();

        //Area
        private final Path path = new Path();

        /**
         * The path is filled with the given color using anti-aliasing. STROKE_WIDTH also serves as
         * the half-pixel inset used when the path is built.
         */
        public CornerShape(int newColor){
            //Set paint options
            border.setColor(newColor);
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

            float r = width - STROKE_WIDTH * 0.5F;
            float b = height - STROKE_WIDTH * 0.5F;

            path.reset();
            // Horizontal cut is a tenth of the width, capped at CORNER. For a width of 600 it is
            // 60; for 1000 it would be 100, capped to 75.
            float margin = width / 10F;
            if( margin > CORNER )margin = CORNER;

            // Rectangle with its top-right corner cut off diagonally
            path.moveTo(margin + STROKE_WIDTH * 0.5F, 0F + STROKE_WIDTH * 0.5F);
            path.lineTo(r - margin, 0F + STROKE_WIDTH * 0.5F);

            // Vertical cut is half the height, capped at CORNER. For example, width 600 and height
            // 200 give the points (539.5, 0.5), (599.5, 75.5), (599.5, 199.5), (0.5, 199.5), (0.5,
            // 0.5), and close back to (60.5, 0.5).
            float margin2 = height /2f;
            if( margin2 > CORNER )margin2 = CORNER;
            path.lineTo(r, margin2 + STROKE_WIDTH * 0.5F);
            path.lineTo(r, b);

            path.lineTo(0F + STROKE_WIDTH * 0.5F, b);

            path.lineTo(0F + STROKE_WIDTH * 0.5F, b);

            path.lineTo(0F + STROKE_WIDTH * 0.5F, 0F + STROKE_WIDTH * 0.5F);

            path.close();

        }

        @Override
        public void draw(Canvas canvas, Paint paint) {
            // Draws with its own paint and ignores the one ShapeDrawable passes in, so the color
            // given to the constructor is what appears.
            canvas.drawPath(path, border);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // No dialog means nothing to size, for example when the fragment is not shown as a dialog.
        if( getDialog() == null ) return;

        // must be placed after onCreateView called
        getDialog().getWindow().setLayout(  ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        // A transparent window background lets the cut-off header corner show what lies behind the
        // dialog.
        getDialog().getWindow().setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));

    }

    @OnClick(R.id.btn_dialog_back)
    void OnBack(View view) {
        dismiss();
    }

    @OnClick(R.id.btn_dialog_update)
    void OnNext(View view) {
            // The dialog is dismissed before the store is opened, so it does not come back when
            // the user returns.
            String thisPackageName = getActivity().getPackageName();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(BASE_URL_STORE +GOOGLE_PLAY_PACKAGE_NAME ));
            dismiss();
            try {
                System.out.println("THE URI IS : " + intent.toURI());
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                Toast.makeText(SkinSightApp.getAppContext(), "Error while loading the web page", Toast.LENGTH_LONG).show();
            }
    }
    private static final String BASE_URL_STORE = "https://play.google.com/store/apps/details?id=";
    private static final String GOOGLE_PLAY_PACKAGE_NAME = "com.example.storeapp";
    /**
     * Scans the installed applications one by one and compares package names exactly; with no
     * match, or an empty list, it returns false.
     */
    boolean isPackageExists(Context context, String targetPackage) {
        List<ApplicationInfo> packages;
        PackageManager pm;

        pm = context.getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals(targetPackage))
                return true;
        }
        return false;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
