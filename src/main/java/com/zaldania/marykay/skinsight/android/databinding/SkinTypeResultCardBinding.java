/*
 * Abstract binding for the skin_type_result_card layout. It exposes the three text views found in
 * that layout and holds an analysis bean and a click callback as bindable variables. Its static
 * factories either inflate the layout resource or attach to an existing view. The subclass
 * implements both setters and so decides how a variable change reaches the views; the getters only
 * return what the setters stored. Overloads without a component argument pass DataBindingUtil's
 * default component, so every path reaches inflateInternal or bind with the same layout id.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.ux.adapters.clickcb.OnAnalysisCardClickCallback;
import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;
import com.zaldania.marykay.skinsight.ux.translation.MKTextView;

public abstract class SkinTypeResultCardBinding extends ViewDataBinding {
    @NonNull
    public final MKTextView resultDetails;
    @NonNull
    public final MKTextView resultTitle;
    @NonNull
    public final TextView resultType;
    @Bindable
    protected AnalysisCardBean mAnalysis;
    @Bindable
    protected OnAnalysisCardClickCallback mListener;

    /**
     * Receives views already located in the inflated hierarchy and keeps them as final fields; the
     * local field count goes straight to ViewDataBinding.
     */
    protected SkinTypeResultCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MKTextView resultDetails, MKTextView resultTitle, TextView resultType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultDetails = resultDetails;
        this.resultTitle = resultTitle;
        this.resultType = resultType;
    }

    /**
     * Abstract so the implementing class can mark its dirty state and request a rebind when the
     * bean changes.
     */
    public abstract void setAnalysis(@Nullable AnalysisCardBean analysis);

    @Nullable
    public AnalysisCardBean getAnalysis() {
        return mAnalysis;
    }

    public abstract void setListener(@Nullable OnAnalysisCardClickCallback listener);

    @Nullable
    public OnAnalysisCardClickCallback getListener() {
        return mListener;
    }

    @NonNull
    public static SkinTypeResultCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, a non-null root only supplies layout parameters and the
        // inflated view is not added to it, as with LayoutInflater.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SkinTypeResultCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<SkinTypeResultCardBinding>inflateInternal(inflater, R.layout.skin_type_result_card, root, attachToRoot, component);
    }

    @NonNull
    public static SkinTypeResultCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SkinTypeResultCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attach, the returned root view is detached and the caller must add
        // it to a container.
        return ViewDataBinding.<SkinTypeResultCardBinding>inflateInternal(inflater, R.layout.skin_type_result_card, null, false, component);
    }

    public static SkinTypeResultCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SkinTypeResultCardBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind resolves the binding for this layout id; the cast assumes the view
        // was inflated from the result-card layout.
        return (SkinTypeResultCardBinding)bind(component, view, R.layout.skin_type_result_card);
    }
}
