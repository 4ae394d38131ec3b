/*
 * Holds what one analysis result card displays: a title and a numeric value, plus the measure and
 * its image when built from a measure.
 */
package com.zaldania.marykay.skinsight.ux.analysis;

import android.graphics.Bitmap;

import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.analysis.MeasureData;

public class AnalysisCardBean {

    private String title;
    private double value;
    private SkinAnalysisMeasure measure;
    private Bitmap image;

    /**
     * Leaves measure and image null.
     */
    public AnalysisCardBean(String title, double value) {
        this.title = title;
        this.value = value;
    }

    /**
     * Copies the title from the measure, and the value and image from the measure data.
     */
    public AnalysisCardBean(SkinAnalysisMeasure measure, MeasureData data) {
        this.measure = measure;
        this.title = measure.getTitle();
        this.value = data.getValue();
        this.image = data.getImage();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    // value is kept as a fraction and returned as a percentage
    public double getValue() {
        // For a stored 0.42 this returns 42.0.
        return value * 100;
    }

    public SkinAnalysisMeasure getMeasure() {
        return measure;
    }

    public Bitmap getImage() {
        return image;
    }
}
