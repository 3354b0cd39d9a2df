/*
 * Defines the data-binding contract for the activity_my_distribution layout: public references to
 * the refresh include, the switch row, the toolbar and three status labels, plus a bindable
 * MyDistributionViewModel. The static inflate and bind entry points pass the default binding
 * component to ViewDataBinding, which resolves LayoutIds.activity_my_distribution to its binding
 * class. Callers get an instance this way and then call setViewModel, whose body lives in the
 * subclass.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.distribution.MyDistributionViewModel;
import com.zenvetia.module.core.databinding.ToolbarBinding;

import app.res3.LayoutIds;

public abstract class ActivityMyDistributionBinding extends ViewDataBinding {

    @NonNull
    public final IncludeRefreshBinding includeRefresh;

    @NonNull
    public final LinearLayoutCompat layoutSwitch;

    /**
     * Kept protected so the subclass's executeBindings can read it; it is changed through
     * setViewModel so that the subclass can mark it dirty.
     */
    @Bindable
    protected MyDistributionViewModel viewModel;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final TextView textAll;

    @NonNull
    public final TextView textIng;

    @NonNull
    public final TextView textPause;

    /**
     * _localFieldCount sizes the slots for observed fields; the subclass passes 1, for its single
     * status LiveData.
     */
    protected ActivityMyDistributionBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludeRefreshBinding includeRefresh, LinearLayoutCompat layoutSwitch, ToolbarBinding toolbar, TextView textAll, TextView textIng, TextView textPause) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeRefresh = includeRefresh;
        this.layoutSwitch = layoutSwitch;
        this.toolbar = toolbar;
        this.textAll = textAll;
        this.textIng = textIng;
        this.textPause = textPause;
    }

    /**
     * The subclass stores the model, sets its dirty bit and schedules a rebind. Null is accepted
     * and leaves all three labels unselected.
     */
    public abstract void setViewModel(@Nullable MyDistributionViewModel viewModel);

    @NonNull
    public static ActivityMyDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is used, so any custom DataBindingComponent set through
        // DataBindingUtil applies here as well.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMyDistributionBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyDistributionBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id chooses which binding class is built for the view, so this cast relies on
        // that id mapping to this type.
        return (ActivityMyDistributionBinding) ViewDataBinding.bind(component, view, LayoutIds.activity_my_distribution);
    }

    @Deprecated
    @NonNull
    public static ActivityMyDistributionBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and attachToParent false, so the caller must add getRoot()
        // to a window or parent itself.
        return (ActivityMyDistributionBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_my_distribution, null, false, component);
    }
}
