/*
 * Shows the products of one regimen category as data-bound rows in a nested list. Each bind draws
 * the product image with the application's shared Picasso instance and fills the title, formula,
 * when-to-use and disclaimer text from the bean's Product. The bind then sends clicks on the whole
 * row to the more-info callback and passes the bean and the checked callback to the binding. The
 * list starts empty and is replaced as a whole by setProductList.
 */
package com.zaldania.marykay.skinsight.ux.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.android.databinding.CommonRegimenProductRowBinding;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductMoreInfoClickCallback;
import com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegimenProductRecyclerViewAdapter extends RecyclerView.Adapter<RegimenProductRecyclerViewAdapter.ProductViewHolder> {
    private static final Logger SLFLOG = LoggerFactory.getLogger(RegimenProductRecyclerViewAdapter.class);

    /**
     * Starts as an empty list so that getItemCount is 0 before setProductList is called.
     */
    private List<CheckableProductViewBean> productList = new ArrayList<>();
    private final Context context;
    private final Picasso picassoInstance;
    private OnProductMoreInfoClickCallback moreInfoClickCallback;
    private OnProductCheckedCallback mProductCheckedCallback;

    public RegimenProductRecyclerViewAdapter(Context context, OnProductMoreInfoClickCallback moreInfoClickCallback, OnProductCheckedCallback mProductCheckedCallback) {
        this.context = context;
        this.moreInfoClickCallback = moreInfoClickCallback;
        this.mProductCheckedCallback = mProductCheckedCallback;
        // Picasso comes from the application object instead of being built here, so every instance
        // of this adapter shares one image loader and its cache.
        this.picassoInstance = SkinSightApp.getCurrentApplication().getPicassoInstance();
    }

    /**
     * Keeps the caller's list reference and redraws all rows.
     */
    public void setProductList(List<CheckableProductViewBean> products) {
        this.productList = products;
        notifyDataSetChanged();
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonRegimenProductRowBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.common_regimen_product_row,
                parent,
                false);
        return new ProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        CheckableProductViewBean bean = productList.get(position);
        Product product = bean.getProduct();

        picassoInstance.load(R.mipmap.ic_launcher_round).into(holder.productRowBinding.regimentProductImage);
        String imageUrl = product.getImgUrl();
        // Logged at trace level, with the sku, so that a wrong or missing product image can be
        // tied to its URL.
        SLFLOG.trace("RegimenProductRecyclerViewAdapter.onBindViewHolder : sku {}  : imageUrl {}", product.getSku(), product.getImgUrl());
        picassoInstance.load(imageUrl).into(holder.productRowBinding.regimentProductImage);

        // The title joins the label and the sku; for example, label "Night Cream" with sku "123"
        // shows "Night Cream - 123". It goes through Html.fromHtml so that markup in the label is
        // rendered.
        holder.productRowBinding.regimenProductTitle.setText(Html.fromHtml(product.getLabel()
                + " - " + product.getSku()));
        holder.productRowBinding.regimenProductFormula.setText(product.formula());
        holder.productRowBinding.regimenProductWhenFill.setText(product.getSkinSightTimeOfDay().getWhenToUse());
        holder.productRowBinding.regimenProductWarning.setText(product.disclaimer());

        // The listener is set again on each bind because holders are recycled, and the lambda
        // captures this position's product, so a click reports the product that is currently
        // shown.
        holder.itemView.setOnClickListener((view) -> {

            moreInfoClickCallback.showMoreInfoAboutProduct(product);
        });

        // Gives the bean to the layout's own bindings, while the fields set above are written
        // directly from the Product.
        holder.productRowBinding.setProduct(bean);

        holder.productRowBinding.setCheckCallback(mProductCheckedCallback);

    }

    @Override
    public int getItemCount() {
        return productList.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        final CommonRegimenProductRowBinding productRowBinding;

        public ProductViewHolder(CommonRegimenProductRowBinding binding) {
            super(binding.getRoot());
            this.productRowBinding = binding;
            ButterKnife.bind(this, itemView);
        }
    }
}
