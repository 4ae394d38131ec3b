/*
 * Room table row for one saved skin analysis. It holds a name, the chosen SkinType, five numeric
 * measure values each paired with an image string, and the moment it was saved. Room builds rows
 * through the no-argument constructor and the setters. App code uses the full constructor, which
 * also stamps the save time. The nested DateConverter turns the Date into epoch milliseconds and
 * back so it fits a column.
 */
package com.zaldania.marykay.skinsight.db;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;

import com.zaldania.marykay.skinsight.domain.SkinType;

import java.util.Date;

@Entity
public class SavedAnalysisEntity {

    //******* Constructors
    public SavedAnalysisEntity(){
    }

    @Ignore
    public SavedAnalysisEntity(long analysisID, String analysisName, SkinType selectedSkinType,
                               double measureValueSkinType, double measureValueUnevenSkinTone, double measureValueTexture,
                               double measureValueEyes, double measureValueWrinkles,
                               String measureImageSkinType, String measureImageUnevenSkinTone, String measureImageTexture,
                               String measureImageEyes, String measureImageWrinkles) {
        // analysisID is written as given, so passing 0 lets the autoGenerate key assign a new id
        // on insert.
        this.analysisID = analysisID;
        this.analysisName = analysisName;
        this.selectedSkinType = selectedSkinType;
        this.measureValueSkinType = measureValueSkinType;
        this.measureValueUnevenSkinTone = measureValueUnevenSkinTone;
        this.measureValueTexture = measureValueTexture;
        this.measureValueEyes = measureValueEyes;
        this.measureValueWrinkles = measureValueWrinkles;
        this.measureImageSkinType = measureImageSkinType;
        this.measureImageUnevenSkinTone = measureImageUnevenSkinTone;
        this.measureImageTexture = measureImageTexture;
        this.measureImageEyes = measureImageEyes;
        this.measureImageWrinkles = measureImageWrinkles;

        // The save time comes from the clock when the object is built, not when it is inserted, so
        // building early and saving later records the earlier moment. Rows read by Room get their
        // stored date through setDateWhenWasSaved instead.
        this.dateWhenWasSaved = new Date();
    }

    //******* ids and PKs
    @PrimaryKey(autoGenerate = true)
    private long analysisID;

    //******* User data
    private String analysisName;
    private SkinType selectedSkinType;

    //******* Measure values

    private double measureValueSkinType;
    /**
     * One numeric score per measure, each paired with the image string of the same suffix below.
     * The full constructor fills them in parameter order, so swapping arguments silently swaps
     * scores.
     */
    private double measureValueUnevenSkinTone;
    private double measureValueTexture;
    private double measureValueEyes;
    private double measureValueWrinkles;

    //******* Measure images

    private String measureImageSkinType;
    /**
     * Image strings for the same five measures, stored as text columns. Nothing here checks them,
     * so null is accepted.
     */
    private String measureImageUnevenSkinTone;
    private String measureImageTexture;
    private String measureImageEyes;
    private String measureImageWrinkles;

    //******* Date
    private Date dateWhenWasSaved;

    /**
     * Room cannot store Date directly, so these two static methods map it to a nullable Long
     * column and back. Both pass null straight through.
     */
    public static class DateConverter {
        @TypeConverter
        public static Date toDate(Long date) {
            // Rebuilds the Date from epoch milliseconds, so 0L gives the epoch start and null
            // gives null.
            return date == null ? null : new Date(date);
        }

        @TypeConverter
        public static Long fromDate(Date date) {
            // Stores the instant as milliseconds since the epoch, so the stored value does not
            // depend on a time zone.
            return date == null ? null : date.getTime();
        }
    }

    //******* Getters and setters
    public long getAnalysisID() {
        return analysisID;
    }

    public void setAnalysisID(long analysisID) {
        this.analysisID = analysisID;
    }

    public String getAnalysisName() {
        return analysisName;
    }

    public void setAnalysisName(String analysisName) {
        this.analysisName = analysisName;
    }

    public SkinType getSelectedSkinType() {
        return selectedSkinType;
    }

    public void setSelectedSkinType(SkinType selectedSkinType) {
        this.selectedSkinType = selectedSkinType;
    }

    public double getMeasureValueSkinType() {
        return measureValueSkinType;
    }

    public void setMeasureValueSkinType(double measureValueSkinType) {
        this.measureValueSkinType = measureValueSkinType;
    }

    public double getMeasureValueUnevenSkinTone() {
        return measureValueUnevenSkinTone;
    }

    public void setMeasureValueUnevenSkinTone(double measureValueUnevenSkinTone) {
        this.measureValueUnevenSkinTone = measureValueUnevenSkinTone;
    }

    public double getMeasureValueTexture() {
        return measureValueTexture;
    }

    public void setMeasureValueTexture(double measureValueTexture) {
        this.measureValueTexture = measureValueTexture;
    }

    public double getMeasureValueEyes() {
        return measureValueEyes;
    }

    public void setMeasureValueEyes(double measureValueEyes) {
        this.measureValueEyes = measureValueEyes;
    }

    public double getMeasureValueWrinkles() {
        return measureValueWrinkles;
    }

    public void setMeasureValueWrinkles(double measureValueWrinkles) {
        this.measureValueWrinkles = measureValueWrinkles;
    }

    public String getMeasureImageSkinType() {
        return measureImageSkinType;
    }

    public void setMeasureImageSkinType(String measureImageSkinType) {
        this.measureImageSkinType = measureImageSkinType;
    }

    public String getMeasureImageUnevenSkinTone() {
        return measureImageUnevenSkinTone;
    }

    public void setMeasureImageUnevenSkinTone(String measureImageUnevenSkinTone) {
        this.measureImageUnevenSkinTone = measureImageUnevenSkinTone;
    }

    public String getMeasureImageTexture() {
        return measureImageTexture;
    }

    public void setMeasureImageTexture(String measureImageTexture) {
        this.measureImageTexture = measureImageTexture;
    }

    public String getMeasureImageEyes() {
        return measureImageEyes;
    }

    public void setMeasureImageEyes(String measureImageEyes) {
        this.measureImageEyes = measureImageEyes;
    }

    public String getMeasureImageWrinkles() {
        return measureImageWrinkles;
    }

    public void setMeasureImageWrinkles(String measureImageWrinkles) {
        this.measureImageWrinkles = measureImageWrinkles;
    }

    public Date getDateWhenWasSaved() {
        return dateWhenWasSaved;
    }

    /**
     * Replaces the constructor's timestamp. Room also calls this when loading a row.
     */
    public void setDateWhenWasSaved(Date dateWhenWasSaved) {
        this.dateWhenWasSaved = dateWhenWasSaved;
    }
}
