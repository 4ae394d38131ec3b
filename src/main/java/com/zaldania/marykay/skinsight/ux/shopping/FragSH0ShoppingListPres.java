package com.zaldania.marykay.skinsight.ux.shopping;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.domain.cart.ShoppingCart;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.PresentedFragment;
import com.zaldania.marykay.skinsight.i.abstr.AbstractFragmentPresenter;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.Map;

/**
 * Presenter for the shopping list. It works on the cart of the activity's current evaluation
 * session: quantities change by one unit, a swiped row leaves the cart, and checkout opens the
 * store page.
 */
public class FragSH0ShoppingListPres extends AbstractFragmentPresenter<FragSH0ShoppingListPres.ViewSH0ShoppingList, MainActivityPresenter> {

	protected FragSH0ShoppingListPres(ViewSH0ShoppingList presentedFragment, MainActivityPresenter mainActivityPresenter) {
		super(presentedFragment, mainActivityPresenter);
	}

	private ShoppingCart getShoppingCart() {
		return getActivityPresenter().getEvaluationSession().getShoppingCart();
	}

	/**
	 * Registering the value listener fires it at once, so the total shows with the list.
	 */
	@Override
	public void onFragmentStart() {
		getActivityPresenter().setToolbarTitle(FragmentDestination.FRAGMENT_SHOPPING_0_SHOPPING_LIST.getFragmentToolbarTitle());
		getActivityPresenter().showToolbar();
		ShoppingCart shoppingCart = getShoppingCart();
		getPresentedFragment().showProducts(shoppingCart.getProductAndQ());
		shoppingCart.setShoppingCartTotalValueListener(total -> getPresentedFragment().showTotal(total));
		FirebaseAnalyticsHelper.getInstance().logShoppingListView(shoppingCart.getProductAndQ().size());
	}

	@Override
	public void onFragmentStop() {
		getShoppingCart().removeShoppingCartTotalVListener();
	}

	void incrementQuantity(ProductAndQBean productAndQBean) {
		Product product = productAndQBean.getProduct();
		FirebaseAnalyticsHelper.getInstance().logIncreaseQuantity(product.getSku(), product.getLabel(), product.getPrice(), 1);
		getShoppingCart().incrementQuantityForThisProduct(product);
		getPresentedFragment().showProducts(getShoppingCart().getProductAndQ());
	}

	void decrementQuantity(ProductAndQBean productAndQBean) {
		Product product = productAndQBean.getProduct();
		FirebaseAnalyticsHelper.getInstance().logDecreaseQuantity(product.getSku(), product.getLabel(), product.getPrice(), 1);
		getShoppingCart().decrementQuantityForThisProduct(product);
		getPresentedFragment().showProducts(getShoppingCart().getProductAndQ());
	}

	void removeProduct(Product product) {
		FirebaseAnalyticsHelper.getInstance().logRemoveFromWishlist(product.getSku());
		getShoppingCart().removeProductFromCart(product);
	}

	/**
	 * A customer checks out, a consultant makes a sale; both go on to the store page.
	 */
	void checkout() {
		if ("CUSTOMER".equals(SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID())) {
			FirebaseAnalyticsHelper.getInstance().logCustomerCheckout();
		} else {
			FirebaseAnalyticsHelper.getInstance().logConsultantSuccessfulSale();
		}
		navigateTo(FragmentDestination.FRAGMENT_SHOPPING_WEBVIEW);
	}

	interface ViewSH0ShoppingList extends PresentedFragment<FragSH0ShoppingListPres, MainActivityPresenter.MainView> {
		void showProducts(Map<Product, Integer> productAndQ);

		void showTotal(float total);
	}
}
