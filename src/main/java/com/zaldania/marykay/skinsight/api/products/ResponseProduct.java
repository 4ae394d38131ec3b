/*
 * Holds one entry of the product list. Most members are plain fields with getters and setters, but
 * two getters reshape their data. getVideoUrl repairs a blank SkinSightTimeOfDay value in the
 * stored JSON text before returning it, and getPrice swaps commas for dots in the copy it returns.
 * ProductsRepository fills videoUrlObj by parsing videoUrl and filters entries on swatchRealtime.
 * toString reads the fields directly, so it shows price as received.
 */
package com.zaldania.marykay.skinsight.api.products;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//This class is a Java representation of a JSON object received from the API.
@SuppressWarnings("unused")
public class ResponseProduct {

    /**
     * JSON text describing the product video; getVideoUrl rewrites it in place.
     */
    private String videoUrl;
    /**
     * Filled by ProductsRepository from videoUrl and null until then.
     */
    private VideoUrl videoUrlObj;


    public String getPriceDecimal() {
        return priceDecimal;
    }

    public void setPriceDecimal(String priceDecimal) {
        this.priceDecimal = priceDecimal;
    }

    private String priceDecimal;

    public String getVideoUrl() {
        // Example: {"order":1,"SkinSightTimeOfDay":,"section":2} becomes
        // {"order":1,"SkinSightTimeOfDay":0,"section":2}, which a JSON parser accepts. The result
        // is stored back, so later calls find nothing left to replace.
        videoUrl = videoUrl.replace("SkinSightTimeOfDay\":,","SkinSightTimeOfDay\":0,");
        // Each call also prints the current text to standard output.
        System.out.println(videoUrl.toString());
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public VideoUrl getVideoUrlObj() {
        return videoUrlObj;
    }

    public void setVideoUrlObj(VideoUrl videoUrlObj) {
        this.videoUrlObj = videoUrlObj;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String description;

    public String getSwatchRealtime() {
        return swatchRealtime;
    }

    public void setSwatchRealtime(String swatchRealtime) {
        this.swatchRealtime = swatchRealtime;
    }

    private String swatchRealtime;

    private String brand;
    private String label;
    private String price;
    /**
     * Starts as null, unlike additionalProperties, so getCrossell returns null until something
     * sets it.
     */
    private List<Object> crossell = null;
    private Integer key;
    private Object swatch;
    private Object badge;
    private String image;
    private Thumbnails thumbnails;
    private String identifier;

    public String getFormula() {
        return formula;
    }

    public void setFormula(String formula) {
        this.formula = formula;
    }

    private String formula;

    /**
     * Returns the field itself, so changes a caller makes to the map show up in this object.
     */
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    /**
     * Adds or overwrites one key; for a repeated name the last value is kept.
     */
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    /**
     * Starts empty and is never reassigned, so getAdditionalProperties never returns null.
     */
    private Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPrice() {
        // Only the returned string changes: 12,50 comes back as 12.50, while the field and
        // toString keep 12,50.
        return price.replace(",",".");
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public List<Object> getCrossell() {
        return crossell;
    }

    public void setCrossell(List<Object> crossell) {
        this.crossell = crossell;
    }

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public Object getSwatch() {
        return swatch;
    }

    public void setSwatch(Object swatch) {
        this.swatch = swatch;
    }

    public Object getBadge() {
        return badge;
    }

    public void setBadge(Object badge) {
        this.badge = badge;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(Thumbnails thumbnails) {
        this.thumbnails = thumbnails;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Shows price in its original comma form and videoUrl as it was last stored, rewritten only if
     * getVideoUrl has already run.
     */
    @Override
    public String toString() {
        return "ResponseProduct{" +
                "priceDecimal='" + priceDecimal + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", videoUrlObj='" + videoUrlObj + '\'' +
                ", description='" + description +'\'' +
                ", swatchRealtime=" + swatchRealtime  +
                ", brand='" + brand + '\'' +
                ", label='" + label + '\'' +
                ", price='" + price + '\'' +
                ", crossell=" + crossell +
                ", key=" + key +
                ", identifier=" + identifier +
                ", swatch=" + swatch +
                ", badge=" + badge +
                ", image='" + image + '\'' +
                ", thumbnails=" + thumbnails +
                ", additionalProperties=" + additionalProperties +
                '}';
    }
}
