/*
 * Declares the data-binding base for a home discovery tab item. It holds the item's child views as
 * final fields plus one bindable item, which a subclass turns into view updates through setItem.
 * Every static inflate and bind method resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this item's layout id. The variants without a component fill in
 * DataBindingUtil.getDefaultComponent(). Each result is cast to this type, which relies on the
 * data binding library mapping that layout to a subclass of this class.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.home.DiscoveryItemDataObject;
import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.res3.LayoutIds;

/**
 * 首页发现 Tab 栏目项
 */
public abstract class AdapterHomeDiscoveryTabBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverImage;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final RoundCornerLayout cardLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final View divider;

    /**
     * The last value given to setItem. It is protected so the subclass can read it when it applies
     * binding expressions.
     */
    @Bindable
    protected DiscoveryItemDataObject item;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields to track. The view
     * arguments are supplied by the subclass after it has mapped the layout.
     */
    protected AdapterHomeDiscoveryTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView coverImage, ImageView badgeImage, RoundCornerLayout cardLayout,
            TextView titleText, TextView subtitleText, TextView countText, TextView timeText,
            View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.badgeImage = badgeImage;
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.countText = countText;
        this.timeText = timeText;
        this.divider = divider;
    }

    public abstract void setItem(@Nullable DiscoveryItemDataObject item);

    @NonNull
    @Deprecated
    public static AdapterHomeDiscoveryTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attach false returns an unattached item view.
        return (AdapterHomeDiscoveryTabBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.adapter_home_discovery_tab, null, false, component);
    }

    @NonNull
    public static AdapterHomeDiscoveryTabBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component, so this is the form to call unless a custom
        // DataBindingComponent is needed.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterHomeDiscoveryTabBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterHomeDiscoveryTabBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, inflateInternal adds the inflated view to parent, which
        // then must be non-null.
        return (AdapterHomeDiscoveryTabBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.adapter_home_discovery_tab, parent, attachToParent, component);
    }

    @Deprecated
    public static AdapterHomeDiscoveryTabBinding bind(@NonNull View rootView,
            @Nullable Object component) {
        // The inherited ViewDataBinding.bind picks the binding class registered for this layout
        // id. The cast assumes that class extends this one.
        return (AdapterHomeDiscoveryTabBinding) bind(component, rootView, LayoutIds.adapter_home_discovery_tab);
    }

    public static AdapterHomeDiscoveryTabBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }
}
