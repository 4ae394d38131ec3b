package com.zaldania.marykay.skinsight.android.generated.callback;

/**
 * Forwards a touch to the binding that created it, with the source id of the expression, and
 * answers whether the binding consumed it.
 */
public final class OnTouchListener implements android.view.View.OnTouchListener {
    final Listener mListener;
    final int mSourceId;
    public OnTouchListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public boolean onTouch(android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        return mListener._internalCallbackOnTouch(mSourceId , callbackArg_0, callbackArg_1);
    }
    public interface Listener {
        boolean _internalCallbackOnTouch(int sourceId , android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1);
    }
}
