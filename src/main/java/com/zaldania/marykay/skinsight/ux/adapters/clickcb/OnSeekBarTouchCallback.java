/*
 * Callback given a seekbar touch event and its card bean, returning whether it handled the event.
 */
package com.zaldania.marykay.skinsight.ux.adapters.clickcb;

import android.view.MotionEvent;

import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;

public interface OnSeekBarTouchCallback {
    boolean onSeekbarTouch(MotionEvent event, AnalysisCardBean analysisCardBean);
}
