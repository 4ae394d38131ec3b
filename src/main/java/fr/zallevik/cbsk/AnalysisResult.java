/*
 * Wraps a native analysis result by its address. The name and score getters pass that address to
 * native calls. finalize releases the address when the object is collected. getBitmap has the
 * native side fill an OpenCV Mat, then converts the Mat to an ARGB bitmap.
 */
package fr.zallevik.cbsk;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.opencv.android.Utils;
import org.opencv.core.Mat;

/**
 * Results of an analysis session
 */

public class AnalysisResult {

    private native long createAnalysis();
    public native void releaseCategory(long addr);

    private native long getMat(long addr, long matAddr, float scale);
    private native String getName(long addr);
    private native float getScore(long addr);

    /**
     * Zero until a constructor sets it; every native call uses this address.
     */
    public long nativeObject = 0;

    public AnalysisResult() {
        nativeObject = createAnalysis();
    }

    /**
     * Takes ownership of an address from processCategory; no copy is made.
     */
    public AnalysisResult(long addr) {
        nativeObject = addr;
    }

    @Override
    protected void finalize() throws Throwable {
        releaseCategory(nativeObject);
        super.finalize();
    }

    public float getScore() {
        return getScore(nativeObject);
    }

    public String getName() {
        return getName(nativeObject);
    }

    public Bitmap getBitmap(Rect bounds) {
        Mat src  = new Mat();
        long nativeM = src.getNativeObjAddr();

        // The bounds width is passed as the float scale argument, and the native call fills src.
        getMat(nativeObject, nativeM, bounds.width());

        // The bitmap size is taken from the filled Mat, not from bounds.
        Bitmap bmp = Bitmap.createBitmap(src.cols(), src.rows(),    Bitmap.Config.ARGB_8888);
        Utils.matToBitmap(src, bmp);
        // The Mat is released after conversion; the bitmap keeps its own pixels.
        src.release();

        return bmp;
    }
}
