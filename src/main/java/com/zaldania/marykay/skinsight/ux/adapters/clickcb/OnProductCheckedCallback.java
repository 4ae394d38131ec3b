/*
 * Callback reporting a product and its new checked state for the shopping bag.
 */
package com.zaldania.marykay.skinsight.ux.adapters.clickcb;

import com.zaldania.marykay.skinsight.domain.cart.Product;

public interface OnProductCheckedCallback {
    void addToShoppingBag(Product product, boolean isChecked);
}
