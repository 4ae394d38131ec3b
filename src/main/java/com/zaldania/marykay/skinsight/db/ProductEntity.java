/*
 * Holds one product row of the Room table ProductEntity and converts it into the domain Product.
 * When reading, the DAO creates an instance with the no-argument constructor and fills it through
 * setters. When inserting, it reads each field through its getter, so every persisted field needs
 * both accessors. The time-of-day enum is stored as an integer by a converter, while price and
 * priceDecimal are primitives that default to 0.0.
 */
package com.zaldania.marykay.skinsight.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.zaldania.marykay.skinsight.domain.RegimenTimeOfDay;
import com.zaldania.marykay.skinsight.domain.cart.Product;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Entity(tableName = "ProductEntity")
public class ProductEntity {
    private static final Logger SLFLOG = LoggerFactory.getLogger(ProductEntity.class);

    /**
     * sku is the primary key: an insert with a sku already stored fails, and the DAO's delete and
     * lookups match on sku alone.
     */
    @PrimaryKey
    @NonNull
    private String sku;
    private String brand;
    private String description;
    /**
     * The columns are named image_url and price_decimal, not after the fields, and the DAO reads
     * them by those names; renaming only one side breaks the mapping.
     */
    @ColumnInfo(name = "image_url")
    private String imageUrl;
    /**
     * Boxed Integers so that a NULL column stays null instead of becoming 0; the same applies to
     * order, section and skinSightCategory.
     */
    private Integer key;
    private String label;
    /**
     * Primitive, so a product whose price was never set or read holds 0.0 rather than having no
     * price.
     */
    private double price;
    @ColumnInfo(name = "price_decimal")
    private double priceDecimal;
    private Integer order;
    private Integer section;
    private Integer skinSightCategory;
    private RegimenTimeOfDay skinSightTimeOfDay;
    private String identifier;

    public ProductEntity() {
    }

    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getKey() {
        return key;
    }

    public void setKey(Integer key) {
        this.key = key;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceDecimal() {
        return priceDecimal;
    }

    public void setPriceDecimal(double priceDecimal) {
        this.priceDecimal = priceDecimal;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public Integer getSection() {
        return section;
    }

    public void setSection(Integer section) {
        this.section = section;
    }

    public Integer getSkinSightCategory() {
        return skinSightCategory;
    }

    public void setSkinSightCategory(Integer skinSightCategory) {
        this.skinSightCategory = skinSightCategory;
    }

    public RegimenTimeOfDay getSkinSightTimeOfDay() {
        return skinSightTimeOfDay;
    }

    public void setSkinSightTimeOfDay(RegimenTimeOfDay skinSightTimeOfDay) {
        this.skinSightTimeOfDay = skinSightTimeOfDay;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Arguments follow field order with identifier last, which differs from the DAO's column
     * order. price and priceDecimal are adjacent doubles, so swapping them still compiles.
     */
    public ProductEntity(String sku, String brand, String description, String imageUrl, Integer key, String label, double price, double priceDecimal, Integer order, Integer section, Integer skinSightCategory, RegimenTimeOfDay skinSightTimeOfDay, String identifier) {
        this.sku = sku;
        this.brand = brand;
        this.description = description;
        this.imageUrl = imageUrl;
        this.key = key;
        this.label = label;
        this.price = price;
        this.priceDecimal = priceDecimal;
        this.order = order;
        this.section = section;
        this.skinSightCategory = skinSightCategory;
        this.skinSightTimeOfDay = skinSightTimeOfDay;
        this.identifier = identifier;
    }

    @Override
    public String toString() {
        // description is left out of this text.
        return "ProductEntity{" +
                "sku='" + sku + '\'' +
                ", brand='" + brand + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", key=" + key +
                ", label='" + label + '\'' +
                ", price=" + price +
                ", priceDecimal=" + priceDecimal +
                ", order=" + order +
                ", section=" + section +
                ", skinSightCategory=" + skinSightCategory +
                ", skinSightTimeOfDay=" + skinSightTimeOfDay +
                ", identifier=" + identifier +
                '}';
    }

    /**
     * Passes fields in the Product constructor's order, which differs from this class's own order:
     * imageUrl comes first and sku comes after key. Several arguments share a type, so a misplaced
     * argument here compiles and silently moves data into the wrong field.
     */
    public Product asDomainProduct() {
        return new Product(imageUrl, brand, label, description, price, key, sku, identifier, order, section, skinSightCategory, skinSightTimeOfDay);
    }
}
