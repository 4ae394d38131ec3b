/*
 * Concrete summary-header binding that locates the root ConstraintLayout and two text views and
 * stores an analysis bean, but writes nothing to the views. invalidateAll sets bit 0x2 and
 * requests a rebind, hasPendingBindings reports any non-zero flags, and executeBindings only
 * clears them. setAnalysis stores the reference only: it sets no flag, sends no property
 * notification and requests no rebind.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;

public class SkinTypeSummaryHeaderBindingImpl extends SkinTypeSummaryHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots: 0 is the root, title 1, type 2, hence the array size of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.result_title, 1);
        sViewsWithIds.put(R.id.result_type, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SkinTypeSummaryHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SkinTypeSummaryHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared, then setRootTag stores this binding so bind(view) can find it
        // again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x2; requestRebind then schedules
                // executeBindings.
                mDirtyFlags = 0x2L;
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
        // Returns false for any other id, for example listener, which this binding does not hold.
        if (BR.analysis == variableId) {
            setAnalysis((com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAnalysis(@Nullable com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean Analysis) {
        // getAnalysis in the superclass returns this same field.
        this.mAnalysis = Analysis;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // After this runs, hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): analysis
        flag 1 (0x2L): null
    flag mapping end*/
}
