/*
 * Fills the presenter's shopping cart directly, opens the bag through the presenter, and checks
 * the list and the formatted total. It also checks a row's add and subtract buttons and the
 * checkout page the WebView loads. idle follows each click so the adapter and the total are
 * updated before they are read.
 */
package com.zaldania.marykay.skinsight.ux.shopping;

import org.junit.After;
import com.zaldania.marykay.skinsight.AppHost;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.zaldania.marykay.skinsight.testutil.UiWait.idle;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.domain.cart.ShoppingCart;
import com.zaldania.marykay.skinsight.testutil.AnalysisSessions;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.marykay.skinsight.ux.main.v.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bag lists the cart, quantities change the total, checkout loads the store page. */
@RunWith(RobolectricTestRunner.class)
public class J15ShoppingListTest {

    @After
    public void tearDown() {
        AppHost.stop();
    }

    /**
     * Only the sku, identifier and price differ between products, and the third argument wraps the
     * sku in bold tags. The identifier is what the checkout URL's PartList is expected to carry.
     */
    private static Product product(String sku, String identifier, double price) {
        return new Product(null, sku, "<b>" + sku + "</b>", "", price,
                1, sku, identifier, 1, 1, 1, null);
    }

    @Test
    public void bagListsCartAndCheckoutLoadsStoreWithPartList() {
        MainActivity activity = AppHost.launchAfterSignIn();
        MainActivityPresenter presenter = activity.getActivityPresenter();
        AnalysisSessions.setOn(presenter);
        ShoppingCart cart = presenter.getEvaluationSession().getShoppingCart();
        Product cream = product("1001", "10010", 10.0);
        cart.addProductInCart(cream);
        // The cart now holds 1 × 10.0 + 2 × 2.5, so the total below is 15.0.
        cart.addProductInCart(product("2002", "20020", 2.5), 2);

        presenter.onShoppingBagClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.shoppingRecyclerView);
        TextView total = activity.findViewById(R.id.total_value);
        assertEquals(2, list.getAdapter().getItemCount());
        // The expected text uses the same format resource, so the check does not depend on how the
        // amount is formatted.
        assertEquals(activity.getString(R.string.shopping_total_price_format, 15.0f), total.getText().toString());

        // Row 0 is the cream, as the quantity check below confirms. Adding one unit gives 2 × 10.0
        // + 2 × 2.5 = 25.0.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_add).performClick();
        idle();
        assertEquals(Integer.valueOf(2), cart.getProductAndQ().get(cream));
        assertEquals(activity.getString(R.string.shopping_total_price_format, 25.0f), total.getText().toString());
        TextView quantity = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.quantity_input);
        assertEquals("2", quantity.getText().toString());

        activity.findViewById(R.id.button_customer_connect).performClick();
        idle();
        WebView page = activity.findViewById(R.id.webView);
        String url = shadowOf(page).getLastLoadedUrl();
        // Each identifier appears once per unit in the cart: two creams and two of the second
        // product.
        assertTrue(url, url.contains("/VMO/AddToBag.aspx?cid=sa_buy_now&PartList=10010:10010:20020:20020&Culture="));
    }

    @Test
    public void minusNeverTakesTheLastUnitAway() {
        MainActivity activity = AppHost.launchAfterSignIn();
        MainActivityPresenter presenter = activity.getActivityPresenter();
        ShoppingCart cart = presenter.getEvaluationSession().getShoppingCart();
        Product cream = product("1001", "10010", 10.0);
        cart.addProductInCart(cream);
        presenter.onShoppingBagClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.shoppingRecyclerView);

        // With a single unit, subtract leaves the quantity at 1 and keeps the row in the list.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.product_subtract).performClick();
        idle();
        assertEquals(Integer.valueOf(1), cart.getProductAndQ().get(cream));
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
