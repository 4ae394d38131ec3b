/*
 * Shows regimen categories as rows, each of which holds a nested RecyclerView of that category's
 * products. setRegimenCategories sorts the category ids by a numeric order read from translations,
 * then stores them with the map from category to products. Each bind sets the translated title,
 * shows the add-to-cart label only on the first row, and gives the inner list a new
 * RegimenProductRecyclerViewAdapter filled from the map. One DividerItemDecoration is created per
 * adapter and shared by every inner list.
 */
package com.zaldania.marykay.skinsight.ux.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductMoreInfoClickCallback;
import com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class RegimenCategorieRecyclerViewAdapter extends RecyclerView.Adapter<RegimenCategorieRecyclerViewAdapter.CategoryViewHolder> {
    private List<Integer> regimenCategories = new ArrayList<>();
    /**
     * Keyed by the category ids in regimenCategories; each bind looks up the products for its
     * row's id here.
     */
    private Map<Integer, List<CheckableProductViewBean>> regimenCategoryListMap;
    private Context context;
    private final OnProductMoreInfoClickCallback moreInfoClickCallback;
    private final OnProductCheckedCallback mProductCheckedCallback;
    private DividerItemDecoration dividerItemDecoration;

    public RegimenCategorieRecyclerViewAdapter(Context context, OnProductMoreInfoClickCallback moreInfoClickCallback, final OnProductCheckedCallback mProductCheckedCallback) {
        this.context = context;
        this.moreInfoClickCallback = moreInfoClickCallback;
        this.mProductCheckedCallback = mProductCheckedCallback;
        dividerItemDecoration = new DividerItemDecoration(this.context);
    }

    /**
     * The caller's list is sorted in place and then kept. Collections.sort is stable, so
     * categories with equal order, including all the unparsable ones that get 0, keep their
     * incoming order.
     */
    public void setRegimenCategories(final List<Integer> regimenCategories, Map<Integer, List<CheckableProductViewBean>> regimenCategoryListMap) {
        // The order values compared here come from translation strings; for example, orders 3 and
        // 1 sort the second category first.
        Collections.sort(regimenCategories, (Integer o1, Integer o2) -> (getOrder(o1)-getOrder(o2)));
        this.regimenCategories = regimenCategories;
        this.regimenCategoryListMap = regimenCategoryListMap;
        notifyDataSetChanged();
    }

    /**
     * Looks up the translation key "regimen.category.order." plus the id, so id 5 uses
     * "regimen.category.order.5". Text that does not parse as an integer gives order 0, which
     * sorts before any positive order.
     */
    public int getOrder(Integer categ){
        String translation = TranslationsRepository.getInstance().getTranslation("regimen.category.order." + categ);
        int order;
        try {
            order = Integer.parseInt(translation);
        } catch (NumberFormatException e) {
            order = 0;
        }
        return order;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.common_regimen_category_row, parent, false);
        return new CategoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {

        holder.regimentCategoryTitle.setText(TranslationsRepository.getInstance().getTranslation("regimen.category." + regimenCategories.get(position)));
        // Only the top row shows the add-to-cart label; the else branch is needed because recycled
        // holders may come from row 0 with the label still visible.
        if (position == 0) {
            holder.lbAddToCart.setVisibility(View.VISIBLE);
        } else {
            holder.lbAddToCart.setVisibility(View.GONE);
        }
        // A new inner adapter is created on every bind, so a recycled row never keeps products
        // from the category it showed before.
        holder.regimenProductRecyclerViewAdapter = new RegimenProductRecyclerViewAdapter(context, moreInfoClickCallback, mProductCheckedCallback);
        holder.recyclerViewRegimenProduct.setAdapter(holder.regimenProductRecyclerViewAdapter);
        holder.regimenProductRecyclerViewAdapter.setProductList(regimenCategoryListMap.get(regimenCategories.get(position)));
    }

    @Override
    public int getItemCount() {
        return regimenCategories.size();
    }

    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.regimenCategoryTitle)
        TextView regimentCategoryTitle;

        @BindView(R.id.recyclerViewRegimenProduct)
        RecyclerView recyclerViewRegimenProduct;

        @BindView(R.id.text_add_to_cart)
        MKTextView lbAddToCart;

        RegimenProductRecyclerViewAdapter regimenProductRecyclerViewAdapter;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // The decoration is added once, when the holder is created, and not in
            // onBindViewHolder, because every added decoration stays on the RecyclerView and
            // reused holders would stack dividers.
            recyclerViewRegimenProduct.addItemDecoration(dividerItemDecoration);

        }
    }
}
