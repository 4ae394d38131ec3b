/*
 * Looks up the title, product list and add-to-cart views of a
 * RegimenCategorieRecyclerViewAdapter.CategoryViewHolder in its row view by resource id. It stores
 * them in the holder's fields and clears them again on unbind. A lookup throws if a required view
 * is missing from the layout or has the wrong type, and a second unbind throws
 * IllegalStateException.
 */
package com.zaldania.marykay.skinsight.ux.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

public class RegimenCategorieRecyclerViewAdapter$CategoryViewHolder_ViewBinding implements Unbinder {
  private RegimenCategorieRecyclerViewAdapter.CategoryViewHolder target;

  public RegimenCategorieRecyclerViewAdapter$CategoryViewHolder_ViewBinding(
      RegimenCategorieRecyclerViewAdapter.CategoryViewHolder target, View source) {
    // The target is kept only so that unbind can clear the same holder's fields later.
    this.target = target;

    target.regimentCategoryTitle = Utils.findRequiredViewAsType(source, R.id.regimenCategoryTitle, "field 'regimentCategoryTitle'", TextView.class);
    target.recyclerViewRegimenProduct = Utils.findRequiredViewAsType(source, R.id.recyclerViewRegimenProduct, "field 'recyclerViewRegimenProduct'", RecyclerView.class);
    target.lbAddToCart = Utils.findRequiredViewAsType(source, R.id.text_add_to_cart, "field 'lbAddToCart'", MKTextView.class);
  }

  @Override
  public void unbind() {
    RegimenCategorieRecyclerViewAdapter.CategoryViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call fail fast instead of acting on the
    // holder twice.
    this.target = null;

    target.regimentCategoryTitle = null;
    target.recyclerViewRegimenProduct = null;
    target.lbAddToCart = null;
  }
}
