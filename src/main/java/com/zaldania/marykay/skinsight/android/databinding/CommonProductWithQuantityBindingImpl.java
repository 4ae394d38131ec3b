/*
 * Fills a quantity-adjustable product row from a ProductAndQBean and routes its plus and minus
 * taps to a quantity-change callback. Setters store the value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits under the lock, formats
 * price and SKU through string resources, and writes them and the quantity into the views. The two
 * click listeners are built once in the constructor and attached on the first pass. They re-read
 * mProduct and mAlterQuantity at tap time, so later setter calls change what a tap does without
 * re-attaching anything.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;

public class CommonProductWithQuantityBindingImpl extends CommonProductWithQuantityBinding implements com.zaldania.marykay.skinsight.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // sViewsWithIds maps ids of views the layout reaches only by id to binding slots 6–10.
        // Slot 0 is the root, and slots 1–5 hold the views that carry bound expressions or
        // listeners.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.foreground, 7);
        sViewsWithIds.put(R.id.product_image, 8);
        sViewsWithIds.put(R.id.product_title, 9);
        sViewsWithIds.put(R.id.product_quatity_label, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public CommonProductWithQuantityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an 11-slot array; indices 0–10 match the casts in
        // the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CommonProductWithQuantityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable object is watched, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the lookup tags on the root and the bound views once they are held in fields,
        // leaving each tag free for other use.
        this.mboundView0.setTag(null);
        this.productAdd.setTag(null);
        this.productPrice.setTag(null);
        this.productSku.setTag(null);
        this.productSubtract.setTag(null);
        this.quantityInput.setTag(null);
        setRootTag(root);
        // listeners
        mCallback5 = new com.zaldania.marykay.skinsight.android.generated.callback.OnClickListener(this, 1);
        mCallback6 = new com.zaldania.marykay.skinsight.android.generated.callback.OnClickListener(this, 2);
        // Sets only the 0x4 bit. Both masks in executeBindings include 0x4, so the first pass
        // attaches listeners and also writes texts from whatever mProduct is at that moment, null
        // at construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. Every branch of executeBindings still runs because
                // both masks contain 0x4.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. This includes the all-ones starting value
            // of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returning false for an unknown id lets a caller that sets variables by BR id learn that
        // this layout lacks that variable.
        boolean variableSet = true;
        if (BR.alterQuantity == variableId) {
            setAlterQuantity((com.zaldania.marykay.skinsight.ux.shopping.OnShoppingProductQuantityChangeCallback) variable);
        }
        else if (BR.product == variableId) {
            setProduct((com.zaldania.marykay.skinsight.ux.shopping.ProductAndQBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlterQuantity(@Nullable com.zaldania.marykay.skinsight.ux.shopping.OnShoppingProductQuantityChangeCallback AlterQuantity) {
        this.mAlterQuantity = AlterQuantity;
        synchronized(this) {
            // Bit 0x1 is in neither mask used by executeBindings, so a new callback redraws
            // nothing. It still takes effect because the click handlers read mAlterQuantity when
            // tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alterQuantity);
        super.requestRebind();
    }
    public void setProduct(@Nullable com.zaldania.marykay.skinsight.ux.shopping.ProductAndQBean Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0x6, so the next executeBindings rewrites the price, SKU
            // and quantity text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter that runs during the rest of this
        // method sets fresh bits. That setter gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.zaldania.marykay.skinsight.ux.shopping.OnShoppingProductQuantityChangeCallback alterQuantity = mAlterQuantity;
        double productPriceNum = 0.0;
        java.lang.String productPriceProductPrice = null;
        java.lang.String productSkuProductSkinSummaryProductSku = null;
        java.lang.String productQuantityLabelProductQuantity = null;
        com.zaldania.marykay.skinsight.ux.shopping.ProductAndQBean product = mProduct;

        if ((dirtyFlags & 0x6L) != 0) {



                // With a null product, SKU and quantity stay null and price stays 0.0, and these
                // defaults are still formatted and written. For example, a price of 12.5 reaches
                // skin_summary_product_price as a double and is rendered by that resource's
                // format.
                if (product != null) {
                    // read product.getSku()
                    productSkuProductSkinSummaryProductSku = product.getSku();
                    // read product.getPrice()
                    productPriceNum = product.getPrice();
                    // read product.getQuantity()
                    productQuantityLabelProductQuantity = product.getQuantity();
                }


                // read @string/skin_summary_product_sku
                productSkuProductSkinSummaryProductSku = productSku.getResources().getString(R.string.skin_summary_product_sku, productSkuProductSkinSummaryProductSku);
                // read @string/skin_summary_product_price
                productPriceProductPrice = productPrice.getResources().getString(R.string.skin_summary_product_price, productPriceNum);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only when 0x4 is set, so listeners are installed on the first pass or after
            // invalidateAll, not on every product change.
            this.productAdd.setOnClickListener(mCallback6);
            this.productSubtract.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productPrice, productPriceProductPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.productSku, productSkuProductSkinSummaryProductSku);
            // Quantity is written raw, without a resource format. It replaces whatever text
            // quantityInput holds each time the product rebinds.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.quantityInput, productQuantityLabelProductQuantity);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each listener in the constructor: 1 for the subtract
        // view, 2 for the add view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // alterQuantity != null
                boolean alterQuantityJavaLangObjectNull = false;
                // alterQuantity
                com.zaldania.marykay.skinsight.ux.shopping.OnShoppingProductQuantityChangeCallback alterQuantity1 = mAlterQuantity;
                // product
                com.zaldania.marykay.skinsight.ux.shopping.ProductAndQBean product1 = mProduct;

                // Only the callback is null-checked. product1 is passed on even when null, so the
                // callback receives whatever mProduct holds.
                alterQuantityJavaLangObjectNull = (alterQuantity1) != (null);
                if (alterQuantityJavaLangObjectNull) {




                    // A tap on subtract asks the callback to lower the quantity. The displayed
                    // value changes only if the product is later rebound.
                    alterQuantity1.decrementQuantity(product1);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // alterQuantity != null
                boolean alterQuantityJavaLangObjectNull = false;
                // alterQuantity
                com.zaldania.marykay.skinsight.ux.shopping.OnShoppingProductQuantityChangeCallback alterQuantity1 = mAlterQuantity;
                // product
                com.zaldania.marykay.skinsight.ux.shopping.ProductAndQBean product1 = mProduct;

                alterQuantityJavaLangObjectNull = (alterQuantity1) != (null);
                if (alterQuantityJavaLangObjectNull) {




                    // Mirrors case 1 but increments. A tap that arrives before setAlterQuantity
                    // has stored a callback is dropped.
                    alterQuantity1.incrementQuantity(product1);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alterQuantity
        flag 1 (0x2L): product
        flag 2 (0x4L): null
    flag mapping end*/
}
