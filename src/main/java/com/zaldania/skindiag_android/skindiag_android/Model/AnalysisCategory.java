/*
 * Pairs a category name with its array of Analysis results; getTabAnalysis hands back the stored
 * array itself, not a copy.
 */
package com.zaldania.skindiag_android.skindiag_android.Model;

public class AnalysisCategory {

    public Analysis[] getTabAnalysis() {
        return tabAnalysis;
    }

    private Analysis[] tabAnalysis;
    private String name;


    public String getName() {
        return name;
    }


    public AnalysisCategory(String name, Analysis[] tabAnalysis) {
        this.name = name;
        this.tabAnalysis = tabAnalysis;
    }


}
