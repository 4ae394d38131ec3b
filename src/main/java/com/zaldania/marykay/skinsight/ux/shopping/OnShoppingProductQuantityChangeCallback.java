/*
 * Lets a cart row report that the user raised or lowered a product's quantity.
 */
package com.zaldania.marykay.skinsight.ux.shopping;

public interface OnShoppingProductQuantityChangeCallback {
	void incrementQuantity(ProductAndQBean productAndQBean);

	void decrementQuantity(ProductAndQBean productAndQBean);
}
