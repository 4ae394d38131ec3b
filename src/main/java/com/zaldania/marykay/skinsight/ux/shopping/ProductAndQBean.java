/*
 * Pairs a cart product with its quantity for display, passing product details straight through to
 * the Product.
 */
package com.zaldania.marykay.skinsight.ux.shopping;

import com.zaldania.marykay.skinsight.domain.cart.Product;

public class ProductAndQBean {
	/**
	 * Must be non-null, because every getter except getProduct and getQuantity dereferences it.
	 */
	Product product;
	Integer quantity;

	public ProductAndQBean(Product product, Integer quantity) {
		this.product = product;
		this.quantity = quantity;
	}

	public String getImgUrl() {
		return product.getImgUrl();
	}

	public String getName() {
		return product.getName();
	}

	public String getLabel() {
		return product.getLabel();
	}

	public double getPrice() {
		return product.getPrice();
	}

	public String getSku() {
		return product.getSku();
	}

	public Product getProduct() {
		return product;
	}

	/**
	 * Returns text for display; a null quantity yields "null".
	 */
	public String getQuantity() {
		return String.valueOf(quantity);
	}

	public void setQuantity(Integer quantity) {
		this.quantity = quantity;
	}
}
