package com.zaldania.marykay.skinsight.ux.analysis;

import com.zaldania.marykay.skinsight.domain.cart.Product;

import java.util.Objects;

/**
 * A product row that can be ticked into the cart. The getters delegate to product, so product
 * must not be null. equals compares the shown content (for DiffUtil), not only the SKU.
 */
public class CheckableProductViewBean {

    private final Product product;
    private final boolean checked;

    public CheckableProductViewBean(Product product, boolean checked) {
        this.product = product;
        this.checked = checked;
    }

    public Product getProduct() {
        return product;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getSku() {
        return product.getSku();
    }

    public String getName() {
        return product.getName();
    }

    public String getLabel() {
        return product.getLabel();
    }

    public String getImgUrl() {
        return product.getImgUrl();
    }

    public double getPrice() {
        return product.getPrice();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckableProductViewBean that = (CheckableProductViewBean) o;
        return checked == that.checked
                && Double.compare(getPrice(), that.getPrice()) == 0
                && Objects.equals(getSku(), that.getSku())
                && Objects.equals(getName(), that.getName())
                && Objects.equals(getLabel(), that.getLabel())
                && Objects.equals(getImgUrl(), that.getImgUrl());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getSku(), checked);
    }
}
