/*
 * Holds the face and cheek images as bitmaps, together with their file paths. The paths and
 * bitmaps are set independently, and reset clears all four fields.
 */
package com.zaldania.skindiag_android.skindiag_android.Model;

import android.graphics.Bitmap;

public class SDImageSet {
    private String pathFace;
    private String pathCheek;
    private Bitmap face;
    private Bitmap cheek;

    public String getPathFace() {
        return pathFace;
    }



    public void setPathFace(String pathFace) {
        this.pathFace = pathFace;
    }

    public String getPathCheek() {
        return pathCheek;
    }

    public void setPathCheek(String pathCheek) {
        this.pathCheek = pathCheek;
    }

    public SDImageSet(Bitmap face, Bitmap cheek) {
        this.face = face;
        this.cheek = cheek;
    }

    public SDImageSet() {
        this.face = null;
        this.cheek = null;
    }


    public Bitmap getFace() {
        return face;
    }

    public void setFace(Bitmap face) {
        this.face = face;
    }

    public Bitmap getCheek() {
        return cheek;
    }

    public void setCheek(Bitmap cheek) {
        this.cheek = cheek;
    }

    public void reset() {
        this.pathCheek = null;
        this.pathFace = null;
        this.face = null;
        this.cheek = null;
    }

    /**
     * Only the two paths are checked, so a set built with bitmaps but no paths is not ready, while
     * paths without bitmaps count as ready.
     */
    public Boolean isReady() {
        return (this.pathCheek != null) && (this.pathFace != null);
    }

}
