/*
 * Implements the settings dialog binding: a rounded root holding a ScrollView that contains the
 * included content layout, plus title, book and immediate text views. The view model set here is
 * not written to any view of this layout. executeBindings hands it to the included content binding
 * and then runs that binding's pending work. Dirty bits shared with the setters are guarded by
 * this object's lock. Invalidation, pending checks and the lifecycle owner are all passed through
 * to the include.
 */
package com.zenvetia.applogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.BindingIds;
import app.res3.LayoutIds;
import app.res3.ViewIds;

public class DialogPushLiveSettingBindingImpl extends DialogPushLiveSettingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots. The ScrollView at slot 1 holds one include, which is
        // inflated from include_push_live_setting_content and whose binding goes into slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"include_push_live_setting_content"},
            new int[] {2},
            new int[] { LayoutIds.include_push_live_setting_content});
        // Plain id views take slots 3 to 5, so slots 0 to 5 are all used.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.tv_title, 3);
        sViewsWithIds.put(ViewIds.tv_book, 4);
        sViewsWithIds.put(ViewIds.tv_immediate, 5);
    }
    // views
    @NonNull
    private final com.zenvetia.calligraphy.base.RoundCornerLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView1;
    // 0x1: contentBinding changed, 0x2: viewModel changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public DialogPushLiveSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPushLiveSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 tracks contentBinding, which is why onFieldChange handles only
        // case 0.
        super(bindingComponent, root, 1
            , (IncludePushLiveSettingContentBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // Marks the include as contained by this binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.contentBinding);
        this.mboundView0 = (com.zenvetia.calligraphy.base.RoundCornerLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. The include is invalidated as well, so both redo all
                // their bindings.
                mDirtyFlags = 0x4L;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts as pending for this binding.
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.zenvetia.applogic.pushlive.PushLiveSettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenvetia.applogic.pushlive.PushLiveSettingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is enough for executeBindings to pass the new model on, because it tests mask
            // 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same lifecycle owner as this binding.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentBinding((IncludePushLiveSettingContentBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContentBinding(IncludePushLiveSettingContentBinding ContentBinding, int fieldId) {
        // Only a whole-object change (_all) sets bit 0x1. A change reported for any single field
        // returns false.
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvetia.applogic.pushlive.PushLiveSettingViewModel viewModel = mViewModel;

        // Bit 0x1 alone, an include change, skips setViewModel. The model is pushed only when it
        // changed (0x2) or on a full rebind (0x4). Example: flags 0x5 contain 0x4, so the model is
        // pushed.
        if ((dirtyFlags & 0x6L) != 0) {
            this.contentBinding.setViewModel(viewModel);
        }
        // Runs on every pass, after the model is set, so the include binds with the current model
        // in this same pass.
        executeBindingsOn(contentBinding);
    }
}
