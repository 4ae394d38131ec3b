/*
 * Declares the binding for the frag_ev2_scan_face layout. It holds the eleven views the layout
 * exposes and three boolean bindable properties: eye alignment, proper lighting and face
 * alignment. Subclasses supply the setters, and the getters read the protected fields directly
 * without starting any binding work. All the static inflate and bind methods go through
 * ViewDataBinding with R.layout.frag_ev2_scan_face. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragEv2ScanFaceBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonRevert;

    @NonNull
    public final android.widget.FrameLayout cameraFrameLayout;

    @NonNull
    public final android.widget.ImageView cameraMask;

    @NonNull
    public final android.widget.ImageView checkEyeAlignment;

    @NonNull
    public final android.widget.ImageView checkFaceAlignment;

    @NonNull
    public final android.widget.ImageView checkProperLight;

    @NonNull
    public final com.zaldania.marykay.skinsight.ux.translation.MKTextView evaluationTip;

    @NonNull
    public final com.zaldania.marykay.skinsight.ux.translation.MKTextView labelEyeAlignment;

    @NonNull
    public final com.zaldania.marykay.skinsight.ux.translation.MKTextView labelFaceAlignment;

    @NonNull
    public final com.zaldania.marykay.skinsight.ux.translation.MKTextView labelProperLight;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainConstraintLayout;
    /**
     * These bindable fields stay false until a setter runs.
     */
    @Bindable
    protected boolean mEyeAlignment;
    @Bindable
    protected boolean mProperLighting;
    @Bindable
    protected boolean mFaceAlignment;
    /**
     * _localFieldCount tells the base class how many observed fields to track. Each view argument
     * is stored as given in a final field.
     */
    protected FragEv2ScanFaceBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonRevert, android.widget.FrameLayout cameraFrameLayout, android.widget.ImageView cameraMask, android.widget.ImageView checkEyeAlignment, android.widget.ImageView checkFaceAlignment, android.widget.ImageView checkProperLight, com.zaldania.marykay.skinsight.ux.translation.MKTextView evaluationTip, com.zaldania.marykay.skinsight.ux.translation.MKTextView labelEyeAlignment, com.zaldania.marykay.skinsight.ux.translation.MKTextView labelFaceAlignment, com.zaldania.marykay.skinsight.ux.translation.MKTextView labelProperLight, androidx.constraintlayout.widget.ConstraintLayout mainConstraintLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonRevert = buttonRevert;
        this.cameraFrameLayout = cameraFrameLayout;
        this.cameraMask = cameraMask;
        this.checkEyeAlignment = checkEyeAlignment;
        this.checkFaceAlignment = checkFaceAlignment;
        this.checkProperLight = checkProperLight;
        this.evaluationTip = evaluationTip;
        this.labelEyeAlignment = labelEyeAlignment;
        this.labelFaceAlignment = labelFaceAlignment;
        this.labelProperLight = labelProperLight;
        this.mainConstraintLayout = mainConstraintLayout;
    }
    /**
     * In FragEv2ScanFaceBindingImpl this setter stores the value, sets its dirty bit, notifies
     * BR.eye_alignment and requests a rebind.
     */
    public abstract void setEyeAlignment(boolean EyeAlignment);
    /**
     * Returns the last stored value. Reading it does not refresh any view.
     */
    public boolean getEyeAlignment() {
        return mEyeAlignment;
    }
    /**
     * Same contract as setEyeAlignment, with its own dirty bit and BR.proper_lighting.
     */
    public abstract void setProperLighting(boolean ProperLighting);
    public boolean getProperLighting() {
        return mProperLighting;
    }
    /**
     * Same contract again, notifying BR.face_alignment.
     */
    public abstract void setFaceAlignment(boolean FaceAlignment);
    public boolean getFaceAlignment() {
        return mFaceAlignment;
    }
    @NonNull
    public static FragEv2ScanFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot mean the same as in LayoutInflater.inflate. Only the component is
        // filled in here.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragEv2ScanFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and creates its binding. The generic argument gives
        // the type the result is returned as.
        return ViewDataBinding.<FragEv2ScanFaceBinding>inflateInternal(inflater, com.zaldania.marykay.skinsight.android.R.layout.frag_ev2_scan_face, root, attachToRoot, component);
    }
    @NonNull
    public static FragEv2ScanFaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragEv2ScanFaceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated root comes back detached.
        return ViewDataBinding.<FragEv2ScanFaceBinding>inflateInternal(inflater, com.zaldania.marykay.skinsight.android.R.layout.frag_ev2_scan_face, null, false, component);
    }
    /**
     * Used for a view tree that has already been inflated from this layout.
     */
    public static FragEv2ScanFaceBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragEv2ScanFaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from frag_ev2_scan_face.
        return (FragEv2ScanFaceBinding)bind(component, view, com.zaldania.marykay.skinsight.android.R.layout.frag_ev2_scan_face);
    }
}
