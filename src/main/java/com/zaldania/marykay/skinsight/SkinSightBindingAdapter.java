/*
 * Static view setters that map a boolean or number to a view property: text colour, visibility,
 * image resource, seek bar progress and whether a seek bar consumes touches.
 */
package com.zaldania.marykay.skinsight;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zaldania.marykay.skinsight.android.R;

/**
 * Binding adapters are used to define your own attributes instead of depending upon the ones provided by Google
 */
public class SkinSightBindingAdapter {

    public static void show(TextView textView, boolean show) {
        textView.setTextColor(SkinSightApp.getColorResource(show ? R.color.ss_green : R.color.ss_text_color_title));
    }

    public static void showCheckIcon(ImageView imageView, boolean show) {
        // INVISIBLE keeps the icon's space in the layout, unlike showProductsList, which uses
        // GONE.
        imageView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public static void setProgressDouble(SeekBar seekBar, double skinCondition) {
        // The cast truncates toward zero, so 72.9 becomes progress 72.
        seekBar.setProgress((int) skinCondition);
    }

    public static void onTouchListener(SeekBar seekBar, boolean touch) {
        // Returning true consumes each touch, so the seek bar cannot be dragged; false lets its
        // normal handling run.
        seekBar.setOnTouchListener((v, event) -> {
            return touch;
        });
    }

    public static void showCheckedFaceFrame(ImageView imageView, boolean show) {
        imageView.setImageResource(show ? R.drawable.skinsight_new_faceoutline_green : R.drawable.skinsight_new_faceoutline_magenta);
    }

    public static void showProductsList(View view, boolean show) {
        view.setVisibility(show ? View.VISIBLE : View.GONE);
    }


}
