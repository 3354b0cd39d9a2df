/*
 * Implements the push-live screen binding as the parent of two nested include bindings, prepare
 * and on-live, plus a video view. The three model setters and the live-status LiveData listener
 * set bits in a dirty-flag word under the object lock. executeBindings takes the bits, uses
 * getLiveStatus to decide which include receives true from setGone, hands each model to the
 * includes that need it, and then runs the includes' own bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are extended to cover both includes, so the three
 * bindings act as one unit.
 */
package com.zenvetia.applogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.zenvetia.applogic.pushlive.PushLiveLinkViewModel;
import com.zenvetia.applogic.pushlive.PushLiveSettingViewModel;
import com.zenvetia.applogic.pushlive.TeacherPushLiveViewModel;

import app.res3.BindingIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class ActivityPushLiveBindingImpl extends ActivityPushLiveBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root at index 0 holds two includes, which mapBindings turns into bindings of the
        // listed layouts at slots 1 and 2. The argument 4 is the total slot count.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_push_live_prepare", "include_push_live_onlive"},
            new int[] {1, 2},
            new int[] { LayoutIds.include_push_live_prepare,
                        LayoutIds.include_push_live_onlive});
        sViewsWithIds = new android.util.SparseIntArray();
        // The video view is found by its id and placed in slot 3.
        sViewsWithIds.put(ViewIds.view_video, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityPushLiveBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityPushLiveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local field slots match the cases in onFieldChange: 0 is the live-status LiveData,
        // and 1 and 2 are the two includes.
        super(bindingComponent, root, 3
            , (com.zenvetia.applogic.databinding.IncludePushLiveOnliveBinding) bindings[2]
            , (com.zenvetia.applogic.databinding.IncludePushLivePrepareBinding) bindings[1]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[3]
            );
        // Marks this binding as the container of each include, so their rebind requests are routed
        // here and run from executeBindings through executeBindingsOn.
        this.setContainedBinding(this.includeOnlive);
        this.setContainedBinding(this.includePrepare);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        // Both includes are invalidated as well, so a full rebind also redraws their views in the
        // same pass.
        includePrepare.invalidateAll();
        includeOnlive.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because that work runs as part of this binding's
        // pass.
        if (includePrepare.hasPendingBindings()) {
            return true;
        }
        if (includeOnlive.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts three variable ids; the teacher model is reached through the generic
        // BindingIds.viewModel id.
        if (BindingIds.linkViewModel == variableId) {
            setLinkViewModel((PushLiveLinkViewModel) variable);
        }
        else if (BindingIds.settingViewModel == variableId) {
            setSettingViewModel((PushLiveSettingViewModel) variable);
        }
        else if (BindingIds.viewModel == variableId) {
            setTeacherViewModel((TeacherPushLiveViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLinkViewModel(@Nullable PushLiveLinkViewModel LinkViewModel) {
        this.linkViewModel = LinkViewModel;
        synchronized(this) {
            // Bit 0x8 appears only in the 0x48 mask, so a new link model is pushed to the on-live
            // include without recomputing visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BindingIds.linkViewModel);
        super.requestRebind();
    }
    @Override
    public void setSettingViewModel(@Nullable PushLiveSettingViewModel SettingViewModel) {
        this.settingViewModel = SettingViewModel;
        synchronized(this) {
            // Bit 0x10 reaches only the prepare include, through the 0x50 mask.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BindingIds.settingViewModel);
        super.requestRebind();
    }
    @Override
    public void setTeacherViewModel(@Nullable TeacherPushLiveViewModel TeacherViewModel) {
        this.teacherViewModel = TeacherViewModel;
        synchronized(this) {
            // Bit 0x20 falls in both the 0x61 and 0x60 masks, so a new teacher model re-reads its
            // live status and is handed to both includes.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets the includes' own LiveData observers follow the same lifecycle
        // as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includePrepare.setLifecycleOwner(lifecycleOwner);
        includeOnlive.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is registered in executeBindings through updateLiveDataRegistration(0,
                // ...).
                return onChangeTeacherViewModelIsLive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeIncludePrepare((com.zenvetia.applogic.databinding.IncludePushLivePrepareBinding) object, fieldId);
            case 2 :
                return onChangeIncludeOnlive((com.zenvetia.applogic.databinding.IncludePushLiveOnliveBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeacherViewModelIsLive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> TeacherViewModelIsLive, int fieldId) {
        // A change to the whole LiveData value sets bit 0x1 and returns true, so the base class
        // schedules a rebind.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludePrepare(com.zenvetia.applogic.databinding.IncludePushLivePrepareBinding IncludePrepare, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeOnlive(com.zenvetia.applogic.databinding.IncludePushLiveOnliveBinding IncludeOnlive, int fieldId) {
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes that arrive during the
            // pass set new bits for a later pass.
            mDirtyFlags = 0;
        }
        com.zenvetia.applogic.pushlive.PushLiveLinkViewModel linkViewModel = this.linkViewModel;
        boolean teacherViewModelIsLiveAndroidDatabindingViewDataBindingSafeUnboxTeacherViewModelIsLiveGetValue = false;
        java.lang.Boolean teacherViewModelIsLiveGetValue = null;
        com.zenvetia.applogic.pushlive.PushLiveSettingViewModel settingViewModel = this.settingViewModel;
        com.zenvetia.applogic.pushlive.TeacherPushLiveViewModel teacherViewModel = this.teacherViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> teacherViewModelIsLive = null;
        boolean teacherViewModelIsLive1 = false;

        // Mask 0x61 covers the live status, the teacher model and a full rebind, which are the
        // only inputs that affect visibility.
        if ((dirtyFlags & 0x61L) != 0) {

                // read teacherViewModel != null ? teacherViewModel.getLiveStatus() : null
                teacherViewModelIsLive = (((teacherViewModel) != (null))?(teacherViewModel.getLiveStatus()):(null));
            // Re-registering on each pass follows a replaced teacher model to its new LiveData,
            // and unregisters slot 0 when the model is null.
            updateLiveDataRegistration(0, teacherViewModelIsLive);

                // With no LiveData, or no posted value, the Boolean stays null; safeUnbox below
                // maps null to false, so the state counts as not live.
                if (teacherViewModelIsLive != null) {
                    // read teacherViewModelIsLive.getValue()
                    teacherViewModelIsLiveGetValue = teacherViewModelIsLive.getValue();
                }

                // read safeUnbox(teacherViewModelIsLiveGetValue)
                teacherViewModelIsLive1 = androidx.databinding.ViewDataBinding.safeUnbox(teacherViewModelIsLiveGetValue);

                // read !safeUnbox(teacherViewModelIsLiveGetValue)
                teacherViewModelIsLiveAndroidDatabindingViewDataBindingSafeUnboxTeacherViewModelIsLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(teacherViewModelIsLiveGetValue));
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The on-live include gets the negation and the prepare include gets the live flag, so
            // exactly one of them receives true. With isLive true, setGone gets false for on-live
            // and true for prepare; with false or null, the reverse.
            binding.BindingAdapters.setGone(this.includeOnlive.getRoot(), teacherViewModelIsLiveAndroidDatabindingViewDataBindingSafeUnboxTeacherViewModelIsLiveGetValue);
            binding.BindingAdapters.setGone(this.includePrepare.getRoot(), teacherViewModelIsLive1);
        }
        // Each model goes only to the includes that use it: link to on-live, settings to prepare,
        // and teacher to both.
        if ((dirtyFlags & 0x48L) != 0) {

            this.includeOnlive.setPushLiveLinkViewModel(linkViewModel);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.includeOnlive.setTeacherViewModel(teacherViewModel);
            this.includePrepare.setTeacherViewModel(teacherViewModel);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.includePrepare.setPushLiveSettingViewModel(settingViewModel);
        }
        // Runs after the variables above are set, so the includes bind with this pass's values;
        // prepare runs before on-live.
        executeBindingsOn(includePrepare);
        executeBindingsOn(includeOnlive);
    }
    // dirty flags: 0x1 teacherViewModel.isLive, 0x2 includePrepare, 0x4 includeOnlive,
    // 0x8 linkViewModel, 0x10 settingViewModel, 0x20 teacherViewModel, 0x40 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
