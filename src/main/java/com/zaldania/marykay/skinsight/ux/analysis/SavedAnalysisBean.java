package com.zaldania.marykay.skinsight.ux.analysis;

/**
 * One row of the saved analyses list: the analysis name and id, the day it was saved
 * ("today"/"yesterday" or empty) and the days-left text.
 */
public class SavedAnalysisBean {
    private String name;
    private long analysisID;
    private String savedDay;
    private String daysLeft;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getAnalysisID() {
        return analysisID;
    }

    public void setAnalysisID(long analysisID) {
        this.analysisID = analysisID;
    }

    public String getSavedDay() {
        return savedDay;
    }

    public void setSavedDay(String savedDay) {
        this.savedDay = savedDay;
    }

    public String getDaysLeft() {
        return daysLeft;
    }

    public void setDaysLeft(String daysLeft) {
        this.daysLeft = daysLeft;
    }
}
