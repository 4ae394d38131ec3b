/*
 * Stand-in for the SDK's camera streamer (a device that is not here). It plays frames from the
 * image file named by the setting {@link #IMAGE_SETTING} (a system property), about ten a second
 * on the main looper, shows them in the FrameLayout given to displayIn and hands each one to the
 * frame listener. Front/back, zoom_level (percent of centre crop) and a resolution list per camera
 * are kept; the front camera's frames are mirrored. No camera2 device is ever opened.
 */
package com.zaldania.skindiag_android.skindiag_android.CameraHelpers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.camera2.CameraDevice;
import android.os.Handler;
import android.os.Looper;
import android.util.Size;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class StreamCameraManager {

    public static final String IMAGE_SETTING = "skinsight.camera.image";
    private static final long FRAME_MS = 100;

    public enum CameraDeviceEnum { front, back }

    public interface FrameListener {
        void onFrame(Bitmap frame);
    }

    public int zoom_level = 0;
    private CameraDeviceEnum cameraDeviceEnum = CameraDeviceEnum.back;
    private final ImageView preview;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameListener frameListener;
    private boolean running;
    private String sourcePath;
    private long sourceModified;
    private Bitmap source;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            Bitmap frame = readFrame();
            if (frame != null) {
                preview.setImageBitmap(frame);
                if (frameListener != null) {
                    frameListener.onFrame(frame);
                }
            }
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public StreamCameraManager(Activity activity) {
        preview = new ImageView(activity);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public CameraDeviceEnum getCameraDeviceEnum() {
        return cameraDeviceEnum;
    }

    public void openCamera(CameraDeviceEnum cameraDevice) {
        cameraDeviceEnum = cameraDevice;
        handler.removeCallbacks(tick);
        running = true;
        handler.post(tick);
    }

    public void switchCamera() {
        openCamera(cameraDeviceEnum == CameraDeviceEnum.front ? CameraDeviceEnum.back : CameraDeviceEnum.front);
    }

    public void stopCamera() {
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Output sizes of the current camera. */
    public Size[] getResolution() {
        if (cameraDeviceEnum == CameraDeviceEnum.front) {
            return new Size[]{new Size(1280, 720), new Size(640, 480), new Size(1920, 1080)};
        }
        return new Size[]{new Size(1920, 1080), new Size(2592, 1944), new Size(640, 480)};
    }

    /** The open camera2 device: none here. */
    public CameraDevice getCameraDevice() {
        return null;
    }

    public void displayIn(FrameLayout frameLayout) {
        if (preview.getParent() != null) {
            ((ViewGroup) preview.getParent()).removeView(preview);
        }
        frameLayout.addView(preview, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setFrameListener(FrameListener frameListener) {
        this.frameListener = frameListener;
    }

    private Bitmap readFrame() {
        String path = System.getProperty(IMAGE_SETTING);
        if (path == null) {
            return null;
        }
        File file = new File(path);
        if (source == null || !path.equals(sourcePath) || file.lastModified() != sourceModified) {
            try {
                byte[] bytes = Files.readAllBytes(file.toPath());
                source = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            } catch (IOException e) {
                source = null;
            }
            sourcePath = path;
            sourceModified = file.lastModified();
        }
        if (source == null) {
            return null;
        }
        float keep = 1f / (1f + zoom_level / 100f);
        int w = Math.max(1, Math.round(source.getWidth() * keep));
        int h = Math.max(1, Math.round(source.getHeight() * keep));
        Matrix matrix = new Matrix();
        if (cameraDeviceEnum == CameraDeviceEnum.front) {
            matrix.preScale(-1, 1);
        }
        return Bitmap.createBitmap(source, (source.getWidth() - w) / 2, (source.getHeight() - h) / 2, w, h, matrix, true);
    }
}
