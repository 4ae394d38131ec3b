/*
 * A SkinDiagPhoto for tests whose face, biometry and analysis results are all made in code. The
 * face is a blank 100×120 bitmap, and the contours and zones are fixed. Each given score becomes
 * one Analysis with a blank 50×60 bitmap, and all of them are gathered in a single category named
 * all.
 */
package com.zaldania.skindiag_android.skindiag_android.Model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.ArrayList;
import java.util.Map;

/**
 * A photo whose biometry and analyses are made by the test (the analysis itself stays behind
 * CBSK's licence refusal).
 */
public class MadeAnalysesPhoto extends SkinDiagPhoto {
    private final Map<String, Float> scores;

    public MadeAnalysesPhoto(Context context, Map<String, Float> scores) {
        super(context, "");
        this.scores = scores;
        getImageSet().setFace(Bitmap.createBitmap(100, 120, Bitmap.Config.ARGB_8888));
    }

    @Override
    public Biometry determineBiometry() {
        Point[][] zones = new Point[5][];
        for (int i = 0; i < zones.length; i++) {
            // Five small triangles, each moved 15 px to the right of the last: zone 0 is
            // (10,20),(20,20),(20,40) and zone 4 is (70,20),(80,20),(80,40), all inside the face.
            zones[i] = new Point[]{new Point(10 + i * 15, 20), new Point(20 + i * 15, 20), new Point(20 + i * 15, 40)};
        }
        return new Biometry(new Point[]{new Point(0, 0), new Point(99, 119)}, zones);
    }

    @Override
    public SkinDiagResult analyse(Point[][] zones, Point[] contours) {
        Analysis[] analyses = scores.entrySet().stream()
                .map(e -> new Analysis(e.getKey(), e.getValue(), Bitmap.createBitmap(50, 60, Bitmap.Config.ARGB_8888)))
                .toArray(Analysis[]::new);
        ArrayList<AnalysisCategory> categories = new ArrayList<>();
        categories.add(new AnalysisCategory("all", analyses));
        return new SkinDiagResult(categories, getSkinType());
    }
}
