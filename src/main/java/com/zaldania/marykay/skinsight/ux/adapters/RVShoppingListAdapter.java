/*
 * Shows a shopping list where each row pairs a product with its quantity. setProducts turns a
 * Product-to-quantity map into a list of ProductAndQBean rows and redraws all of them. Each row is
 * bound through data binding, together with the quantity-change callback, and the product image is
 * loaded with Glide. removeItem drops one row from that built list without touching the source
 * map.
 */
package com.zaldania.marykay.skinsight.ux.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.bumptech.glide.Glide;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.android.databinding.CommonProductWithQuantityBinding;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.ux.shopping.OnShoppingProductQuantityChangeCallback;
import com.zaldania.marykay.skinsight.ux.shopping.ProductAndQBean;

import java.util.List;
import java.util.Map;

public class RVShoppingListAdapter extends RecyclerView.Adapter<RVShoppingListAdapter.QuantityProductViewHolder> {
    /**
     * Built by setProducts and owned by the adapter; it stays null until then, which getItemCount
     * treats as empty.
     */
    private List<ProductAndQBean> mProducts;
    private OnShoppingProductQuantityChangeCallback changeCallback;
    private Context mContext;


    public RVShoppingListAdapter(OnShoppingProductQuantityChangeCallback changeCallback, Context context) {
        this.changeCallback = changeCallback;
        mContext = context;
    }

    /**
     * Row order follows the map's own iteration order, so a map without a defined order can give a
     * different row order on each call.
     */
    public void setProducts(Map<Product, Integer> products) {
        // Each map entry becomes one bean holding the product and its quantity; for example,
        // {P1=2, P2=1} gives two rows with quantities 2 and 1.
        mProducts = Stream.of(products).map(pair -> new ProductAndQBean(pair.getKey(), pair.getValue())).toList();
        notifyDataSetChanged();
    }

    @Override
    public QuantityProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonProductWithQuantityBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.common_product_with_quantity,
                parent,
                false);
        return new QuantityProductViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(QuantityProductViewHolder holder, int position) {
        holder.productWithQuantityBinding.setProduct(mProducts.get(position));
        holder.productWithQuantityBinding.setAlterQuantity(changeCallback);
        // The label is rendered as HTML, so markup in product names shows up as styled text.
        holder.productWithQuantityBinding.productTitle.setText(Html.fromHtml(mProducts.get(position).getLabel()));
        Glide.with(mContext).load(mProducts.get(position).getProduct().getImgUrl()).into(holder.productWithQuantityBinding.productImage);
    }

    @Override
    public int getItemCount() {
        return mProducts != null ? mProducts.size() : 0;
    }

    /**
     * Changes only the adapter's list; the map passed to setProducts keeps the entry, so calling
     * setProducts again with it brings the row back.
     */
    public void removeItem(int position) {
        mProducts.remove(position);
        notifyItemRemoved(position);
    }

    class QuantityProductViewHolder extends RecyclerView.ViewHolder {
        final CommonProductWithQuantityBinding productWithQuantityBinding;

        QuantityProductViewHolder(CommonProductWithQuantityBinding binding) {
            super(binding.getRoot());
            this.productWithQuantityBinding = binding;
        }
    }

}
