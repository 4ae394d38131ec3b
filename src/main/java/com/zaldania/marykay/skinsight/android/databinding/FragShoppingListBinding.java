/*
 * Declares the binding for the frag_shopping_list layout. It exposes a button, a RecyclerView, a
 * label and the TextView showing the total, plus one float bindable property, the total. setTotal
 * is left to subclasses, and getTotal reads mTotal directly. All the inflate and bind methods use
 * R.layout.frag_shopping_list, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.zaldania.marykay.skinsight.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragShoppingListBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.Button buttonCustomerConnect;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView shoppingRecyclerView;

    @NonNull
    public final com.zaldania.marykay.skinsight.ux.translation.MKTextView totalLabel;

    @NonNull
    public final android.widget.TextView totalValue;
    /**
     * Holds 0.0f until setTotal runs.
     */
    @Bindable
    protected float mTotal;
    /**
     * The four views are stored as given, and _localFieldCount goes to the base class.
     */
    protected FragShoppingListBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button buttonCustomerConnect, androidx.recyclerview.widget.RecyclerView shoppingRecyclerView, com.zaldania.marykay.skinsight.ux.translation.MKTextView totalLabel, android.widget.TextView totalValue) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCustomerConnect = buttonCustomerConnect;
        this.shoppingRecyclerView = shoppingRecyclerView;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
    }
    /**
     * FragShoppingListBindingImpl formats this value into totalValue on the next binding pass.
     */
    public abstract void setTotal(float Total);
    public float getTotal() {
        return mTotal;
    }
    @NonNull
    public static FragShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Only the default component is added. root and attachToRoot act as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns its binding as FragShoppingListBinding.
        return ViewDataBinding.<FragShoppingListBinding>inflateInternal(inflater, com.zaldania.marykay.skinsight.android.R.layout.frag_shopping_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragShoppingListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragShoppingListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the inflated root is returned detached.
        return ViewDataBinding.<FragShoppingListBinding>inflateInternal(inflater, com.zaldania.marykay.skinsight.android.R.layout.frag_shopping_list, null, false, component);
    }
    public static FragShoppingListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragShoppingListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view came from frag_shopping_list.
        return (FragShoppingListBinding)bind(component, view, com.zaldania.marykay.skinsight.android.R.layout.frag_shopping_list);
    }
}
