package com.zaldania.marykay.skinsight.ux.eval;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.domain.Gender;
import com.zaldania.marykay.skinsight.domain.analysis.AnalysisResult;
import com.zaldania.skindiag_android.skindiag_android.Model.SkinDiagPhoto;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * One scan step over the SDK: checks the current frame, validates and keeps the snapshot, and
 * turns the SDK's analyses into the app's measures.
 */
class ScanFaceSDKProcessor {

    private final SkinDiagPhoto skinDiag;

    ScanFaceSDKProcessor(SkinDiagPhoto skinDiag) {
        this.skinDiag = skinDiag;
    }

    /**
     * A flag is true when none of its warnings is raised on the current frame; the frame is
     * refused when any flag is false.
     */
    void computeCheckFlags(Map<FragEV2ScanFacePres.IMAGE_CHECK_FLAG, Boolean> checkFlagsStates) throws FaceSDKException {
        List<String> warnings = skinDiag.getImageWarnings();
        for (FragEV2ScanFacePres.IMAGE_CHECK_FLAG flag : FragEV2ScanFacePres.IMAGE_CHECK_FLAG.values()) {
            checkFlagsStates.put(flag, Stream.of(flag.triggeredByTheseWarnings).noneMatch(warnings::contains));
        }
        if (checkFlagsStates.containsValue(false)) {
            throw new FaceSDKException(warnings.toString());
        }
    }

    /**
     * The cheek crop must exist and be neither too dark nor burnt out.
     */
    void validateCheek() throws CheekSDKException {
        Bitmap cheek = skinDiag.getCheekCrop();
        if (cheek == null) {
            throw new CheekSDKException("no cheek image");
        }
        int[] pixels = new int[cheek.getWidth() * cheek.getHeight()];
        cheek.getPixels(pixels, 0, cheek.getWidth(), 0, 0, cheek.getWidth(), cheek.getHeight());
        long sum = 0;
        for (int p : pixels) {
            sum += (Color.red(p) * 299 + Color.green(p) * 587 + Color.blue(p) * 114) / 1000;
        }
        long mean = pixels.length == 0 ? 0 : sum / pixels.length;
        if (mean < 40 || mean > 240) {
            throw new CheekSDKException("cheek brightness " + mean);
        }
    }

    void writeSnapshot() throws IOException {
        skinDiag.takeSnapshot();
    }

    void extractAnalysisResult(AnalysisResult analysisResult, Gender gender) {
        new ScanFaceDataExtractor(skinDiag).extractResultsInto(analysisResult, gender);
    }

    static class FaceSDKException extends Exception {
        FaceSDKException(String message) {
            super(message);
        }
    }

    static class CheekSDKException extends Exception {
        CheekSDKException(String message) {
            super(message);
        }
    }
}
