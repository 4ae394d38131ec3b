package com.zaldania.wlt;

import android.graphics.PointF;
import android.util.Log;

import java.util.EnumSet;
import java.util.List;

/**
 * WLTResult contains the results from WLT detection
 */
public class WLTResult {
    ErrorType error;
    List<PointF> pts68;
    List<PointF> pts154;
    float score;
    Pose pose;
    EnumSet<ImageError> imgValidity;

    /**
     * check status of WLTResult object
     *
     * @return false if there is an error reported by WLTResult object
     */
    boolean isOK() {
        return error.equals(ErrorType.NO_ERROR);
    }

    /**
     * Construct a WLTResult object
     *
     * @param error  error code: 0 for no error, other values for corresponding errors
     * @param points68  68 points face landmark
     * @param points154  154 points face landmark
     * @param score  detection score
     * @param pose  detected face pose
     * @param imgValidity bit flags of errors for image validation
     */
    // the bit flags are converted into an ImageError set here
    public WLTResult(int error, List<PointF> points68, List<PointF> points154,
                     float score, Pose pose, int imgValidity) {
        // Codes not listed in ErrorType leave error null.
        this.error = ErrorType.valueOf(error);
        this.pts68 = points68;
        this.pts154 = points154;
        this.score = score;
        this.pose = pose;

        // An empty set means no check failed; GOOD is never added.
        this.imgValidity = EnumSet.noneOf(ImageError.class);
        Log.d("LIGHT", "START: " + String.valueOf(imgValidity));
        // Bits are taken from highest to lowest by subtraction, so each test sees only the lower
        // bits left. For example, 13 = 8 + 4 + 1 gives BAD_ILLUMINATION, BLURRY_IMAGE and
        // BAD_POSE. 255 gives all eight single errors, never BAD, and negative values give none.
        if (imgValidity >= 128) {
            imgValidity-=128;
            this.imgValidity.add(ImageError.FACE_UNEVEN_LIGHT);
        }
        if (imgValidity >= 64) {
            imgValidity-=64;
            this.imgValidity.add(ImageError.BACKLIGHT);
        }
        if (imgValidity >= 32) {
            imgValidity-=32;
            this.imgValidity.add(ImageError.CLOSED_EYES);
        }
        if (imgValidity >= 16) {
            imgValidity-=16;
            this.imgValidity.add(ImageError.FACE_OUT_OF_FRAME);
        }
        if (imgValidity >= 8) {
            imgValidity-=8;
            this.imgValidity.add(ImageError.BAD_ILLUMINATION);
        }
        if (imgValidity >= 4) {
            imgValidity-=4;
            Log.d("LIGHT", "BLURRY");
            this.imgValidity.add(ImageError.BLURRY_IMAGE);
        }
        if (imgValidity >= 2) {
            imgValidity-=2;
            this.imgValidity.add(ImageError.BAD_FACE_DISTANCE);
        }
        if (imgValidity >= 1) {
            imgValidity-=1;
            this.imgValidity.add(ImageError.BAD_POSE);
        }
        // The END log shows what is left after the eight steps, which is 0 for any input from 0 to
        // 255.
        Log.d("LIGHT", "END: " + String.valueOf(imgValidity));
    }

    /**
     * Get error
     *
     * @return error code: 0 for no error, other values for corresponding errors
     */
    public ErrorType getError() {
        return error;
    }

    /**
     * Set error
     *
     * @param error error code: 0 for no error, other values for corresponding errors
     */
    public void setError(ErrorType error) {
        this.error = error;
    }

    /**
     * brief Get 68 points face landmark
     *
     * @return 68 points face landmark
     */
    public List<PointF> getPts68() {
        return pts68;
    }

    /**
     * Get image validity
     *
     * @return sequence of errors found on the image
     */
    public EnumSet<ImageError> getImgValidity() {
        // Returns the set itself, so changes made by the caller show in this result.
        return imgValidity;
    }
}
