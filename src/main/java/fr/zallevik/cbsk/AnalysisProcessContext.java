/*
 * Holds one lazily created shared instance that forwards every call to a single native wrapper.
 * The static Init hands the wrapper the app context and configuration text, and the static list
 * methods go through the same instance. Instance methods pass images, biometric zones and contours
 * straight to the native side. processCategory turns the native addresses it gets back into
 * AnalysisResult objects and reports each one to an optional listener.
 */
package fr.zallevik.cbsk;

import android.content.Context;
import android.graphics.Point;

public class AnalysisProcessContext {

    public interface OnAnalysisProcessedListener {
        void OnAnalysisProcessed(String categoryName, AnalysisResult result);
    }

    public interface OnAnalysisProcessedErrorListener {
        void OnAnalysisProcessedError(String message);
    }

    /**
     * Created with the singleton, so every caller of getInstance shares this one native wrapper.
     */
    private AnalysisProcessWrapper nativeWrapper           = new AnalysisProcessWrapper();
    private OnAnalysisProcessedListener onAnalysisProcessedListener;
    private OnAnalysisProcessedErrorListener onAnalysisProcessedErrorListener;
    private static AnalysisProcessContext INSTANCE         = null;

    /**
     * Results keep the order of the native address array; an empty array gives an empty result and
     * no listener calls.
     */
    public AnalysisResult[] processCategory(String categoryName) {
        long[] addrs = nativeWrapper.processCategory(categoryName);
        AnalysisResult[] result = new AnalysisResult[addrs.length];

        for (int i = 0; i < addrs.length; ++i) {
            // The AnalysisResult takes over the native address and releases it when finalized.
            result[i] = new AnalysisResult(addrs[i]);

            // The listener receives each result's own name, not the categoryName argument, and is
            // called while the array is still being filled.
            if (onAnalysisProcessedListener != null)
                onAnalysisProcessedListener.OnAnalysisProcessed(result[i].getName(), result[i]);
        }

        return result;
    }

    public void setOnAnalysisProcessedListener(OnAnalysisProcessedListener listener) {
        onAnalysisProcessedListener = listener;
    }

    public void setOnAnalysisProcessedErrorListener(OnAnalysisProcessedErrorListener listener) {
        onAnalysisProcessedErrorListener = listener;
    }

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private AnalysisProcessContext() { }

    public static AnalysisProcessContext getInstance() {
        // Created on first use, whether that is getInstance, Init or a list method.
        if (INSTANCE == null)
            INSTANCE = new AnalysisProcessContext();

        return INSTANCE;
    }

    /**
     * Static, yet it sets up the singleton's wrapper, which the instance methods then use.
     */
    public static void Init(Context context, String configData) {
        AnalysisProcessContext.getInstance().nativeWrapper.init(context, configData);
    }

    public static String[] listCategories() {
        return AnalysisProcessContext.getInstance().nativeWrapper.listCategories();
    }

    public static String[]listDiagnoses() {
        return AnalysisProcessContext.getInstance().nativeWrapper.listDiagnoses();
    }

    public void setImage(String name, String filename) {
        nativeWrapper.setImage(name, filename);
    }

    public Point[][] getBiometricZones() {
        return nativeWrapper.getBiometricZones();
    }

    public void setBiometricZones(Point[][] zones) {
        nativeWrapper.setBiometricZones(zones);
    }

    public Point[] getBiometricContour() {
        return nativeWrapper.getBiometricContour();
    }

    public void setBiometricContour(Point[] contour) {
        nativeWrapper.setBiometricContour(contour);
    }
}
