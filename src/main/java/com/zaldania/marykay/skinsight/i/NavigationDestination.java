package com.zaldania.marykay.skinsight.i;

/**
 * Destinations are map keys and are compared with equals, so equality must stay stable.
 */
public interface NavigationDestination {
    String getName();

    /**
     *
     * @return do we remember the previous leg in our navigation journey and do we stack it in the back stack ?
     */
    boolean doesAddToBackStack();

    /**
     *
     * @return do we show a shopping cart on the destination Fragment ?
     */
    boolean hasShoppingCart();
}
