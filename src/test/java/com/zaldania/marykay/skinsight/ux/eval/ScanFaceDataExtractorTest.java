/*
 * Checks that a photo built from a map of raw scores, with its skin type set separately, is turned
 * by ScanFaceSDKProcessor into the measures of a fresh AnalysisResult for a female subject. The
 * expected values are worked out by hand from the map, so changing any score means recomputing
 * them. Every measure must also end up with an image.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import org.junit.After;
import com.zaldania.marykay.skinsight.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.analysis.AnalysisResult;
import com.zaldania.marykay.skinsight.domain.analysis.EvaluationSession;
import com.zaldania.skindiag_android.skindiag_android.Model.MadeAnalysesPhoto;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Behind the licence refusal: analyses made here go through the scan's extraction into the five
 * measures, scored with the app's formulas.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanFaceDataExtractorTest {

    /**
     * JUnit runs this after the test even when an assertion fails.
     */
    @After
    public void tearDown() {
        AppHost.stop();
    }

    @Test
    public void madeAnalysesFillTheFiveMeasures() {
        // The sums quoted in the assertion comments come from these numbers, so edit them
        // together.
        Map<String, Float> scores = new HashMap<>();
        scores.put("skin_type", 0.1f);
        scores.put("dark_spots_intensity", 0.2f);
        scores.put("dark_spots_surface", 0.4f);
        scores.put("Dark_Spots_Number", 0.6f);
        scores.put("roughness", 0.2f);
        scores.put("pores", 0.6f);
        scores.put("eyes_bags", 0.3f);
        scores.put("tear_through", 0.6f);
        scores.put("dark_circles", 0.9f);
        scores.put("forehead_wrinkles", 0.8f);
        scores.put("frown_lines", 0.6f);
        scores.put("crows_feet", 0.5f);
        scores.put("under_eye", 0.4f);
        scores.put("upper_lips", 0.1f);
        scores.put("marionette_lines", 0.2f);
        scores.put("nasolabial_folds", 0.3f);
        scores.put("wrinkles", 0.9f);
        MadeAnalysesPhoto photo = new MadeAnalysesPhoto(RuntimeEnvironment.getApplication(), scores);
        // The skin-type assertion expects this 0.66, not the 0.1 stored under skin_type in the
        // map.
        photo.setSkinType(0.66f);
        AnalysisResult result = new EvaluationSession().getAnalysisResult();

        // Fills the measures of result in place and returns nothing, so the assertions read them
        // back through value.
        new ScanFaceSDKProcessor(photo).extractAnalysisResult(result, Gender.FEMALE);

        assertEquals(0.66, value(result, SkinAnalysisMeasure.SKIN_TYPE), 1e-9);
        // The 1.2 equals the three dark-spot scores 0.2 + 0.4 + 0.6, and 0.4 × 1.275 is exactly
        // 0.51.
        assertEquals(0.51, value(result, SkinAnalysisMeasure.UNEVEN_SKIN_TONE), 1e-9);   // 1.2 / 3 * 1.275
        // The 0.8 is roughness 0.2 plus pores 0.6, and 0.4 × 1.15 = 0.46.
        assertEquals(0.46, value(result, SkinAnalysisMeasure.TEXTURE), 1e-9);            // 0.8 / 2 * 1.15
        // The 1.8 is eyes_bags 0.3 + tear_through 0.6 + dark_circles 0.9.
        assertEquals(0.6, value(result, SkinAnalysisMeasure.EYES), 1e-9);                // 1.8 / 3
        // The 2.3 is the four largest of the seven region scores, 0.8 + 0.6 + 0.5 + 0.4, leaving
        // out the 0.9 under wrinkles. Then 0.575 × 1.35 = 0.77625, so the expected 0.78 is that
        // value rounded to two places.
        assertEquals(0.78, value(result, SkinAnalysisMeasure.WRINKLES), 1e-9);           // top four 2.3 / 4 * 1.35
        for (SkinAnalysisMeasure measure : SkinAnalysisMeasure.values()) {
            // Covers every enum constant, not only the five checked above. The measure name is the
            // failure message, so a missing image names its measure.
            assertNotNull(measure.name(), result.getValueForAnalysisMeasure(measure).getImage());
        }
    }

    private static double value(AnalysisResult result, SkinAnalysisMeasure measure) {
        return result.getValueForAnalysisMeasure(measure).getValue();
    }
}
