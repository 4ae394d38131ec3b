/*
 * Binds a regimen product row: the product's checked state drives the ToggleButton, and each
 * toggle change is forwarded to a callback. Setters store the value, set a dirty bit and request a
 * rebind. executeBindings takes and clears the bits under the lock. It pushes isChecked into
 * productCheck when the product bit or the first-pass bit is set, and attaches the single change
 * listener only on the first pass. The listener reads mProduct and mCheckCallback when the toggle
 * changes, so replacing either later needs no re-attachment.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;

public class CommonRegimenProductRowBindingImpl extends CommonRegimenProductRowBinding implements com.zaldania.marykay.skinsight.android.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 2–7 are views reached only by id. Slot 0 is the root and slot 1 the toggle, whose
        // tags are cleared in the constructor.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.regiment_product_image, 2);
        sViewsWithIds.put(R.id.regimen_product_title, 3);
        sViewsWithIds.put(R.id.regimen_product_formula, 4);
        sViewsWithIds.put(R.id.regimen_product_warning, 5);
        sViewsWithIds.put(R.id.regimen_product_when, 6);
        sViewsWithIds.put(R.id.regimen_product_when_fill, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback4;

    public CommonRegimenProductRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, indices 0–7, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonRegimenProductRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ToggleButton) bindings[1]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[5]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the root's and the toggle's lookup tags frees those tags once the views are
        // held in fields.
        this.productCheck.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.zaldania.marykay.skinsight.android.generated.callback.OnCheckedChangeListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone selects both branches of executeBindings, because the product mask 0x5
                // includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids leave both variables untouched and return false.
        if (BR.product == variableId) {
            setProduct((com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean) variable);
        }
        else if (BR.checkCallback == variableId) {
            setCheckCallback((com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean Product) {
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5, so the next pass rewrites the toggle's checked state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }
    public void setCheckCallback(@Nullable com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback CheckCallback) {
        this.mCheckCallback = CheckCallback;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings. The new callback is used because the
            // listener reads mCheckCallback at change time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.checkCallback);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched. A change to isChecked inside the bean shows only after
        // setProduct or invalidateAll runs again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and then zeroing under the lock means bits set concurrently trigger another
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean productIsChecked = false;
        com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean product = mProduct;
        com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback checkCallback = mCheckCallback;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null product leaves productIsChecked false, so the toggle shows unchecked.
                if (product != null) {
                    // read product.isChecked()
                    productIsChecked = product.isChecked();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // setChecked runs before setListeners. On the first pass the initial state is applied
            // before any listener exists, so no callback fires. On later passes the listener is
            // already attached, so a change of state here reaches the callback through it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.productCheck, productIsChecked);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // A null InverseBindingListener means the new toggle state is not written back into
            // the bean; only the callback hears about it.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.productCheck, mCallback4, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // product
        com.zaldania.marykay.skinsight.ux.analysis.CheckableProductViewBean product = mProduct;
        // checkCallback
        com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnProductCheckedCallback checkCallback = mCheckCallback;
        // checkCallback != null
        boolean checkCallbackJavaLangObjectNull = false;
        // product != null
        boolean productJavaLangObjectNull = false;



        checkCallbackJavaLangObjectNull = (checkCallback) != (null);
        productJavaLangObjectNull = (product) != (null);
        // Both the callback and the product must be present. Otherwise the change is dropped,
        // though the button itself stays toggled.
        if (checkCallbackJavaLangObjectNull) {
            if (productJavaLangObjectNull) {


                // callbackArg_1 is the new checked state. For example, checking the toggle calls
                // addToShoppingBag with the bean's product and true.
                checkCallback.addToShoppingBag(product.getProduct(), callbackArg_1);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): checkCallback
        flag 2 (0x4L): null
    flag mapping end*/
}
