/*
 * Pairs a warning name with an integer code. WARNING_LIST gives eight shared instances numbered 1
 * to 8 and is visible only within this package. Because setWarning changes an instance, calling it
 * on a table entry changes the table for every user.
 */
package com.zaldania.skindiag_android.skindiag_android.Model;

public class ImageWarning {
    private String name;
    private int warning;
    final static ImageWarning[] WARNING_LIST = {
            new ImageWarning("BAD_POSE", 1),
            new ImageWarning("BAD_FACE_DISTANCE", 2),
            new ImageWarning("BLURRY_IMAGE", 3),
            new ImageWarning("BAD_ILLUMINATION", 4),
            new ImageWarning("FACE_OUT_OF_FRAME", 5),
            new ImageWarning("CLOSED_EYES", 6),
            new ImageWarning("BACKLIGHT", 7),
            new ImageWarning("FACE_UNEVEN_LIGHT", 8),
    };

    public ImageWarning(String name, int warning) {
        this.name = name;
        this.warning = warning;
    }
    public String getName() {
        return name;
    }

    public int getWarning() {
        return warning;
    }

    public void setWarning(int warning) {
        this.warning = warning;
    }

}
