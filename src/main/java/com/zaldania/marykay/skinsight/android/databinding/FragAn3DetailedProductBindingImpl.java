/*
 * Implements FragAn3DetailedProductBinding with a five-slot view map and a three-bit change mask.
 * setProduct stores the value, sets bit 0x2, notifies observers and requests a rebind.
 * executeBindings later takes and clears the mask under the lock and hands the product to the
 * included commonProductView when bit 0x2 or the invalidate-all bit 0x4 is set. Invalidation, the
 * lifecycle owner and pending-binding checks are passed on to that included binding.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;

public class FragAn3DetailedProductBindingImpl extends FragAn3DetailedProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the include sits inside the view in slot 1 and fills slot 2 with
        // common_product, while slots 3 and 4 are found by resource id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"common_product"},
            new int[] {2},
            new int[] {R.layout.common_product});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewSeparator, 3);
        sViewsWithIds.put(R.id.product_detiled_description, 4);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    public FragAn3DetailedProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The 1 passed to super matches the single local field id handled in onFieldChange;
     * mapBindings has already filled the array being cast.
     */
    private FragAn3DetailedProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zaldania.marykay.skinsight.android.databinding.CommonProductBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Ties the included product binding to this one, clears the tags that located slots 0 and
        // 1, and stores this binding on the root view.
        setContainedBinding(this.commonProductView);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only 0x4, replacing the all-ones starting value. The 0x6 test includes 0x4, so the next
     * pass re-sends the product, null included, and the included binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        commonProductView.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's mask under the lock, then the included binding.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (commonProductView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.product == variableId) {
            setProduct((com.zaldania.marykay.skinsight.domain.cart.Product) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * For example, setProduct(p) leaves the mask at 0x2; 0x2 & 0x6 is nonzero, so p is handed to
     * commonProductView in the next pass.
     */
    @Override
    public void setProduct(@Nullable com.zaldania.marykay.skinsight.domain.cart.Product Product) {
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        commonProductView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonProductView((com.zaldania.marykay.skinsight.android.databinding.CommonProductBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1 and returns true; that bit is outside the 0x6 test,
     * so on its own it does not re-send the product.
     */
    private boolean onChangeCommonProductView(com.zaldania.marykay.skinsight.android.databinding.CommonProductBinding CommonProductView, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The mask is read and cleared in one locked step, so a setProduct during the pass leaves its
     * bit for the next one; commonProductView's own bindings run in every pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zaldania.marykay.skinsight.domain.cart.Product product = mProduct;

        if ((dirtyFlags & 0x6L) != 0) {
            this.commonProductView.setProduct(product);
        }
        executeBindingsOn(commonProductView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): commonProductView
        flag 1 (0x2L): product
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
