/*
 * Binds the detailed-summary layout to a single AnalysisCardBean. setAnalysis stores the bean,
 * sets bit 2 and requests a rebind. executeBindings then hands the same bean to both included
 * headers and flushes both. Changes inside either header set bit 0 or 1 through onFieldChange.
 * Invalidation and the lifecycle owner are forwarded to both headers.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;

public class FragAn1DetailedSummaryBindingImpl extends FragAn1DetailedSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the header frame, 2 the more-info card, 3 and 4 the two
        // header bindings and 5 the picture. Both includes sit under view slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"skin_type_summary_header", "common_detailed_summary_header"},
            new int[] {3, 4},
            new int[] {R.layout.skin_type_summary_header, R.layout.common_detailed_summary_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.more_info_card, 2);
        sViewsWithIds.put(R.id.analysis_picture, 5);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragAn1DetailedSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an Object[6] in the slot order listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragAn1DetailedSummaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed local fields: id 0 is the skin summary header and id 1 the detailed header,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[5]
            , (CommonDetailedSummaryHeaderBinding) bindings[4]
            , (FrameLayout) bindings[1]
            , (View) bindings[2]
            , (SkinTypeSummaryHeaderBinding) bindings[3]
            );
        // Headers are registered as contained before invalidateAll, so their changes reach
        // onFieldChange.
        setContainedBinding(this.detailedSummaryHeader);
        // Clears the tag that located this view during mapping, as is done for the root.
        this.headerFrame.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.skinSummaryHeader);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 (0x8) is inside the 0xc mask in executeBindings, so a full invalidation
                // pushes the bean even if setAnalysis was never called, which sends null.
                mDirtyFlags = 0x8L;
        }
        skinSummaryHeader.invalidateAll();
        detailedSummaryHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (skinSummaryHeader.hasPendingBindings()) {
            return true;
        }
        if (detailedSummaryHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.analysis is handled. Any other id returns false. A value that is not an
        // AnalysisCardBean throws ClassCastException.
        if (BR.analysis == variableId) {
            setAnalysis((AnalysisCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnalysis(@Nullable AnalysisCardBean Analysis) {
        this.mAnalysis = Analysis;
        synchronized(this) {
            // Bit 2; 0x4 & 0xc != 0, so the next pass hands the bean to both headers.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.analysis);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        skinSummaryHeader.setLifecycleOwner(lifecycleOwner);
        detailedSummaryHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSkinSummaryHeader((SkinTypeSummaryHeaderBinding) object, fieldId);
            case 1 :
                return onChangeDetailedSummaryHeader((CommonDetailedSummaryHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSkinSummaryHeader(SkinTypeSummaryHeaderBinding SkinSummaryHeader, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets the bit; any specific field id returns false. Bits 0 and 1 lie
            // outside 0xc, so they trigger no setAnalysis call, only the flush at the end of the
            // pass.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeDetailedSummaryHeader(CommonDetailedSummaryHeaderBinding DetailedSummaryHeader, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock keeps a bit set by a concurrent setAnalysis for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AnalysisCardBean analysis = mAnalysis;

        // For example, after only a header change the flags are 0x1; 0x1 & 0xc == 0, so neither
        // header receives the bean again.
        if ((dirtyFlags & 0xcL) != 0) {
            this.detailedSummaryHeader.setAnalysis(analysis);
            this.skinSummaryHeader.setAnalysis(analysis);
        }
        // Both headers are flushed on every pass, whatever the flags, so their own pending changes
        // are applied now.
        executeBindingsOn(skinSummaryHeader);
        executeBindingsOn(detailedSummaryHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): skinSummaryHeader
        flag 1 (0x2L): detailedSummaryHeader
        flag 2 (0x4L): analysis
        flag 3 (0x8L): null
    flag mapping end*/
}
