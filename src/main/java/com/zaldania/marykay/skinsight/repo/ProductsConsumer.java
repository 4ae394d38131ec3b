/*
 * Callback that receives products, already converted to the domain model, from a repository query.
 */
package com.zaldania.marykay.skinsight.repo;

import com.zaldania.marykay.skinsight.domain.cart.Product;

import java.util.List;

public interface ProductsConsumer {
    void withProducts(List<Product> productsEntityConvertedToDomainModel);
}
