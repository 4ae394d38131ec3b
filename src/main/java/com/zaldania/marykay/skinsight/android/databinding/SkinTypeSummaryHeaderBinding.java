/*
 * Abstract binding for the skin_type_summary_header layout, holding its title and type text views
 * and one bindable analysis bean. The implementing class supplies setAnalysis, while getAnalysis
 * returns the stored field. The static inflate and bind overloads mirror each other: those without
 * a component argument pass DataBindingUtil's default component, then reach inflateInternal or
 * bind with the summary-header layout id.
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
import com.zaldania.marykay.skinsight.ux.analysis.AnalysisCardBean;

public abstract class SkinTypeSummaryHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView resultTitle;
    @NonNull
    public final TextView resultType;
    @Bindable
    protected AnalysisCardBean mAnalysis;

    /**
     * The views are located by the implementing class; the local field count goes unchanged to
     * ViewDataBinding.
     */
    protected SkinTypeSummaryHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView resultTitle, TextView resultType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.resultTitle = resultTitle;
        this.resultType = resultType;
    }

    public abstract void setAnalysis(@Nullable AnalysisCardBean analysis);

    @Nullable
    public AnalysisCardBean getAnalysis() {
        return mAnalysis;
    }

    @NonNull
    public static SkinTypeSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SkinTypeSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If attachToRoot is true the inflated view is added to root; otherwise a non-null root
        // only supplies layout parameters.
        return ViewDataBinding.<SkinTypeSummaryHeaderBinding>inflateInternal(inflater, R.layout.skin_type_summary_header, root, attachToRoot, component);
    }

    @NonNull
    public static SkinTypeSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SkinTypeSummaryHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Null parent and no attach, so the caller must add the returned root to a container.
        return ViewDataBinding.<SkinTypeSummaryHeaderBinding>inflateInternal(inflater, R.layout.skin_type_summary_header, null, false, component);
    }

    public static SkinTypeSummaryHeaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SkinTypeSummaryHeaderBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the summary-header layout.
        return (SkinTypeSummaryHeaderBinding)bind(component, view, R.layout.skin_type_summary_header);
    }
}
