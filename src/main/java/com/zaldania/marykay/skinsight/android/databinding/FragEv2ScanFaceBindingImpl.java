/*
 * Implements the scan-face binding by pushing three booleans into check icons, labels and the
 * camera mask through SkinSightBindingAdapter. Each setter sets one bit in mDirtyFlags, notifies
 * its BR id and requests a rebind. executeBindings copies and clears the bits, then updates only
 * the views whose inputs changed. The camera mask shows the result of combining all three flags
 * with AND. No fields are observed (the local field count is 0), so onFieldChange never reports a
 * change.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zaldania.marykay.skinsight.android.BR;
import com.zaldania.marykay.skinsight.android.R;

public class FragEv2ScanFaceBindingImpl extends FragEv2ScanFaceBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 8 to 10 are views found only by id, and the
        // remaining slots 0 to 7 come from binding tags in the layout.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.evaluation_tip, 8);
        sViewsWithIds.put(R.id.camera_frameLayout, 9);
        sViewsWithIds.put(R.id.button_revert, 10);
    }

    public FragEv2ScanFaceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragEv2ScanFaceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order does not follow the parameter order. For example, cameraMask comes from slot
        // 7 and checkEyeAlignment from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[10]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[8]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[1]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[5]
            , (com.zaldania.marykay.skinsight.ux.translation.MKTextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Tags are cleared only on the views that carry bound expressions. evaluationTip,
        // cameraFrameLayout and buttonRevert keep theirs.
        this.cameraMask.setTag(null);
        this.checkEyeAlignment.setTag(null);
        this.checkFaceAlignment.setTag(null);
        this.checkProperLight.setTag(null);
        this.labelEyeAlignment.setTag(null);
        this.labelFaceAlignment.setTag(null);
        this.labelProperLight.setTag(null);
        this.mainConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0xf, 0xc, 0x9, 0xa) includes bit 0x8, so a full
                // invalidation updates every view.
                mDirtyFlags = 0x8L;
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
        // These BR ids must match the ids notified by the setters. The boolean unboxing throws
        // NullPointerException on a null variable.
        if (BR.face_alignment == variableId) {
            setFaceAlignment((boolean) variable);
        }
        else if (BR.proper_lighting == variableId) {
            setProperLighting((boolean) variable);
        }
        else if (BR.eye_alignment == variableId) {
            setEyeAlignment((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFaceAlignment(boolean FaceAlignment) {
        // Bit 0x1 selects the face-alignment views and the camera mask on the next pass.
        this.mFaceAlignment = FaceAlignment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.face_alignment);
        super.requestRebind();
    }
    @Override
    public void setProperLighting(boolean ProperLighting) {
        // Bit 0x2 selects the lighting views and the camera mask.
        this.mProperLighting = ProperLighting;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.proper_lighting);
        super.requestRebind();
    }
    @Override
    public void setEyeAlignment(boolean EyeAlignment) {
        // Bit 0x4 selects the eye-alignment views and the camera mask.
        this.mEyeAlignment = EyeAlignment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.eye_alignment);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is observed. Every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps a bit set by a concurrent setter for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean faceAlignment = mFaceAlignment;
        boolean properLighting = mProperLighting;
        boolean allChecksPassed = false;
        boolean eyeAlignment = mEyeAlignment;

        // 0xf covers every bit, because the mask depends on all three flags. A change to face
        // alignment alone (0x1) still recomputes it.
        if ((dirtyFlags & 0xfL) != 0) {
                // Non-short-circuit AND, true only when all three checks are true. For example,
                // true, true, false gives false.
                allChecksPassed = eyeAlignment & faceAlignment & properLighting;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            com.zaldania.marykay.skinsight.SkinSightBindingAdapter.showCheckedFaceFrame(this.cameraMask, allChecksPassed);
        }
        // 0xc is the eye bit 0x4 plus 0x8. After only setEyeAlignment, the flags are 0x4: the eye
        // views and the mask update, while 0x4 & 0x9 and 0x4 & 0xa are both 0, so the other views
        // are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            com.zaldania.marykay.skinsight.SkinSightBindingAdapter.showCheckIcon(this.checkEyeAlignment, eyeAlignment);
            com.zaldania.marykay.skinsight.SkinSightBindingAdapter.show(this.labelEyeAlignment, eyeAlignment);
        }
        // 0x9 is the face bit 0x1 plus the catch-all bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {
            com.zaldania.marykay.skinsight.SkinSightBindingAdapter.showCheckIcon(this.checkFaceAlignment, faceAlignment);
            com.zaldania.marykay.skinsight.SkinSightBindingAdapter.show(this.labelFaceAlignment, faceAlignment);
        }
        // 0xa is the lighting bit 0x2 plus the catch-all bit 0x8.
        if ((dirtyFlags & 0xaL) != 0) {
            com.zaldania.marykay.skinsight.SkinSightBindingAdapter.showCheckIcon(this.checkProperLight, properLighting);
            com.zaldania.marykay.skinsight.SkinSightBindingAdapter.show(this.labelProperLight, properLighting);
        }
    }
    /**
     * The all-ones start value is replaced with 0x8 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): faceAlignment
        flag 1 (0x2L): properLighting
        flag 2 (0x4L): eyeAlignment
        flag 3 (0x8L): null
    flag mapping end*/
}
