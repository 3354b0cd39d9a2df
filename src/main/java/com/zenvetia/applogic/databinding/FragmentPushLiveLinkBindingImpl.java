/*
 * Binds a layout holding a video view, an image and a rounded control panel to a
 * PushLiveLinkViewModel, showing or hiding the image and the panel from the model's isLinking
 * LiveData<Boolean>. Three things each set a bit in mDirtyFlags and request a rebind: setting the
 * view model, a change in that LiveData, and invalidateAll. executeBindings later reads and clears
 * those bits under the object lock, re-registers slot 0 on the current LiveData and passes its
 * unboxed value to both views. The video view is only held and never bound.
 */
package com.zenvetia.applogic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.applogic.pushlive.PushLiveLinkViewModel;
import com.zenvetia.calligraphy.base.RoundCornerLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

import binding.BindingAdapters;
import app.res3.BindingIds;
import app.res3.ViewIds;

public class FragmentPushLiveLinkBindingImpl extends FragmentPushLiveLinkBinding  {

    /**
     * Null because this layout has no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 3 of the bindings array is filled from this id; the other indices come from the
        // views' layout tags, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.view_video_link, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    // dirty flags: 0x1 live data value, 0x2 view model, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public FragmentPushLiveLinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the bindings array: root, panel, image and video view at indices 0 to
        // 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentPushLiveLinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed field slots; slot 0 holds the isLinking LiveData.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (RoundCornerLayout) bindings[1]
            , (TXCloudVideoView) bindings[3]
            );
        this.imgLink.setTag(null);
        this.layoutControl.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped, but 4 still falls inside
                // the 0x7 mask that executeBindings tests.
                mDirtyFlags = 4L;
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
        // Returns false for any id other than viewModel, so the caller can tell the variable does
        // not belong to this layout.
        boolean variableSet = true;
        if (BindingIds.viewModel == variableId) {
            setViewModel((PushLiveLinkViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PushLiveLinkViewModel ViewModel) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so any other id falls through to false.
                return onChangeViewModelLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLiveData(MutableLiveData<Boolean> ViewModelLiveData, int fieldId) {
        // Only catch-all notifications set bit 0x1; other field ids return false and trigger no
        // rebind.
        if (fieldId == BindingIds._all) {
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
        // Copying and zeroing in one locked step means a change arriving during the bind sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PushLiveLinkViewModel viewModel = this.mViewModel;
        LiveData<Boolean> viewModelLiveData = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelLiveDataGetValue = false;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isLinking
                    viewModelLiveData = viewModel.isLinking();
                }
                // Passing null when the model is absent drops any earlier observer, so a replaced
                // or removed model stops driving these views.
                updateLiveDataRegistration(0, viewModelLiveData);

                if (viewModelLiveData != null) {
                    // read viewModel.isLinking.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxViewModelLiveDataGetValue = ViewDataBinding.safeUnbox(viewModelLiveData.getValue());
                }
        }
        // Uses the same 0x7 mask as above, so both views are updated on every pass that had any
        // bit set.
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.setVisible(this.imgLink, androidxDatabindingViewDataBindingSafeUnboxViewModelLiveDataGetValue);
            BindingAdapters.setVisible(this.layoutControl, androidxDatabindingViewDataBindingSafeUnboxViewModelLiveDataGetValue);
        }
    }
}
