package com.zaldania.wlt;

/**
 * Head pose of the detected face, in degrees, as WLT's native detect builds it for WLTResult.
 */
public class Pose {
    float yaw;
    float pitch;
    float roll;

    public Pose(float yaw, float pitch, float roll) {
        this.yaw = yaw;
        this.pitch = pitch;
        this.roll = roll;
    }
}
