/*
 * Implements FragAn2SkinSummaryBinding by mapping the inflated view tree into a 20-slot array,
 * keeping a bit mask of what changed, and pushing values to views in one batched pass. Each setter
 * stores its value, sets its bit, notifies observers and requests a rebind. executeBindings later
 * takes and clears the mask under the lock and updates only the views whose bits are set. The
 * analysis value is fanned out to both included header bindings, the two flags drive the regimen
 * and recommended frames through showProductsList, and invalidation, the lifecycle owner and
 * pending-binding checks are passed on to the headers.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;

public class FragAn2SkinSummaryBindingImpl extends FragAn2SkinSummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twenty slots cover every view found while mapping; the includes sit inside the view in
        // slot 2 (headerFrame) and fill slots 6 and 7, which the private constructor casts to the
        // two header bindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(2, 
            new String[] {"skin_type_summary_header", "common_detailed_summary_header"},
            new int[] {6, 7},
            new int[] {R.layout.skin_type_summary_header,
                R.layout.common_detailed_summary_header});
        // Views found by resource id rather than by binding tag, each with the slot it fills;
        // slots 0 to 4 are the tagged views whose tags the constructor later clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.read_more_button, 5);
        sViewsWithIds.put(R.id.profile_picture_layout, 8);
        sViewsWithIds.put(R.id.profile_picture, 9);
        sViewsWithIds.put(R.id.profile_description_title, 10);
        sViewsWithIds.put(R.id.profile_description, 11);
        sViewsWithIds.put(R.id.label_enlarge_image, 12);
        sViewsWithIds.put(R.id.guidelineVertical, 13);
        sViewsWithIds.put(R.id.viewSeparator, 14);
        sViewsWithIds.put(R.id.frame_add_to_cart, 15);
        sViewsWithIds.put(R.id.frame_regimen_title, 16);
        sViewsWithIds.put(R.id.recyclerViewRegimenCheckable, 17);
        sViewsWithIds.put(R.id.frame_recommended_title, 18);
        sViewsWithIds.put(R.id.recyclerViewProductsCheckable, 19);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * Runs mapBindings first so the private constructor can cast every slot while it calls super.
     */
    public FragAn2SkinSummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragAn2SkinSummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count, matching the two ids handled in onFieldChange; the casts
        // must follow the superclass parameter order.
        super(bindingComponent, root, 2
            , (com.zaldania.marykay.skinsight.android.databinding.CommonDetailedSummaryHeaderBinding) bindings[7]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[16]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.FrameLayout) bindings[2]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[12]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[11]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.view.View) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.zaldania.marykay.skinsight.android.databinding.SkinTypeSummaryHeaderBinding) bindings[6]
            , (android.view.View) bindings[14]
            );
        // Ties the detailed header to this binding as its container; the skin summary header is
        // tied the same way after the tags are cleared.
        setContainedBinding(this.detailedSummaryHeader);
        // Clears the tags that mapBindings used to find these views, since the fields now hold
        // them.
        this.frameRecommended.setTag(null);
        this.frameRegimen.setTag(null);
        this.headerFrame.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.skinSummaryHeader);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it, then
        // forces the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the mask, including its all-ones starting value, with 0x20 alone. Every test in
     * executeBindings includes 0x20, so the next pass rewrites the headers' analysis and both
     * frames; the headers are invalidated as well.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        skinSummaryHeader.invalidateAll();
        detailedSummaryHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Checks this binding's own mask under the lock first, then asks each header, so a change
     * pending in either header also counts.
     */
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
        // These ids must match the ones passed to notifyPropertyChanged in the setters. A null
        // value for showRecommended or showRegimen fails when unboxed to boolean. Unknown ids change nothing and return
        // false.
        if (BR.showRecommended == variableId) {
            setShowRecommended((boolean) variable);
        }
        else if (BR.showRegimen == variableId) {
            setShowRegimen((boolean) variable);
        }
        else if (BR.analysis == variableId) {
            setAnalysis((AnalysisCardBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x4, which only the 0x24 test in executeBindings matches; for example,
     * setShowRecommended(true) updates frameRecommended and leaves frameRegimen and the headers
     * untouched.
     */
    @Override
    public void setShowRecommended(boolean ShowRecommended) {
        this.mShowRecommended = ShowRecommended;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showRecommended);
        super.requestRebind();
    }
    /**
     * Sets bit 0x8, which only the 0x28 test matches, so only frameRegimen is updated in the next
     * pass.
     */
    @Override
    public void setShowRegimen(boolean ShowRegimen) {
        this.mShowRegimen = ShowRegimen;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.showRegimen);
        super.requestRebind();
    }
    /**
     * Sets bit 0x10, which only the 0x30 test matches, so both headers receive the new value in
     * the next pass, null included.
     */
    @Override
    public void setAnalysis(@Nullable AnalysisCardBean Analysis) {
        this.mAnalysis = Analysis;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.analysis);
        super.requestRebind();
    }

    /**
     * Both headers are given the same owner as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        skinSummaryHeader.setLifecycleOwner(lifecycleOwner);
        detailedSummaryHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sends a change reported for local field 0 or 1 to the matching header handler; any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSkinSummaryHeader((com.zaldania.marykay.skinsight.android.databinding.SkinTypeSummaryHeaderBinding) object, fieldId);
            case 1 :
                return onChangeDetailedSummaryHeader((com.zaldania.marykay.skinsight.android.databinding.CommonDetailedSummaryHeaderBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification sets bit 0x1 and returns true. No test in executeBindings uses
     * that bit, so it only keeps the binding pending until the next pass, which runs the header's
     * bindings regardless.
     */
    private boolean onChangeSkinSummaryHeader(com.zaldania.marykay.skinsight.android.databinding.SkinTypeSummaryHeaderBinding SkinSummaryHeader, int fieldId) {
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
     * Same rule for the detailed header, using bit 0x2.
     */
    private boolean onChangeDetailedSummaryHeader(com.zaldania.marykay.skinsight.android.databinding.CommonDetailedSummaryHeaderBinding DetailedSummaryHeader, int fieldId) {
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

    /**
     * Reads and clears the mask in one locked step, so a setter that runs during the pass leaves
     * its bit for the next pass instead of losing it; the values are copied to locals before use.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showRecommended = mShowRecommended;
        boolean showRegimen = mShowRegimen;
        com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean analysis = mAnalysis;

        // 0x30 covers analysis (0x10) and invalidate-all (0x20). For example, a mask of 0x14 after
        // setAnalysis and setShowRecommended matches here and at 0x24 but not at 0x28.
        if (((dirtyFlags & 0x30L) != 0)) {
            this.detailedSummaryHeader.setAnalysis(analysis);
            this.skinSummaryHeader.setAnalysis(analysis);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            com.zaldania.marykay.skinsight.SkinSightBindingAdapter.showProductsList(this.frameRecommended, showRecommended);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            com.zaldania.marykay.skinsight.SkinSightBindingAdapter.showProductsList(this.frameRegimen, showRegimen);
        }
        // The headers' own pending bindings run in every pass, whichever bits were set.
        executeBindingsOn(skinSummaryHeader);
        executeBindingsOn(detailedSummaryHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): skinSummaryHeader
        flag 1 (0x2L): detailedSummaryHeader
        flag 2 (0x4L): showRecommended
        flag 3 (0x8L): showRegimen
        flag 4 (0x10L): analysis
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
