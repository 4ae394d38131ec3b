package com.zaldania.marykay.skinsight.ux.eval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Looper;
import android.widget.FrameLayout;

import com.zaldania.skindiag_android.skindiag_android.CameraHelpers.StreamCameraManager;
import com.zaldania.skindiag_android.skindiag_android.Model.Biometry;
import com.zaldania.skindiag_android.skindiag_android.Model.SkinDiagPhoto;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * J11 below the scan screen: camera frames of a face image through WLT's checks, the snapshot
 * through CBSK's biometry, and the analysis refused by CBSK's licence check.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application.class)
public class J11ScanFaceSdkTest {

    private int frames;

    /** A skin-coloured, textured face oval on a dark backdrop; light scales every channel. */
    static File faceImage(float light) throws Exception {
        int w = 240, h = 320;
        int[] px = new int[w * h];
        Random random = new Random(7);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                double dx = (x - 120) / 80.0, dy = (y - 160) / 110.0;
                boolean face = dx * dx + dy * dy <= 1;
                boolean feature = face && (Math.hypot(x - 90, y - 130) < 9 || Math.hypot(x - 150, y - 130) < 9
                        || (Math.abs(y - 215) < 4 && Math.abs(x - 120) < 25));
                int n = random.nextInt(41) - 20;
                int r = feature ? 70 : face ? 220 + n / 2 : 40, g = feature ? 40 : face ? 165 + n : 50, b = feature ? 40 : face ? 135 + n : 70;
                px[y * w + x] = 0xff000000 | (int) (r * light) << 16 | (int) (g * light) << 8 | (int) (b * light);
            }
        }
        File file = File.createTempFile("face", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(px, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private List<String> warningsAfterFramesOf(SkinDiagPhoto skinDiag, File image) {
        System.setProperty(StreamCameraManager.IMAGE_SETTING, image.getPath());
        frames = 0;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        assertTrue(frames >= 3);
        return skinDiag.getImageWarnings();
    }

    @Test
    public void framesAreChecked_snapshotGetsBiometry_analysisIsRefused() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout preview = new FrameLayout(activity);
        SkinDiagPhoto skinDiag = SkinDiagPhoto.getInstance(activity, "");
        skinDiag.prepareCamera(activity);
        skinDiag.chooseCamera(StreamCameraManager.CameraDeviceEnum.back);
        skinDiag.displayIn(preview);
        skinDiag.setDidUpdate(() -> frames++);

        assertEquals("[]", warningsAfterFramesOf(skinDiag, faceImage(1f)).toString());
        assertEquals(1, preview.getChildCount());
        List<String> dark = warningsAfterFramesOf(skinDiag, faceImage(0.2f));
        assertTrue(dark.toString(), dark.contains("BAD_ILLUMINATION") && dark.contains(SkinDiagPhoto.NO_FACE));

        skinDiag.switchCamera();
        assertEquals(StreamCameraManager.CameraDeviceEnum.front, skinDiag.getCamera().getCameraDeviceEnum());
        assertEquals("[]", warningsAfterFramesOf(skinDiag, faceImage(1f)).toString());

        skinDiag.takeSnapshot();
        assertTrue(new File(skinDiag.getImageSet().getPathFace()).length() > 0);
        assertNotNull(skinDiag.getImageSet().getCheek());
        Biometry biometry = skinDiag.determineBiometry();
        assertEquals(0, biometry.getErrors().size());
        Point[][] zones = biometry.getZones(false);
        assertEquals(5, zones.length);
        for (Point[] zone : zones) {
            for (Point p : zone) {
                assertTrue(p.toString(), p.x > 30 && p.x < 210 && p.y > 40 && p.y < 280);
            }
        }
        try {
            skinDiag.analyse(zones, biometry.getContours());
            fail("CBSK analysed without a valid licence");
        } catch (SecurityException refused) {
            assertTrue(refused.getMessage().contains("licence"));
        }
    }
}
