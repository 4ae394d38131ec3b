package com.zaldania.wlt;

import android.util.SparseArray;

/**
 * enum for image validation errors
 * GOOD: image is good;
 * BAD_POSE, BAD_FACE_DISTANCE, BLURRY_IMAGE, BAD_ILLUMINATION, FACE_OUT_OF_FRAME,
 * CLOSED_EYES, BACKLIGHT, FACE_UNEVEN_LIGHT: corresponding errors
 * BAD: other errors
 */
public enum ImageError {
    /**
     * Every constant except GOOD and BAD is a single bit, and BAD is 255, all eight bits set.
     * valueOf(int) matches exact values only, so a mask like 6 returns null.
     */
    GOOD(0),
    BAD(255),
    BAD_POSE(1),
    BAD_FACE_DISTANCE(2),
    BLURRY_IMAGE(4),
    BAD_ILLUMINATION(8),
    FACE_OUT_OF_FRAME(16),
    CLOSED_EYES(32),
    BACKLIGHT(64),
    FACE_UNEVEN_LIGHT(128),
    ;

    private static SparseArray<ImageError> mMap = new SparseArray<ImageError>();

    static {
        for (ImageError e : values()) {
            mMap.put(e.getValue(), e);
        }
    }

    private final int mId;

    ImageError(int id) {
        mId = id;
    }

    public int getValue() {
        return mId;
    }

    public String getLabel() {
        return this.name();
    }

    /**
     * find enum type by corresponding id
     * @param id id of the enum
     * @return the enum
     */
    public static ImageError valueOf(int id) {
        return mMap.get(id);
    }
}
