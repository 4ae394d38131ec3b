package com.zaldania.marykay.skinsight.domain.analysis;

import android.graphics.Bitmap;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MeasureData {
    private double value;
    private final Bitmap image;


    public MeasureData(double value, Bitmap image) {
        this.setValue(value);
        this.image = image;
    }

    /**
     * Rounds to two decimals half up, then clamps to 0..1, e.g. 0.456 -> 0.46, 1.2 -> 1.0, -0.3 ->
     * 0. The decimal text of the double is rounded, so 0.125 gives 0.13. NaN or infinity throws
     * from BigDecimal.valueOf.
     */
    public void setValue(double value) {
        BigDecimal bigOne = BigDecimal.valueOf(value);
        double roundedOne = bigOne.setScale(2, RoundingMode.HALF_UP).doubleValue();
        if (roundedOne < 0) {
            this.value = 0;
        } else if (roundedOne > 1.0) {
            this.value = 1.0;
        } else {
            this.value = roundedOne;
        }

    }

    public double getValue() {
        return value;
    }

    public Bitmap getImage() {
        return image;
    }
}
