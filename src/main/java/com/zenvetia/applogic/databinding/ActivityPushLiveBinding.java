/*
 * Defines the data-binding contract for the activity_push_live layout. It exposes two nested
 * include bindings, prepare and on-live, and a TXCloudVideoView, and it holds three bindable
 * models: teacher, setting and link. The static inflate and bind entry points pass the default
 * binding component to ViewDataBinding, which resolves LayoutIds.activity_push_live to its binding
 * class. The subclass implements the three setters and passes the models on to the includes during
 * its binding pass.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zenvetia.applogic.pushlive.PushLiveLinkViewModel;
import com.zenvetia.applogic.pushlive.PushLiveSettingViewModel;
import com.zenvetia.applogic.pushlive.TeacherPushLiveViewModel;
import com.tencent.rtmp.ui.TXCloudVideoView;

import app.res3.LayoutIds;

public abstract class ActivityPushLiveBinding extends ViewDataBinding {

    @NonNull
    public final IncludePushLiveOnliveBinding includeOnlive;

    @NonNull
    public final IncludePushLivePrepareBinding includePrepare;

    /**
     * The subclass setters store the teacher, setting and link models here, and executeBindings
     * reads them to pass each one to the includes that use it.
     */
    @Bindable
    protected TeacherPushLiveViewModel teacherViewModel;

    @Bindable
    protected PushLiveSettingViewModel settingViewModel;

    @Bindable
    protected PushLiveLinkViewModel linkViewModel;

    /**
     * The subclass finds this view by its id and binds no expression to it.
     */
    @NonNull
    public final TXCloudVideoView videoView;

    /**
     * _localFieldCount sizes the slots for observed fields; the subclass passes 3.
     */
    protected ActivityPushLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, IncludePushLiveOnliveBinding includeOnlive, IncludePushLivePrepareBinding includePrepare, TXCloudVideoView videoView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeOnlive = includeOnlive;
        this.includePrepare = includePrepare;
        this.videoView = videoView;
    }

    /**
     * The subclass routes this setter through the generic BindingIds.viewModel id, both in
     * setVariable and in its change notification.
     */
    public abstract void setTeacherViewModel(@Nullable TeacherPushLiveViewModel teacherViewModel);

    public abstract void setSettingViewModel(@Nullable PushLiveSettingViewModel settingViewModel);

    public abstract void setLinkViewModel(@Nullable PushLiveLinkViewModel linkViewModel);

    @NonNull
    public static ActivityPushLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPushLiveBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPushLiveBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        return (ActivityPushLiveBinding) ViewDataBinding.bind(component, view, LayoutIds.activity_push_live);
    }

    @Deprecated
    @NonNull
    public static ActivityPushLiveBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached. The two includes become nested bindings
        // created inside the subclass constructor.
        return (ActivityPushLiveBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_push_live, null, false, component);
    }
}
