/*
 * Loads the OpenCV and CBSK native libraries once, when the class is loaded, and exposes the
 * engine's native methods. The Java init takes the app cache directory as the working path and
 * passes it with the configuration to the native init. It then copies the listed cascade XML
 * assets into that directory. Only files that are not there yet are copied. Copy errors are logged
 * instead of thrown.
 */
package fr.zallevik.cbsk;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Point;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Process engine
 * This class is a JNI interface to access the .so library
 */
public class AnalysisProcessWrapper {

    /**
     * Only one shared library for every instances
     */
    static {
        // OpenCV is loaded ahead of the CBSK library.
        System.loadLibrary("opencv_java3");
        System.loadLibrary("CBSK");
    }

    static final String[] fileList = new String[] {
            "haarcascade_eye_tree_eyeglasses.xml",
            "haarcascade_frontalface_alt2.xml",
            "haarcascade_mcs_mouth.xml",
            "haarcascade_frontalface_alt.xml",
            "haarcascade_mcs_lefteye.xml",
            "haarcascade_mcs_righteye.xml",
            "haarcascade_mcs_mouth.xml"
    };

    /**
     * The pointer on the native object
     */
    private long     mNativeObj = 0;

    /**
     * Set by init to the absolute cache directory with a trailing slash, for example
     * "/data/.../cache/".
     */
    public String path;

    public void init(Context context, String configData) {
        File dir = context.getCacheDir();
        path = dir.getAbsolutePath() + "/";

        // The native init is given the path before the asset files are copied.
        init(path, configData);

        AssetManager assetManager = context.getAssets();
        try {
            for (String fileName : fileList) {
                File file = new File(dir.getAbsolutePath() + "/" + fileName);

                // Files already in the cache are kept, so copying happens once unless the cache is
                // cleared.
                if (!file.exists()) {
                    try (InputStream in = assetManager.open(fileName);
                         OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[1024];
                        int read;

                        // read returns -1 at end of stream, so the loop copies up to 1024 bytes at
                        // a time until the asset is exhausted.
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                    } catch (IOException e) {
                        // A partial copy is removed, so a later start copies the file again.
                        file.delete();
                        // The rethrown error reaches the outer catch, which stops the loop, so
                        // later files in the list are not copied during this call.
                        throw e;
                    }
                }
            }
        }
        catch (Exception e) {
            // init still returns normally after a failure, so some cascade files can be missing
            // from the cache.
            Log.d("CopyFileFromAssets", e.getMessage());
        }
    }

    public native void init(String path, String configData);

    public static native String[] listCategories();
    public static native String[] listDiagnoses();
    public static native String buildVersion();

    public native void setParameter(String categoryName, String parameterName, String value);
    public native void setImage(String name, String filename);

    public native Point[][] getBiometricZones();
    public native void setBiometricZones(Point[][] zones);
    public native Point[] getBiometricContour();
    public native void setBiometricContour(Point[] contour);

    /**
     * Each returned long is the address of a native result object.
     */
    public native long[] processCategory(String categoryName);
    public native int diagnosis(String ZoneName, String Diagnostic);
    private native void releaseContext(long addr);
}
