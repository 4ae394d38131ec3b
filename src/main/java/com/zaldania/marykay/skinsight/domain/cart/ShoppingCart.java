/*
 * Tracks products and their quantities in insertion order. After every change made through its
 * methods it pushes the new total quantity and total price to up to two listeners, and it also
 * notifies them once right away when a listener is set. Products are keyed by SKU through
 * Product.equals, so adding a product whose SKU is already present overwrites its quantity and
 * keeps its position.
 */
package com.zaldania.marykay.skinsight.domain.cart;

import java.util.LinkedHashMap;
import java.util.Map;

public class ShoppingCart {
    private final Map<Product, Integer> productAndQ;
    private ShoppingCartTotalQuantityListener shoppingCartTotalQuantityListener;
    private ShoppingCartTotalValueListener shoppingCartTotalValueListener;

    public ShoppingCart() {
        productAndQ = new LinkedHashMap<>();
    }

    public void setShoppingCartTotalQuantityListener(ShoppingCartTotalQuantityListener shoppingCartTotalQuantityListener) {
        this.shoppingCartTotalQuantityListener = shoppingCartTotalQuantityListener;
        triggerExistingListeners();
    }
    public void setShoppingCartTotalValueListener(ShoppingCartTotalValueListener shoppingCartTotalValueListener) {
        this.shoppingCartTotalValueListener = shoppingCartTotalValueListener;
        triggerExistingListeners();
    }
    public void removeShoppingCartTotalQListener() {
        this.shoppingCartTotalQuantityListener = null;
    }
    public void removeShoppingCartTotalVListener() {
        this.shoppingCartTotalValueListener = null;
    }

    public void addProductInCart(Product newCartProduct) {
        // Quantity is reset to 1 even if the product was already in the cart.
        productAndQ.put(newCartProduct, 1);
        triggerExistingListeners();
    }
    public void removeProductFromCart(Product product) {
        productAndQ.remove(product);
        triggerExistingListeners();
    }
    public void addProductInCart(Product newCartProduct, int quantity) {
        productAndQ.put(newCartProduct, quantity);
        triggerExistingListeners();
    }

    public void incrementQuantityForThisProduct(Product existingCartProduct) {
        // The product must already be in the cart; otherwise get returns null and unboxing it
        // throws NullPointerException.
        int existingQuantity  = productAndQ.get(existingCartProduct);
        productAndQ.put(existingCartProduct, existingQuantity+1);
        triggerExistingListeners();
    }

    public void decrementQuantityForThisProduct(Product existingCartProduct) {
        int existingQuantity  = productAndQ.get(existingCartProduct);
        // Floors at 1 instead of removing the product, e.g. 3 becomes 2 and 1 stays 1; removal
        // goes through removeProductFromCart.
        int newQuantity= existingQuantity >1? existingQuantity-1:1;
        productAndQ.put(existingCartProduct, newQuantity);
        triggerExistingListeners();
    }

    private void triggerExistingListeners() {
        if (shoppingCartTotalQuantityListener != null) {
            shoppingCartTotalQuantityListener.onCartTotalQuantityHasChanged(getQuantityInCart());
        }
        if (shoppingCartTotalValueListener != null) {
            shoppingCartTotalValueListener.onCartTotalValueHasChanged(getTotalForProducts());
        }
    }

    public Map<Product, Integer> getProductAndQ() {
        // This is the live map, so changes made through it do not notify the listeners.
        return productAndQ;
    }

    public float getTotalForProducts() {
        float cartTotalPrice = 0.0f;
        for (Map.Entry<Product, Integer> integerEntry : productAndQ.entrySet()) {
            // Accumulates as a float, e.g. price 12.5 times 2 plus price 3.0 times 1 gives 28.0;
            // an empty cart gives 0.
            cartTotalPrice = (float) (cartTotalPrice + integerEntry.getKey().getPrice() * integerEntry.getValue());
        }
        return cartTotalPrice;
    }

    public boolean isEmpty() {
        return productAndQ.isEmpty();
    }

    public int getQuantityInCart() {
        int qSum =0;
        for (Map.Entry<Product, Integer> products : productAndQ.entrySet()) {
            // Sums quantities rather than counting distinct products, e.g. {A: 2, B: 3} gives 5.
            qSum += products.getValue();
        }
        return qSum;
    }


    // LISTENERS
    public interface ShoppingCartTotalQuantityListener {
        void onCartTotalQuantityHasChanged(int newQuantity);
    }
    public interface ShoppingCartTotalValueListener {
        void onCartTotalValueHasChanged(float newTotalValue);
    }


}
