package com.zaldania.wlt;

import android.util.SparseArray;

/**
 * enum for feature flags
 * NO_EXTRA_FEATURE: face detector only
 * FL154: face landmark only
 * VALIDATION: Liveness validation only
 * POSE: pose estimation only
 * ALL: all features
 */
public enum WLTFeature {
    NO_EXTRA_FEATURE(0),
    FL154(1),
    VALIDATION(2),
    POSE(4),
    /**
     * ALL is 1 | 2 | 4 = 7 and must stay after the constants it reads. valueOf(int) returns null
     * for other combinations, such as 3.
     */
    ALL(FL154.getValue() | VALIDATION.getValue() | POSE.getValue()),
    ;

    private static SparseArray<WLTFeature> mMap = new SparseArray<WLTFeature>();

    static {
        for (WLTFeature e : values()) {
            mMap.put(e.getValue(), e);
        }
    }

    private final int mId;

    WLTFeature(int id) {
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
    public static WLTFeature valueOf(int id) {
        return mMap.get(id);
    }
}
