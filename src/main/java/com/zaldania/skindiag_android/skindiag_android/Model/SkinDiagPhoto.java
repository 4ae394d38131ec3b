package com.zaldania.skindiag_android.skindiag_android.Model;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.widget.FrameLayout;

import com.zaldania.skindiag_android.skindiag_android.CameraHelpers.StreamCameraManager;
import com.zaldania.wlt.Frame;
import com.zaldania.wlt.ImageError;
import com.zaldania.wlt.WLT;
import com.zaldania.wlt.WLTFeature;
import com.zaldania.wlt.WLTResult;
import com.zaldania.wlt.ErrorType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import fr.zallevik.cbsk.AnalysisProcessContext;
import fr.zallevik.cbsk.AnalysisResult;

/**
 * The app's SDK layer over one face photo: camera frames are checked by WLT (warning names of
 * ImageError, plus "NO FACE" when no face is found), the snapshot (face and cheek) is handed to
 * CBSK for the biometric zones and contour, and CBSK's categories are turned into Analysis lists.
 */
public class SkinDiagPhoto {

    public static final String NO_FACE = "NO FACE";

    private static SkinDiagPhoto INSTANCE = null;

    private final Context context;
    private final WLT wlt;
    private StreamCameraManager camera;
    private Supplier<Object> didUpdate = () -> null;
    private Bitmap currentFrame;
    private final SDImageSet imageSet = new SDImageSet();
    private Float skinType;

    /**
     * The instance is created on the first call with the licence handed to CBSK; later calls
     * return that same object.
     */
    public static synchronized SkinDiagPhoto getInstance(Context context, String licence) {
        if (INSTANCE == null) {
            INSTANCE = new SkinDiagPhoto(context.getApplicationContext(), licence);
        }
        return INSTANCE;
    }

    protected SkinDiagPhoto(Context context, String licence) {
        this.context = context;
        this.wlt = new WLT(context.getAssets());
        this.wlt.init(WLTFeature.ALL);
        AnalysisProcessContext.Init(context, licence);
    }

    public StreamCameraManager getCamera() {
        return camera;
    }

    public void prepareCamera(Activity activity) {
        camera = new StreamCameraManager(activity);
        camera.setFrameListener(this::onFrame);
    }

    public void chooseCamera(StreamCameraManager.CameraDeviceEnum cameraDevice) {
        camera.openCamera(cameraDevice);
    }

    public void switchCamera() {
        camera.switchCamera();
    }

    public void displayIn(FrameLayout frameLayout) {
        camera.displayIn(frameLayout);
    }

    public void setDidUpdate(Supplier<Object> didUpdate) {
        this.didUpdate = didUpdate;
    }

    public void stopCamera() {
        camera.stopCamera();
    }

    private void onFrame(Bitmap frame) {
        synchronized (this) {
            currentFrame = frame;
        }
        didUpdate.get();
    }

    /**
     * Checks the latest frame with WLT and names what is wrong with it; empty when all is well.
     */
    public List<String> getImageWarnings() {
        List<String> warnings = new ArrayList<>();
        Bitmap frame;
        synchronized (this) {
            frame = currentFrame;
        }
        if (frame == null) {
            warnings.add(NO_FACE);
            return warnings;
        }
        // Frame(Bitmap) recycles the bitmap it is given, so it gets a copy.
        WLTResult result = wlt.detect(new Frame(frame.copy(Bitmap.Config.ARGB_8888, false)));
        if (result.getError() != ErrorType.NO_ERROR) {
            warnings.add(NO_FACE);
        }
        for (ImageError error : result.getImgValidity()) {
            warnings.add(error.getLabel());
        }
        return warnings;
    }

    /**
     * The cheek area of the latest frame (the left cheek of a face centred in the outline), or
     * null without a frame.
     */
    public synchronized Bitmap getCheekCrop() {
        if (currentFrame == null) {
            return null;
        }
        int w = currentFrame.getWidth();
        int h = currentFrame.getHeight();
        return Bitmap.createBitmap(currentFrame, w * 58 / 100, h * 50 / 100, w * 20 / 100, h * 18 / 100);
    }

    /**
     * Keeps the latest frame as the face and its cheek area as the cheek, as bitmaps and as files.
     */
    public void takeSnapshot() throws IOException {
        Bitmap face;
        synchronized (this) {
            face = currentFrame.copy(Bitmap.Config.ARGB_8888, true);
        }
        Bitmap cheek = getCheekCrop();
        imageSet.setFace(face);
        imageSet.setCheek(cheek);
        imageSet.setPathFace(save(face, "skindiag_face.jpg"));
        imageSet.setPathCheek(save(cheek, "skindiag_cheek.jpg"));
    }

    private String save(Bitmap bitmap, String name) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file.getAbsolutePath();
    }

    public SDImageSet getImageSet() {
        return imageSet;
    }

    /**
     * CBSK places the face contour and zones on the snapshot; without them the face is reported
     * out of frame.
     */
    public Biometry determineBiometry() {
        AnalysisProcessContext cbsk = AnalysisProcessContext.getInstance();
        cbsk.setImage("face", imageSet.getPathFace());
        cbsk.setImage("cheek", imageSet.getPathCheek());
        Point[][] zones = cbsk.getBiometricZones();
        Point[] contour = cbsk.getBiometricContour();
        if (zones == null || contour == null) {
            ArrayList<ImageWarning> errors = new ArrayList<>();
            errors.add(ImageWarning.WARNING_LIST[4]);
            return new Biometry(errors);
        }
        return new Biometry(contour, zones);
    }

    /**
     * Runs every CBSK category on the snapshot within the given zones and contour.
     */
    public SkinDiagResult analyse(Point[][] zones, Point[] contours) {
        AnalysisProcessContext cbsk = AnalysisProcessContext.getInstance();
        cbsk.setBiometricZones(zones);
        cbsk.setBiometricContour(contours);
        Rect bounds = new Rect(0, 0, imageSet.getFace().getWidth(), imageSet.getFace().getHeight());
        ArrayList<AnalysisCategory> categories = new ArrayList<>();
        for (String category : AnalysisProcessContext.listCategories()) {
            AnalysisResult[] results = cbsk.processCategory(category);
            Analysis[] analyses = new Analysis[results.length];
            for (int i = 0; i < results.length; i++) {
                analyses[i] = new Analysis(results[i].getName(), results[i].getScore(), results[i].getBitmap(bounds));
            }
            categories.add(new AnalysisCategory(category, analyses));
        }
        return new SkinDiagResult(categories, skinType);
    }

    public void setSkinType(float skinType) {
        this.skinType = skinType;
    }

    public Float getSkinType() {
        return skinType;
    }

    public synchronized void reset() {
        imageSet.reset();
        currentFrame = null;
    }
}
