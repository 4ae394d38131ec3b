/*
 * Target type for the JSON text held in a product's videoUrl. @SerializedName binds each of the
 * four Integer fields to a JSON key, so the Java names can differ from the keys. Boxed Integers
 * let a missing key stay null instead of becoming 0. ProductsRepository parses it from
 * ResponseProduct.getVideoUrl and stores it with setVideoUrlObj.
 */
package com.zaldania.marykay.skinsight.api.products;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.apache.commons.lang3.builder.ToStringBuilder;

public class VideoUrl {

    @SerializedName("order")
    @Expose
    private Integer order;
    /**
     * The JSON key starts with a capital S; getVideoUrl rewrites an empty value for this key to 0
     * before parsing.
     */
    @SerializedName("SkinSightTimeOfDay")
    @Expose
    private Integer skinSightTimeOfDay;
    /**
     * Also capitalised in the JSON, unlike order and section.
     */
    @SerializedName("SkinSightCategory")
    @Expose
    private Integer skinSightCategory;
    @SerializedName("section")
    @Expose
    private Integer section;

    /**
     * No args constructor for use in serialization
     * 
     */
    public VideoUrl() {
    }

    /**
     * Sets all four fields at once; any of them may be null.
     */
    public VideoUrl(Integer order, Integer skinSightTimeOfDay, Integer skinSightCategory, Integer section) {
        this.order = order;
        this.skinSightTimeOfDay = skinSightTimeOfDay;
        this.skinSightCategory = skinSightCategory;
        this.section = section;
    }

    /**
     * 
     * @return
     *     The order
     */
    public Integer getOrder() {
        return order;
    }

    /**
     * 
     * @param order
     *     The order
     */
    public void setOrder(Integer order) {
        this.order = order;
    }

    /**
     * 
     * @return
     *     The skinSightTimeOfDay
     */
    public Integer getSkinSightTimeOfDay() {
        return skinSightTimeOfDay;
    }

    /**
     * 
     * @param skinSightTimeOfDay
     *     The SkinSightTimeOfDay
     */
    public void setSkinSightTimeOfDay(Integer skinSightTimeOfDay) {
        this.skinSightTimeOfDay = skinSightTimeOfDay;
    }

    /**
     * 
     * @return
     *     The skinSightCategory
     */
    public Integer getSkinSightCategory() {
        return skinSightCategory;
    }

    /**
     * 
     * @param skinSightCategory
     *     The SkinSightCategory
     */
    public void setSkinSightCategory(Integer skinSightCategory) {
        this.skinSightCategory = skinSightCategory;
    }

    /**
     * 
     * @return
     *     The section
     */
    public Integer getSection() {
        return section;
    }

    /**
     * 
     * @param section
     *     The section
     */
    public void setSection(Integer section) {
        this.section = section;
    }

    /**
     * In the default style this prints the class name and an identity hash, then order,
     * skinSightTimeOfDay, skinSightCategory and section in square brackets, such as order=1; a
     * null field prints as <null>.
     */
    @Override
    public String toString() {
        return new ToStringBuilder(this).append("order", order).append("skinSightTimeOfDay", skinSightTimeOfDay).append("skinSightCategory", skinSightCategory).append("section", section).toString();
    }

}
