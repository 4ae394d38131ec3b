package com.zaldania.marykay.skinsight.ux.eval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zaldania.marykay.skinsight.AppHost;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;
import com.zaldania.skindiag_android.skindiag_android.CameraHelpers.StreamCameraManager;
import com.zaldania.skindiag_android.skindiag_android.Model.Biometry;
import com.zaldania.skindiag_android.skindiag_android.Model.ImageWarning;
import com.zaldania.wlt.Frame;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

/**
 * From MainActivity, offline (the branch that skips the remote gate): the camera stand-in plays
 * a face image; a well-lit face turns the three checks green, a dark one leaves them red; the
 * camera button switches camera; four good samples write the snapshot and run biometry, then
 * CBSK's licence check refuses the analysis and nothing passes it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J11ScanFaceSdkTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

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

    /** Plays camera frames (100 ms each) while the scan's background samples run. */
    private static void framesUntil(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 150) {
                throw new AssertionError("timed out waiting: " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** One letter per check, G when its label shows green, in IMAGE_CHECK_FLAG order. */
    private static String checks(MainActivity activity) {
        StringBuilder shown = new StringBuilder();
        for (FragEV2ScanFacePres.IMAGE_CHECK_FLAG flag : FragEV2ScanFacePres.IMAGE_CHECK_FLAG.values()) {
            boolean green = ((TextView) activity.findViewById(flag.labelId)).getCurrentTextColor()
                    == SkinSightApp.getColorResource(R.color.ss_green);
            shown.append(green ? 'G' : 'R');
        }
        return shown.toString();
    }

    private static boolean loggedTryAgain() {
        return FirebaseAnalytics.getInstance(null).getLoggedEvents().stream().anyMatch(e -> e.name.equals("scan_try_again"));
    }

    @Test
    public void scanChecksFrames_switchesCamera_runsBiometry_andTheAnalysisIsRefused() throws Exception {
        File wellLit = faceImage(1f), dark = faceImage(0.2f);
        System.setProperty(StreamCameraManager.IMAGE_SETTING, wellLit.getPath());
        MainActivity activity = J10ChooseSkinTypeTest.chooseOilySkinAndGoToTheScan(R.id.option_female);
        MainActivityPresenter presenter = activity.getActivityPresenter();

        framesUntil("a well-lit face turns the checks green", () -> checks(activity).equals("GGG"));
        System.setProperty(StreamCameraManager.IMAGE_SETTING, dark.getPath());
        framesUntil("a dark image turns the checks red", () -> checks(activity).equals("RRR"));

        FragEV2ScanFace scan = (FragEV2ScanFace) AppHost.shownFragment(activity);
        activity.findViewById(R.id.button_revert).performClick();
        assertEquals(StreamCameraManager.CameraDeviceEnum.front, scan.skinDiag.getCamera().getCameraDeviceEnum());

        System.setProperty(StreamCameraManager.IMAGE_SETTING, wellLit.getPath());
        framesUntil("four good samples: snapshot and biometry lead to processing",
                () -> presenter.getCurrentNavigationDestination() == FragmentDestination.FRAGMENT_EVALUATION_3_PROCESSING);
        assertTrue(new File(scan.skinDiag.getImageSet().getPathFace()).length() > 0);
        framesUntil("the analysis is refused", J11ScanFaceSdkTest::loggedTryAgain);
        System.setProperty(StreamCameraManager.IMAGE_SETTING, dark.getPath());
        assertTrue(ShadowLog.getLogsForTag("ERROR").stream().anyMatch(l -> l.msg.contains("SecurityException") && l.msg.contains("licence")));

        // Nothing passes the refusal: no measure is written and the results are not shown. The
        // scan task only logs "try again"; the user is left on the processing screen (FragEV3's
        // presenter leaves only for the results, so the code's own way back cannot be used).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, presenter.getEvaluationSession().getAnalysisResult().getValueForAnalysisMeasure(SkinAnalysisMeasure.SKIN_TYPE).getValue(), 0);
        assertEquals(FragmentDestination.FRAGMENT_EVALUATION_3_PROCESSING, presenter.getCurrentNavigationDestination());
    }

    /** What the frame checks and biometry rest on: frames describe their pixels, in every form. */
    @Test
    public void framesDescribeTheirPixelsAndAnErrorBiometryPrints() throws Exception {
        int w = 30, h = 20;
        assertTrue(new Frame(new byte[w * h * 3 / 2], w, h, 0, Frame.PixelType.YV12).isValid());
        assertTrue(new Frame(new byte[w * h * 3 / 2], w, h, 0, Frame.PixelType.NV21).isValid());

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        assertEquals(4 * w, new Frame(bitmap).getLineStep());

        byte[] png = Files.readAllBytes(faceImage(1f).toPath());
        Frame decoded = new Frame(png);
        assertEquals(4 * 240, decoded.getLineStep());
        // setBuffer refills the decoded pixels, all 240 x 320 x 4 bytes of them.
        decoded.setBuffer(new byte[240 * 320 * 4]);
        assertEquals(240 * 320 * 4, decoded.getBuffer().position());

        assertTrue(new Biometry(new ArrayList<>(Collections.singletonList(new ImageWarning("FACE_OUT_OF_FRAME", 5))))
                .toString().startsWith("Biometry"));
    }
}
