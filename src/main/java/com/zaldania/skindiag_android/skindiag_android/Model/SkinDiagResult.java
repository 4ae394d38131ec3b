/*
 * Holds the analysis categories together with a skin type. The constructor is package-private, so
 * only code in this package can build one, and the boxed skinType may be null.
 */
package com.zaldania.skindiag_android.skindiag_android.Model;

import java.util.ArrayList;

public class SkinDiagResult {

    private ArrayList<AnalysisCategory> analysisResults;
    private Float skinType;


    public ArrayList<AnalysisCategory> getAnalysisResults() {
        return analysisResults;
    }

    public Float getSkinType() {
        return skinType;
    }

    SkinDiagResult(ArrayList<AnalysisCategory> analysisResults, Float skinType) {
        this.analysisResults = analysisResults;
        this.skinType = skinType;
    }

}
