/*
 * Shows a list of checkable product rows in a RecyclerView. Each row is bound through data binding
 * to a CheckableProductViewBean and to the two click callbacks. The title is rendered from HTML
 * and the image is loaded with Glide. setProducts replaces the list: the first call simply adopts
 * it, and later calls compute a DiffUtil diff so that only changed rows are notified. getItemCount
 * reports zero until the first setProducts call.
 */
package com.zaldania.marykay.skinsight.ux.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.android.databinding.CommonProductCheckableBinding;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductMoreInfoClickCallback;
import com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean;

import java.util.List;

public class RVProductCheckableAdapter extends RecyclerView.Adapter<RVProductCheckableAdapter.CheckableProductViewHolder> {
    private static final String TAG = "RecyclerViewProductChec";

    /**
     * Stays null until the first setProducts call; the adapter keeps the caller's list itself, not
     * a copy, and reads it on every bind.
     */
    private List<CheckableProductViewBean> mProducts;
    private Context mContext;
    private OnProductMoreInfoClickCallback mMoreInfoClickCallback;
    private OnProductCheckedCallback mProductCheckedCallback;

    public RVProductCheckableAdapter(Context context, OnProductMoreInfoClickCallback onProductMoreInfoClickCallback, OnProductCheckedCallback productCheckedCallback) {
        mContext = context;
        mMoreInfoClickCallback = onProductMoreInfoClickCallback;
        mProductCheckedCallback = productCheckedCallback;
    }

    /**
     * On the first call there is no old list to diff against, so the range 0..size is notified
     * directly; afterwards the old and new lists are diffed. For example, old [A, B] and new [B,
     * C], matched by name, dispatch the removal of A and the insertion of C, and keep B.
     */
    public void setProducts(final List<CheckableProductViewBean> products) {
        if (mProducts == null) {
            mProducts = products;
            notifyItemRangeChanged(0, products.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return mProducts.size();
                }

                @Override
                public int getNewListSize() {
                    return products.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    // Rows count as the same item when their names are equal, so a product whose
                    // name changes is treated as a removal plus an insertion rather than as a
                    // change.
                    return mProducts.get(oldItemPosition).getName().equals(products.get(
                            newItemPosition).getName());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    CheckableProductViewBean newProduct = products.get(newItemPosition);
                    CheckableProductViewBean oldProduct = mProducts.get(oldItemPosition);
                    // Same-named rows are rebound only when equals reports a difference, for
                    // example a changed checked state, if equals covers it.
                    return oldProduct.equals(newProduct);
                }
            });

            // The new list is stored before the updates are dispatched, so that getItemCount and
            // any binds triggered by the notifications already read the new list.
            mProducts = products;
            result.dispatchUpdatesTo(this);
        }
    }

    class CheckableProductViewHolder extends RecyclerView.ViewHolder {
        final CommonProductCheckableBinding productCheckableBinding;

        CheckableProductViewHolder(CommonProductCheckableBinding binding) {
            super(binding.getRoot());
            this.productCheckableBinding = binding;
        }
    }

    @Override
    public void onBindViewHolder(CheckableProductViewHolder holder, int position) {
        holder.productCheckableBinding.setProduct(mProducts.get(position));
        holder.productCheckableBinding.setMoreInfoCallback(mMoreInfoClickCallback);
        holder.productCheckableBinding.setCheckCallback(mProductCheckedCallback);
        // The label may contain HTML markup, which Html.fromHtml turns into styled text.
        holder.productCheckableBinding.productTitle.setText(Html.fromHtml(mProducts.get(position).getLabel()));

        // Glide is tied to the adapter's context, and loading into the same ImageView replaces any
        // earlier request left on a recycled row.
        Glide.with(mContext).load(mProducts.get(position).getImgUrl()).into(holder.productCheckableBinding.productImage);

        // Applies the bound variables now rather than on the next frame, so a reused row never
        // shows the previous product's data.
        holder.productCheckableBinding.executePendingBindings();
    }

    @Override
    public CheckableProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonProductCheckableBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.common_product_checkable,
                parent,
                false);
        return new CheckableProductViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list, before the first setProducts call, counts as an empty list.
        return mProducts == null ? 0 : mProducts.size();
    }

}
