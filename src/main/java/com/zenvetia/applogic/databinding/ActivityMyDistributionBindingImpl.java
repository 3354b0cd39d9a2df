/*
 * Implements the distribution screen binding by recording what changed in a dirty-flag word and
 * applying it in executeBindings. setViewModel and the status LiveData listener (onFieldChange,
 * then onChangeStatus) each set a bit under the object lock and request a rebind. executeBindings
 * takes and clears the bits, reads the value of the model's getSelectedFilter, and gives the label
 * matching that value, if any, the highlight colour and selected style; the other labels get the
 * normal colour. The LiveData slot is re-registered on each pass, so observation follows the
 * current model.
 */
package com.zenvetia.applogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.zenvetia.applogic.distribution.MyDistributionActivity;

import app.res3.BindingIds;
import app.res3.ColorRes;
import app.res3.ViewIds;

public class ActivityMyDistributionBindingImpl extends ActivityMyDistributionBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the array that mapBindings fills: the toolbar and refresh
        // include roots go to slots 5 and 6 and the switch row to 7. The private constructor reads
        // slots 0 to 4 as the root, the three labels and the frame.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.toolbar, 5);
        sViewsWithIds.put(ViewIds.include_refresh, 6);
        sViewsWithIds.put(ViewIds.layout_switch, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final android.widget.FrameLayout frameRoot;

    public ActivityMyDistributionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, one slot for each index from 0 to 7 that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMyDistributionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The toolbar and refresh layouts are wrapped in their own bindings only when mapBindings
        // found their root views. The local field count of 1 reserves the single LiveData slot
        // used in executeBindings.
        super(bindingComponent, root, 1
            , (bindings[6] != null) ? com.zenvetia.applogic.databinding.IncludeRefreshBinding.bind((View) bindings[6]) : null
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (bindings[5] != null) ? com.zenvetia.module.core.databinding.ToolbarBinding.bind((View) bindings[5]) : null
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared once each view is held in a field, because they are no longer
        // needed for lookup. setRootTag then tags the root with this binding.
        this.rootLayout.setTag(null);
        this.frameRoot = (android.widget.FrameLayout) bindings[4];
        this.frameRoot.setTag(null);
        this.textAll.setTag(null);
        this.textIng.setTag(null);
        this.textPause.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit, so the labels get their colours on the first pass even before
        // any view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because a full rebind covers any partial bits still
                // pending.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((com.zenvetia.applogic.distribution.MyDistributionViewModel) variable);
        }
        else {
            // Unknown ids return false, so code that sets variables generically can tell that this
            // layout does not use them.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.zenvetia.applogic.distribution.MyDistributionViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside the 0x7 mask checked by executeBindings, so swapping the model
            // recomputes the labels and re-registers the status LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the LiveData registered in executeBindings through
                // updateLiveDataRegistration(0, ...).
                return onChangeStatus((androidx.lifecycle.MutableLiveData<com.zenvetia.applogic.distribution.MyDistributionActivity.DistributeStatus>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStatus(androidx.lifecycle.MutableLiveData<com.zenvetia.applogic.distribution.MyDistributionActivity.DistributeStatus> Status, int fieldId) {
        // A LiveData value change arrives with fieldId BindingIds.all. Returning true tells the
        // base class to schedule a rebind.
        if (fieldId == BindingIds.all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that lands while the
            // views are being updated sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelStatusDistributeStatusPAUSEViewModelGetTextPauseAndroidColorDb3438141414 = 0;
        boolean viewModelStatusDistributeStatusING = false;
        boolean viewModelStatusDistributeStatusPAUSE = false;
        com.zenvetia.applogic.distribution.MyDistributionViewModel viewModel = this.viewModel;
        int viewModelStatusDistributeStatusALLViewModelGetTextAllAndroidColorDb3438141414 = 0;
        LiveData<MyDistributionActivity.DistributeStatus> viewModelStatus = null;
        int viewModelStatusDistributeStatusINGViewModelGetTextIngAndroidColorDb3438141414 = 0;
        com.zenvetia.applogic.distribution.MyDistributionActivity.DistributeStatus viewModelStatusValue = null;
        boolean viewModelStatusALL = false;

        // Any of the three bits runs both the recomputation and the view updates; no path updates
        // only part of them.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel != null ? viewModel.getSelectedFilter() : null
                viewModelStatus = (((viewModel) != (null))?(viewModel.getSelectedFilter()):(null));
            // Re-registering on each pass moves the observer to whatever LiveData
            // getSelectedFilter now returns, and drops it when the view model is null.
            updateLiveDataRegistration(0, viewModelStatus);

                if (viewModelStatus != null) {
                    // read viewModel.getSelectedFilter().getValue()
                    viewModelStatusValue = viewModelStatus.getValue();
                }

                // Compares by identity with the enum constants. A null model or a null value makes
                // all three flags false, so every label gets the normal colour and no selected
                // style.
                viewModelStatusDistributeStatusPAUSE = (viewModelStatusValue) == (MyDistributionActivity.DistributeStatus.PAUSE);
                viewModelStatusDistributeStatusING = (viewModelStatusValue) == (MyDistributionActivity.DistributeStatus.ING);
                viewModelStatusALL = (viewModelStatusValue) == (MyDistributionActivity.DistributeStatus.ALL);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStatusALL) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStatusDistributeStatusPAUSE) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelStatusDistributeStatusING) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // the selected status is drawn in the highlight colour, the others in the normal one
                viewModelStatusDistributeStatusPAUSEViewModelGetTextPauseAndroidColorDb3438141414 = getColorFromResource(textPause, viewModelStatusDistributeStatusPAUSE ? ColorRes._db3438 : ColorRes._141414);
                // For example, a value of ING makes only this flag true: textIng gets
                // ColorRes._db3438, while textAll and textPause get ColorRes._141414.
                // getColorFromResource resolves each colour through the given view.
                viewModelStatusDistributeStatusINGViewModelGetTextIngAndroidColorDb3438141414 = getColorFromResource(textIng, viewModelStatusDistributeStatusING ? ColorRes._db3438 : ColorRes._141414);
                viewModelStatusDistributeStatusALLViewModelGetTextAllAndroidColorDb3438141414 = getColorFromResource(textAll, viewModelStatusALL ? ColorRes._db3438 : ColorRes._141414);
        }
        // The values are applied under the same mask that computed them, so the colours and styles
        // never come from a stale pass.
        if ((dirtyFlags & 0x7L) != 0) {

            this.textAll.setTextColor(viewModelStatusDistributeStatusALLViewModelGetTextAllAndroidColorDb3438141414);
            // Each label's setSelectedStyle call receives the same flag that chose its colour,
            // which keeps style and colour in step.
            binding.BindingAdapters.setSelectedStyle(this.textAll, viewModelStatusALL);
            this.textIng.setTextColor(viewModelStatusDistributeStatusINGViewModelGetTextIngAndroidColorDb3438141414);
            binding.BindingAdapters.setSelectedStyle(this.textIng, viewModelStatusDistributeStatusING);
            this.textPause.setTextColor(viewModelStatusDistributeStatusPAUSEViewModelGetTextPauseAndroidColorDb3438141414);
            binding.BindingAdapters.setSelectedStyle(this.textPause, viewModelStatusDistributeStatusPAUSE);
        }
    }
    // dirty flags: 0x1 status, 0x2 viewModel, 0x4 rebind everything
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
