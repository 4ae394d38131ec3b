/*
 * Inflates the shopping list with data binding, attaches the list adapter with a divider
 * decoration, and forwards each user action to the presenter. Quantity taps arrive through the
 * adapter callback, a left swipe removes a row, and the button under the list checks out. The
 * presenter pushes back the product map and the total, and shownProducts keeps the map's keys so
 * that a swiped position can be turned back into its Product.
 */
package com.zaldania.marykay.skinsight.ux.shopping;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.android.databinding.FragShoppingListBinding;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.ux.adapters.DividerItemDecoration;
import com.zaldania.marykay.skinsight.ux.adapters.RVShoppingListAdapter;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shopping list: one row per cart product with its quantity, the cart total, and the checkout
 * button. A row swiped left leaves the cart.
 */
public class FragSH0ShoppingList
		extends AbstractSSFragment<FragSH0ShoppingListPres, MainActivityPresenter.MainView>
		implements FragSH0ShoppingListPres.ViewSH0ShoppingList, OnShoppingProductQuantityChangeCallback {

	/**
	 * Set in onCreateView; showTotal writes the total into it.
	 */
	FragShoppingListBinding fragShoppingListBinding;
	RVShoppingListAdapter rvShoppingListAdapter;
	/**
	 * Keys of the last map shown, in the map's iteration order; the swipe handler uses an adapter
	 * position as an index into this list.
	 */
	private List<Product> shownProducts = new ArrayList<>();

	public FragSH0ShoppingList() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated through DataBindingUtil so that the total can be set as a binding variable.
		fragShoppingListBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);
		rvShoppingListAdapter = new RVShoppingListAdapter(this, getContext());
		fragShoppingListBinding.shoppingRecyclerView.setAdapter(rvShoppingListAdapter);
		fragShoppingListBinding.shoppingRecyclerView.addItemDecoration(new DividerItemDecoration(getContext()));
		// The drag directions are 0, so rows cannot be moved, and only left swipes are reported.
		new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
			@Override
			public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
				return false;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
				// The same position is removed from the adapter and from shownProducts, and the
				// removed Product goes to the presenter; for example, swiping the second row
				// removes index 1 from both.
				int position = viewHolder.getAdapterPosition();
				rvShoppingListAdapter.removeItem(position);
				getFragmentPresenter().removeProduct(shownProducts.remove(position));
			}
		}).attachToRecyclerView(fragShoppingListBinding.shoppingRecyclerView);
		fragShoppingListBinding.buttonCustomerConnect.setOnClickListener(view -> getFragmentPresenter().checkout());
		return fragShoppingListBinding.getRoot();
	}

	@Override
	protected FragSH0ShoppingListPres createFragmentPresenter() {
		return new FragSH0ShoppingListPres(this, getPresentedActivity().getActivityPresenter());
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.frag_shopping_list;
	}

	@Override
	public void showProducts(Map<Product, Integer> productAndQ) {
		// A new list is built from the keys on every push, replacing any rows that swipes have
		// removed.
		shownProducts = new ArrayList<>(productAndQ.keySet());
		rvShoppingListAdapter.setProducts(productAndQ);
	}

	@Override
	public void showTotal(float total) {
		// Setting the binding variable updates the total shown in the layout.
		fragShoppingListBinding.setTotal(total);
	}

	@Override
	public void incrementQuantity(ProductAndQBean productAndQBean) {
		// The presenter changes the cart by one unit and then pushes the new product map back
		// through showProducts.
		getFragmentPresenter().incrementQuantity(productAndQBean);
	}

	@Override
	public void decrementQuantity(ProductAndQBean productAndQBean) {
		getFragmentPresenter().decrementQuantity(productAndQBean);
	}

	@Override
	public void setUpTranslations() {

	}

	@Override
	public String getAdobeTag() {
		return "shopping_list";
	}
}
