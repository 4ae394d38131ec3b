/*
 * Immutable, serializable catalog product whose identity is its SKU alone. Equals and hashCode
 * ignore every other field, so two instances with the same SKU but different prices count as one
 * key in a ShoppingCart map. Order, section and category are boxed and may be null, and
 * Regimen.asMap filters or compares on them. Formula and disclaimer text are not stored; they are
 * looked up by SKU in the translations repository on each call.
 */
package com.zaldania.marykay.skinsight.domain.cart;

import com.zaldania.marykay.skinsight.domain.RegimenTimeOfDay;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

import java.io.Serializable;
import java.util.Objects;

public class Product implements Serializable {
    private final String imgUrl;
    private final String name;
    private final String label;
    private final String description;
    private final double price;
    private final Integer key;
    private final String sku;
    private final String identifier;
    private final Integer order;
    private final Integer section;
    private final Integer skinSightCategory;
    private final RegimenTimeOfDay skinSightTimeOfDay;

    /**
     * Stores the values as given without any checks, so a null name, SKU or category passes
     * through.
     */
    public Product(String imgUrl, String name, String label, String description, double price, Integer key, String sku, String identifier, Integer order, Integer section, Integer skinSightCategory, RegimenTimeOfDay skinSightTimeOfDay) {
        this.imgUrl = imgUrl;
        this.name = name;
        this.label = label;
        this.description = description;
        this.price = price;
        this.key = key;
        this.sku = sku;
        this.identifier = identifier;
        this.order = order;
        this.section = section;
        this.skinSightCategory = skinSightCategory;
        this.skinSightTimeOfDay = skinSightTimeOfDay;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public double getPrice() {
        return price;
    }

    public String getSku() {
        return sku;
    }

    public Integer getKey() {
        return key;
    }

    public String getIdentifier() {
        return identifier;
    }

    public Integer getOrder() {
        return order;
    }

    public Integer getSection() {
        return section;
    }

    public Integer getSkinSightCategory() {
        return skinSightCategory;
    }

    public RegimenTimeOfDay getSkinSightTimeOfDay() {
        return skinSightTimeOfDay;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Product product = (Product) o;
        // Two null SKUs compare equal, so products without a SKU collapse into one map key.
        return Objects.equals(sku, product.sku);
    }

    @Override
    public int hashCode() {
        return Objects.hash(sku);
    }

    /**
     * Compact one-line summary used by the trace logging in Regimen.
     */
    public String briefStr() {
        return " |SKU: " + getSku() + " |SEC: " + getSection() + " |ORD: " + getOrder() + " | " +
            "" + getSkinSightCategory() + " " + getSkinSightCategory() +
            " | " + getSkinSightTimeOfDay();
    }

    public String formula() {
        // The key is built from the SKU, e.g. SKU 12345 looks up product.formula.12345; disclaimer
        // uses the product.disclaimer. prefix in the same way.
        return TranslationsRepository.getInstance().getTranslation("product.formula."+sku);
    }

    public String disclaimer() {
        return TranslationsRepository.getInstance().getTranslation("product.disclaimer."+sku);
    }
}
