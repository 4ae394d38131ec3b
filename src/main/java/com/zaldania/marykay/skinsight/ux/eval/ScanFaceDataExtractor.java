/*
 * Turns the analysis results of one SkinDiagPhoto into five MeasureData entries on an
 * AnalysisResult: skin type, uneven skin tone, texture, eyes and wrinkles. The constructor works
 * out the biometry and runs the analysis once, flattening every category into one list of named,
 * scored Analysis entries. Each measure method picks entries from that list by lowercase name,
 * sums and scales their scores, and builds a picture, either by overlaying analysis images on the
 * face photo or by drawing zone outlines. The biom field is read again later by addZones, so a
 * biometry set through setBiom changes the zones that are drawn.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

import com.annimon.stream.Collectors;
import com.annimon.stream.Optional;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.analysis.AnalysisResult;
import com.zaldania.marykay.skinsight.domain.analysis.MeasureData;
import com.zaldania.skindiag_android.skindiag_android.Model.Analysis;
import com.zaldania.skindiag_android.skindiag_android.Model.AnalysisCategory;
import com.zaldania.skindiag_android.skindiag_android.Model.Biometry;
import com.zaldania.skindiag_android.skindiag_android.Model.SkinDiagPhoto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class ScanFaceDataExtractor {

    /**
     * Not final so setBiom can replace it after construction; addZones reads it on each
     * extraction.
     */
    private Biometry biom;
    private final SkinDiagPhoto skinDiag;
    /**
     * Flattened Analysis entries from every category, in category order; empty when the biometry
     * had no contours or zones.
     */
    private final List<Analysis> analysisList;

    /**
     * Every key below is compared with the lowercased Analysis name, so each must stay in lower
     * case.
     */
    public static final String SKINDIAG_ANALYSES_SKIN_TYPE = "skin_type";
    public static final String SKINDIAG_ANALYSES_TEAR_THROUGH = "tear_through";
    public static final String SKINDIAG_ANALYSES_DARK_CIRCLES = "dark_circles";
    public static final String SKINDIAG_ANALYSES_DARK_SPOTS_SURFACE = "dark_spots_surface";
    public static final String SKINDIAG_ANALYSES_DARK_SPOTS_INTENSITY = "dark_spots_intensity";
    public static final String SKINDIAG_ANALYSES_DARK_SPOTS_NUMBER = "dark_spots_number";
    public static final String SKINDIAG_ANALYSES_EYES_BAGS = "eyes_bags";
    public static final String SKINDIAG_ANALYSES_FOREHEAD_WRINKLES = "forehead_wrinkles";
    public static final String SKINDIAG_ANALYSES_FROWN_LINES = "frown_lines";
    public static final String SKINDIAG_ANALYSES_CROWS_FEET = "crows_feet";
    public static final String SKINDIAG_ANALYSES_UNDER_EYE = "under_eye";
    public static final String SKINDIAG_ANALYSES_UPPER_LIPS = "upper_lips";
    public static final String SKINDIAG_ANALYSES_MARIONETTE_LINES = "marionette_lines";
    public static final String SKINDIAG_ANALYSES_NASOLABIAL_FOLDS = "nasolabial_folds";
    public static final String SKINDIAG_ANALYSES_WRINKLES = "wrinkles";
    public static final String SKINDIAG_ANALYSES_ROUGHNESS = "roughness";
    public static final String SKINDIAG_ANALYSES_PORES = "pores";

    private static final Logger SLFLOG = LoggerFactory.getLogger(ScanFaceDataExtractor.class);

    /**
     * Runs determineBiometry and analyse once here; every later measure works only on the cached
     * analysisList.
     */
    ScanFaceDataExtractor(SkinDiagPhoto skinDiag) {
        this.skinDiag = skinDiag;
        this.biom = skinDiag.determineBiometry();
        // Without contours or zones no analysis runs. The list stays empty, and any later
        // findFirst().get() or sumScoresFor(...).get() then throws, because the Optional holds no
        // value.
        if(this.biom.getContours() == null || this.biom.getZones(false) == null){
            this.analysisList = new ArrayList<>();
            return;
        }

        // Each category's tab of analyses is expanded into one flat list, so a name lookup
        // searches all categories at once.
        this.analysisList = Stream.of(skinDiag.analyse(biom.getZones(false), biom.getContours()).getAnalysisResults())
                .map(AnalysisCategory::getTabAnalysis)
                .flatMap(analysis -> Stream.of(analysis))
                .toList();
        Stream.of(this.analysisList).forEach(analysis -> SLFLOG.trace("ScanFaceSDKProcessor.extractAnalysisResult FLATMAP : {}","{" + analysis.getName() + " | " + analysis.getScore() + "}"));
    }

    public void setBiom(Biometry bio){
        this.biom = bio;
    }

    /**
     * Runs the five measures one after another; each reads the shared analysisList and draws onto
     * bitmaps of its own.
     */
    public void extractResultsInto(AnalysisResult ourAnalysisResult, Gender selectedGender) {
        ourAnalysisResult.setAnalysisMeasureValue(SkinAnalysisMeasure.SKIN_TYPE, measureDataSkinType());
        ourAnalysisResult.setAnalysisMeasureValue(SkinAnalysisMeasure.UNEVEN_SKIN_TONE, measureDataUnevenSkinTone(selectedGender));
        ourAnalysisResult.setAnalysisMeasureValue(SkinAnalysisMeasure.TEXTURE, measureDataTexture(selectedGender));
        ourAnalysisResult.setAnalysisMeasureValue(SkinAnalysisMeasure.EYES, measureDataEyes());
        ourAnalysisResult.setAnalysisMeasureValue(SkinAnalysisMeasure.WRINKLES, measureDataWrinkles(selectedGender));
    }

    /**
     * The skin_type entry must exist, or get() throws; its score is only logged, and the stored
     * value comes from skinDiag.getSkinType() with the plain face photo.
     */
    private MeasureData measureDataSkinType() {
        Float analysisSkin = Stream.of(analysisList)
                .filter(analysis -> analysis.getName().toLowerCase().equals(SKINDIAG_ANALYSES_SKIN_TYPE))
                .findFirst()
                .get().getScore();
        SLFLOG.trace("ScanFaceDataExtractor.measureDataSkinType using key {} with score : {}",SKINDIAG_ANALYSES_SKIN_TYPE,analysisSkin);
        return new MeasureData(skinDiag.getSkinType().floatValue(), skinDiag.getImageSet().getFace());
    }

    /**
     * Men use four wrinkle zones and all others use seven; either way only the four highest scores
     * count toward the value.
     */
    private MeasureData measureDataWrinkles(Gender gender) {
        List<String> keysList;
        if (gender == Gender.MALE) {
            keysList = Arrays.asList(SKINDIAG_ANALYSES_FOREHEAD_WRINKLES, SKINDIAG_ANALYSES_FROWN_LINES, SKINDIAG_ANALYSES_CROWS_FEET, SKINDIAG_ANALYSES_UNDER_EYE);
        } else {
            keysList = Arrays.asList(SKINDIAG_ANALYSES_FOREHEAD_WRINKLES, SKINDIAG_ANALYSES_FROWN_LINES, SKINDIAG_ANALYSES_CROWS_FEET, SKINDIAG_ANALYSES_UNDER_EYE, SKINDIAG_ANALYSES_UPPER_LIPS, SKINDIAG_ANALYSES_MARIONETTE_LINES, SKINDIAG_ANALYSES_NASOLABIAL_FOLDS);
        }
        SLFLOG.trace("ScanFaceDataExtractor.measureDataWrinkles using keys {} ",keysList);
        List<Analysis> relevantWrinkles = filterRelevantAnalysis(keysList);
        SLFLOG.trace("ScanFaceDataExtractor.measureDataWrinkles using relevant analysis {} ",analysisListAsString(relevantWrinkles));

        // keep the four highest scores
        List<Analysis> top4 = Stream.of(relevantWrinkles)
                .sorted((o2, o1) -> o1.getScore().compareTo(o2.getScore()))
                .limit(4).toList();
        SLFLOG.trace("ScanFaceDataExtractor.measureDataWrinkles using first 4 {} ",analysisListAsString(top4));

        // Throws when no key matched. Example: scores 10, 20, 30, 40 and 50 keep 50, 40, 30 and
        // 20, which sum to 140; 140 / 4 * 1.35 gives 47.25.
        Float wrinkleSumScores = sumScoresFor(top4).get();

        Bitmap img = extractImageByKey(SKINDIAG_ANALYSES_WRINKLES,gender);
        // The divisor is always 4, even when fewer than four entries matched.
        return new MeasureData(((wrinkleSumScores / 4) * 1.35), img);
    }

    /**
     * Averages the three eye scores over a fixed 3, for example (30 + 45 + 60) / 3 = 45. The image
     * comes from the tear_through branch, which draws the eyes_bags image thickened three times.
     */
    private MeasureData measureDataEyes() {
        List<String> keysList = Arrays.asList(SKINDIAG_ANALYSES_EYES_BAGS, SKINDIAG_ANALYSES_TEAR_THROUGH, SKINDIAG_ANALYSES_DARK_CIRCLES);
        SLFLOG.trace("ScanFaceDataExtractor.measureDataEyes using keys {} ",keysList);

        List<Analysis> relevantEyes = filterRelevantAnalysis(keysList);
        SLFLOG.trace("ScanFaceDataExtractor.measureDataEyes using relevant analysis {} ",analysisListAsString(relevantEyes));

        Float eyeSumScores = sumScoresFor(relevantEyes).get();
        Bitmap img = extractImageByKey(SKINDIAG_ANALYSES_TEAR_THROUGH,Gender.OTHER);
        return new MeasureData(((eyeSumScores / 3)), img);
    }

    /**
     * Sums roughness and pores, halves the sum and scales it: (40 + 60) / 2 * 1.15 = 57.5. The
     * roughness image sits on black, and the zone outlines are drawn over it.
     */
    private MeasureData measureDataTexture(Gender selectedGender) {
        List<String> keysList = Arrays.asList(SKINDIAG_ANALYSES_ROUGHNESS, SKINDIAG_ANALYSES_PORES);
        SLFLOG.trace("ScanFaceDataExtractor.measureDataTexture using keys {} ",keysList);
        List<Analysis> relevantTexture = filterRelevantAnalysis(keysList);
        SLFLOG.trace("ScanFaceDataExtractor.measureDataTexture using relevant analysis {} ",analysisListAsString(relevantTexture));
        Float textureSumScores = sumScoresFor(relevantTexture).get();
        Bitmap img = extractImageByKey(SKINDIAG_ANALYSES_ROUGHNESS,selectedGender);
        img = addZones(img, selectedGender);
        return new MeasureData(((textureSumScores / 2 )* 1.15), img);
    }

    /**
     * (20 + 30 + 40) / 3 * 1.275 = 38.25. The dark_spots_surface key falls to the final branch of
     * extractImageByKey, which crops the image for men.
     */
    private MeasureData measureDataUnevenSkinTone(Gender selectedGender) {
        List<String> keysList = Arrays.asList(SKINDIAG_ANALYSES_DARK_SPOTS_INTENSITY, SKINDIAG_ANALYSES_DARK_SPOTS_SURFACE, SKINDIAG_ANALYSES_DARK_SPOTS_NUMBER);
        SLFLOG.trace("ScanFaceDataExtractor.measureDataUnevenSkinTone using keys {} ",keysList);
        List<Analysis> relevantUnevenSkin = filterRelevantAnalysis(keysList);
        SLFLOG.trace("ScanFaceDataExtractor.measureDataUnevenSkinTone using relevant analysis {} ",analysisListAsString(relevantUnevenSkin));
        Float unevenSkinSumScores = sumScoresFor(relevantUnevenSkin).get();
        Bitmap img = extractImageByKey(SKINDIAG_ANALYSES_DARK_SPOTS_SURFACE,selectedGender);
        img = addZones(img, selectedGender);
        return new MeasureData(((unevenSkinSumScores / 3)*1.275), img);
    }

    /**
     * Makes a new bitmap the size of bmp1, draws bmp1, then draws bmp2 stretched to that size
     * numberOfIteration times. With default source-over drawing, each repeat deepens the partly
     * transparent pixels.
     */
    private Bitmap overlay(Bitmap bmp1, Bitmap bmp2, int numberOfIteration) {
        Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
        Canvas canvas = new Canvas(bmOverlay);
        Paint paint = new Paint();

        // Full alpha, so the paint does not fade the bitmaps it draws.
        paint.setColor(Color.argb(255, 255, 255, 255));
        bmp2 = Bitmap.createScaledBitmap(bmp2, bmp1.getWidth(), bmp1.getHeight(), true);

        canvas.drawBitmap(bmp1, new Matrix(), paint);

        // thicken the overlay before drawing it several times
        if (numberOfIteration == 3) {
            Mat src = new Mat();
            // The copy is ARGB_8888 because the OpenCV bitmap conversion works on that format; the
            // result is written back into the scaled bmp2, which has the same size.
            Utils.bitmapToMat(bmp2.copy(Bitmap.Config.ARGB_8888, true), src);
            // Dilating by 10x10 and then eroding by only 6x6 leaves the marks wider than they were
            // before.
            Imgproc.dilate(src, src, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(10, 10)));
            Imgproc.erode(src, src, Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(6, 6)));
            Utils.matToBitmap(src, bmp2);
        }

        for (int i = 0; i < numberOfIteration; i++) {
            canvas.drawBitmap(bmp2, new Matrix(), paint);
        }

        return bmOverlay;
    }

    /**
     * Draws on img itself and returns it, so img must be mutable; both callers pass bitmaps made
     * by Bitmap.createBitmap.
     */
    private Bitmap addZones(Bitmap img, Gender selectedGender) {
        Canvas canvas = new Canvas(img);
        Paint paint = new Paint();
        paint.setStrokeWidth(5);
        paint.setColor(Color.argb(255, 255, 255, 255));

        // draw each zone as a closed polygon
        Point[][] zones = biom.getZones(selectedGender == Gender.MALE);
        for (int i = 0; i < zones.length; i++) {
            for (int j = 0; j < zones[i].length - 1; j++) {
                canvas.drawLine(zones[i][j].x, zones[i][j].y, zones[i][j + 1].x, zones[i][j + 1].y, paint);
            }
            // Joins the last point back to the first to close the polygon; a zone with no points
            // would index -1 and throw.
            canvas.drawLine(zones[i][zones[i].length - 1].x, zones[i][zones[i].length - 1].y, zones[i][0].x, zones[i][0].y, paint);
        }
        return img;
    }

    /**
     * Uses == on the key, so callers must pass these exact constant references; an equal string
     * built elsewhere falls through to the last branch.
     */
    private Bitmap extractImageByKey(String key, Gender selectedGender) {
        Bitmap newImage;
        // Roughness marks are shown on a black canvas the size of the face, not over the face
        // photo.
        if (key == SKINDIAG_ANALYSES_ROUGHNESS) {
            newImage = Bitmap.createBitmap(skinDiag.getImageSet().getFace().getWidth(), skinDiag.getImageSet().getFace().getHeight(), skinDiag.getImageSet().getFace().getConfig());
            Canvas tempCanvas = new Canvas(newImage);
            tempCanvas.drawColor(Color.BLACK);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(Stream.of(this.analysisList)
                    .filter(analysis -> analysis.getName().toLowerCase().equals(key))
                    .findFirst()
                    .get().getImage(), skinDiag.getImageSet().getFace().getWidth(), skinDiag.getImageSet().getFace().getHeight(), true);
            tempCanvas.drawBitmap(scaledBitmap, 0, 0, null);
        } else if (key == SKINDIAG_ANALYSES_WRINKLES) {
            // For men, the four wrinkle images are stacked in turn on the face, with frown lines
            // drawn last and so on top. Others get the image of the entry named wrinkles as it is.
            if (selectedGender == Gender.MALE) {
                newImage = overlay(skinDiag.getImageSet().getFace(), Stream.of(this.analysisList)
                        .filter(analysis -> analysis.getName().toLowerCase().equals(SKINDIAG_ANALYSES_FOREHEAD_WRINKLES))
                        .findFirst()
                        .get().getImage(), 1);

                newImage = overlay(newImage, Stream.of(this.analysisList)
                        .filter(analysis -> analysis.getName().toLowerCase().equals(SKINDIAG_ANALYSES_CROWS_FEET))
                        .findFirst()
                        .get().getImage(), 1);

                newImage = overlay(newImage, Stream.of(this.analysisList)
                        .filter(analysis -> analysis.getName().toLowerCase().equals(SKINDIAG_ANALYSES_UNDER_EYE))
                        .findFirst()
                        .get().getImage(), 1);

                newImage = overlay(newImage, Stream.of(this.analysisList)
                        .filter(analysis -> analysis.getName().toLowerCase().equals(SKINDIAG_ANALYSES_FROWN_LINES))
                        .findFirst()
                        .get().getImage(), 1);
            } else {
                newImage = Stream.of(this.analysisList)
                        .filter(analysis -> analysis.getName().toLowerCase().equals(key))
                        .findFirst()
                        .get().getImage();
            }
        } else if (key == SKINDIAG_ANALYSES_TEAR_THROUGH) {
            // The key is tear_through, but the picture shows the eyes_bags image, drawn with the
            // three-pass thickening.
            newImage = overlay(skinDiag.getImageSet().getFace(), Stream.of(this.analysisList)
                    .filter(analysis -> analysis.getName().toLowerCase().equals(SKINDIAG_ANALYSES_EYES_BAGS))
                    .findFirst()
                    .get().getImage(), 3);
        } else {
            if (selectedGender == Gender.MALE) {
                Bitmap rawImage = Stream.of(this.analysisList)
                        .filter(analysis -> analysis.getName().toLowerCase().equals(key))
                        .findFirst()
                        .get().getImage();

                // keep only the upper two thirds of the analysis image
                Bitmap croppedBitmap = Bitmap.createBitmap(rawImage, 0, 0, rawImage.getWidth(), rawImage.getHeight() * 2 / 3);
                newImage = overlay(skinDiag.getImageSet().getFace(), croppedBitmap, 1);
            }else {
                newImage = overlay(skinDiag.getImageSet().getFace(), Stream.of(this.analysisList)
                        .filter(analysis -> analysis.getName().toLowerCase().equals(key))
                        .findFirst()
                        .get().getImage(), 1);
            }
        }
        return newImage;
    }

    /**
     * Returns an empty Optional for an empty list. Duplicate names are both added: scores 10 and
     * 15 give 25.
     */
    private Optional<Float> sumScoresFor(List<Analysis> relevantAnalysis) {
        return Stream.of(relevantAnalysis).map(Analysis::getScore).reduce((a, b) -> a + b);
    }

    private String analysisListAsString(List<Analysis> relevantAnalysis) {
        // Each entry starts with a newline, so the joined log text shows one analysis per line.
        return Stream.of(relevantAnalysis).map(analysis -> "\n{" + analysis.getName() + " | " + analysis.getScore() + "}").collect(Collectors.joining(","));
    }

    private List<Analysis> filterRelevantAnalysis(List<String> relevantKeysInMeasure) {
        // Keeps the order of analysisList, and keeps every entry whose lowercased name is in the
        // keys, duplicates included.
        return Stream.of(this.analysisList).filter(analysis -> relevantKeysInMeasure.contains(analysis.getName().toLowerCase())).toList();
    }
}
