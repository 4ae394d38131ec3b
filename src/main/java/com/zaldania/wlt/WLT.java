package com.zaldania.wlt;

import android.content.res.AssetManager;

import java.nio.ByteBuffer;

/**
 * WLT library Java wrapper
 */
public class WLT {

    /**
     * Native context from init(WLTFeature). It stays 0 until init is called, and detect passes it
     * on unchanged.
     */
    private long handle = 0;

    private static final String LOG_TAG = "(Native) " + WLT.class.getName();

    /**
     * Constructor for WLT
     *
     * @param manager asset manager used to access asset
     */
    public WLT(AssetManager manager) {
        // Loaded first, since initContext is a native method of this library.
        System.loadLibrary("wlt");
        initContext(manager);
    }

    /**
     * Sets the features to be used in the library.
     *
     * @param flags feature flag
     */
    public void init(WLTFeature flags) {
        // Flags are passed as their bit value, for example 7 for ALL.
        handle = init(flags.getValue());
    }

    /**
     * Performs detection of face in the frame.
     *
     * @param frame     input frame
     * @param type     input mode
     * @return  result of the detection
     */
    public WLTResult detect( Frame frame, DetectMode type) {
        // mode is the DetectMode ordinal, so the order of that enum is shared with native code.
        return detect(handle, frame.getBuffer(), frame.getBuffWidth(), frame.getBuffHeight(),
                frame.getLineStep(), frame.getPixelType(), type.ordinal());
    }

    /**
     * Performs detection of face and liveness validation in the frame.
     *
     * @param frame     input frame
     * @return  result of detection
     */
    public WLTResult detect( Frame frame) {
        return detect(frame, DetectMode.TRACKING_AND_VALIDATION);
    }

    private native void initContext(AssetManager manager);

    private native long init(int modelFlag);

    private native WLTResult detect(long handle, ByteBuffer buffer, int width, int height, int rowStep, String type, int mode);

}
