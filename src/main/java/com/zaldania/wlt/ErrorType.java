package com.zaldania.wlt;

import android.util.SparseArray;

/**
 * enum for face detection error type
 * FACEDET: failed to detect face in the image
 * FACEPOS: the detected face is not in the middle of image
 * FACESIZE: the detected face is too small
 * FACENO: no detected face in the image
 * IMAGE: invalid image
 * ARGS: invalid parameter
 * MODEL: invalid model
 * NOSHAPE: not enough points for liveness validation
 */
public enum ErrorType {
    /**
     * Ids are the int codes WLTResult converts through valueOf(int). Every id must stay unique, or
     * a later constant replaces an earlier one in the map.
     */
    NO_ERROR(0),
    ERROR_FACEDET(-200),
    ERROR_FACEPOS(-201),
    ERROR_FACESIZE(-202),
    ERROR_FACENO(-203),
    ERROR_IMAGE(-204),
    ERROR_LOW_CONFIDENCE(-205),
    ERROR_ARGS(-400),
    ERROR_MODEL(-401),
    ERROR_NOSHAPE(-402),
    ;

    private static SparseArray<ErrorType> mMap = new SparseArray<ErrorType>();

    static {
        for (ErrorType e : values()) {
            mMap.put(e.getValue(), e);
        }
    }

    private final int mId;

    ErrorType(int id) {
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
    public static ErrorType valueOf(int id) {
        // Returns null for an id with no constant, such as -300.
        return mMap.get(id);
    }
}
