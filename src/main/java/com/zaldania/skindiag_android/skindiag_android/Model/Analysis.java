/*
 * Holds a name, a score and a bitmap, set once in the constructor and only read back through
 * getters.
 */
package com.zaldania.skindiag_android.skindiag_android.Model;

import android.graphics.Bitmap;

/**
 * One scored analysis of a category, with its illustrating image.
 */
public class Analysis {
    private String name;
    /**
     * Boxed, so a null score can be stored and returned; unboxing that null into a float would
     * throw.
     */
    private Float score;
    private Bitmap image;

    public Analysis(String name, Float score, Bitmap image) {
        this.name = name;
        this.score = score;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public Float getScore() {
        return score;
    }

    public Bitmap getImage() {
        return image;
    }
}
