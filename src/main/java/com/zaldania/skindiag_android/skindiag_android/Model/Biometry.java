/*
 * Holds face geometry, as an outline contour plus zones of points, or else the image warnings that
 * stopped that geometry from being produced. The geometry constructor leaves an empty error list,
 * while the error constructor leaves contours and zones null. toString checks for that null case
 * first.
 */
package com.zaldania.skindiag_android.skindiag_android.Model;

import android.graphics.Point;

import java.util.ArrayList;

public class Biometry {
    private Point[] contours;
    private Point[][] zones;
    private ArrayList<ImageWarning> errors = null;

    public Biometry(Point[] contours, Point[][] zones) {
        this.contours = contours;
        this.zones = zones;
        this.errors = new ArrayList<ImageWarning>();
    }

    public Biometry(ArrayList<ImageWarning> errors) {
        this.errors = errors;
    }

    public Point[] getContours() {
        return contours;
    }

    /**
     * isAnalysis4 must be non-null, since it is unboxed. When it is true, zones needs at least
     * five entries, and the result is zones 0, 3, 2 and 4 in that order; the returned arrays are
     * shared, not copied.
     */
    public Point[][] getZones(Boolean isAnalysis4) {
        if (isAnalysis4) {

            Point[][] tmpZones = new Point[4][];
            tmpZones[0]  = zones[0];
            tmpZones[1]  = zones[3];
            tmpZones[2] = zones[2];
            tmpZones[3] = zones[4];

            return tmpZones;
        }
        return zones;

    }


    public ArrayList<ImageWarning> getErrors() {
        return errors;
    }



    @Override
    public String toString() {
        String res = "Biometry : \n";
        // Built from an error list: no contours or zones to show.
        if (contours == null || zones == null) {
            return res + "Errors : " + errors;
        }
        res += "Contours : [";
        for (Point p : contours)  {
            res += p.toString() + ", ";
        }
        // Cutting two characters removes the trailing ", ". This assumes contours is non-empty;
        // otherwise it cuts into the "Contours : [" label instead. The same holds for each zone
        // below.
        res = res.substring(0, res.length() - 2) + "]\n Zones : [\n";
        for (Point[] zone : zones) {
            res += "\t[";
            for (Point p : zone) {
                res += p.toString() + ", ";
            }
            res = res.substring(0, res.length() - 2) + "]\n";
        }
        res += "]";


        return res;
    }


}
