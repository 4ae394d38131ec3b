/*
 * Callback asked to show further information about one given product.
 */
package com.zaldania.marykay.skinsight.ux.adapters.clickcb;

import com.zaldania.marykay.skinsight.domain.cart.Product;

public interface OnProductMoreInfoClickCallback {
    void showMoreInfoAboutProduct(Product product);
}
