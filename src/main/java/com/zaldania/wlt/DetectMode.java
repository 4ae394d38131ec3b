package com.zaldania.wlt;

/**
 * enum for detection mode
 * DETECT_ONLY: no tracking / liveness validation;
 * TRACKING: tracking only;
 * VALIDATION: liveness validation only;
 * TRACKING_AND_VALIDATION:  tracking and liveness validation
 */
public enum  DetectMode {
    /**
     * WLT.detect sends ordinal() to native code, so keep this order.
     */
    DETECT_ONLY, TRACKING, VALIDATION, TRACKING_AND_VALIDATION
}
