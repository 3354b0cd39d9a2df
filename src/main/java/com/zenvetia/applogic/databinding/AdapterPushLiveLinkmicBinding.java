/*
 * Base data-binding type for a row that shows a user's name and connect-mic status. It exposes the
 * row's widgets as final fields and holds one bindable user supplied through setUser. Inflating
 * and binding go through ViewDataBinding with this row's layout id, and the variants without a
 * component take DataBindingUtil's default component. Each result is cast to this type.
 * AdapterPushLiveLinkmicBindingImpl is the subclass that fills these fields from its mapped view
 * array and applies the user to the status views.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.pushlive.PushLiveLinkMicUserDataObject;
import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.res3.LayoutIds;

/**
 * 连麦直播间连麦列表
 */
public abstract class AdapterPushLiveLinkmicBinding extends ViewDataBinding {
    /**
     * Kept for layout only: the Impl receives the barrier and measureView from its mapped array
     * but never writes data to them.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final RoundCornerLayout avatarLayout;

    @NonNull
    public final TextView micStatusText;

    @NonNull
    public final TextView micStatusBadge;

    @NonNull
    public final TextView micStatusLabel;

    @NonNull
    public final TextView micOnlineText;

    @NonNull
    public final TextView userNameText;

    @NonNull
    public final View measureView;

    /**
     * Set by setUser. The Impl reads it in executeBindings to choose which status views get shown
     * and to fill userNameText.
     */
    @Bindable
    protected PushLiveLinkMicUserDataObject user;

    /**
     * The Impl passes 0 as _localFieldCount because it observes no fields on the user object.
     */
    protected AdapterPushLiveLinkmicBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Barrier barrier, ImageView avatarImage, RoundCornerLayout avatarLayout,
            TextView micStatusText, TextView micStatusBadge, TextView micStatusLabel,
            TextView micOnlineText, TextView userNameText, View measureView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.avatarImage = avatarImage;
        this.avatarLayout = avatarLayout;
        this.micStatusText = micStatusText;
        this.micStatusBadge = micStatusBadge;
        this.micStatusLabel = micStatusLabel;
        this.micOnlineText = micOnlineText;
        this.userNameText = userNameText;
        this.measureView = measureView;
    }

    /**
     * In the Impl this stores the user, marks it dirty and requests a rebind, rather than updating
     * the views at once.
     */
    public abstract void setUser(@Nullable PushLiveLinkMicUserDataObject user);

    @NonNull
    @Deprecated
    public static AdapterPushLiveLinkmicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attach false returns an unattached row.
        return (AdapterPushLiveLinkmicBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.adapter_push_live_linkmic, null, false, component);
    }

    @NonNull
    public static AdapterPushLiveLinkmicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AdapterPushLiveLinkmicBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Delegates with the default component, so the deprecated overload with an explicit
        // component is only needed for a custom DataBindingComponent.
        return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AdapterPushLiveLinkmicBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        // When attachToParent is true, inflateInternal adds the row to parent, which must then be
        // non-null.
        return (AdapterPushLiveLinkmicBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.adapter_push_live_linkmic, parent, attachToParent, component);
    }

    @Deprecated
    public static AdapterPushLiveLinkmicBinding bind(@NonNull View rootView,
            @Nullable Object component) {
        // ViewDataBinding.bind chooses the binding class for this layout id. The cast relies on
        // that class being a subclass of this one.
        return (AdapterPushLiveLinkmicBinding) bind(component, rootView, LayoutIds.adapter_push_live_linkmic);
    }

    public static AdapterPushLiveLinkmicBinding bind(@NonNull View rootView) {
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }
}
