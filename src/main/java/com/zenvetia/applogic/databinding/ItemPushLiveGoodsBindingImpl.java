/*
 * Implements the item_push_live_goods binding. It maps the layout's views into an array, then
 * keeps a set of dirty-flag bits. Setters and LiveData changes only set bits and request a rebind.
 * executeBindings copies and clears the bits under the object lock and recomputes only the parts
 * whose bits are set. Those parts are the sort and product-name text from goodData, and the
 * visibility of the status and badge views from the link status and the view model's live-status
 * LiveData.
 */
package com.zenvetia.applogic.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.applogic.pushlive.PushLiveGoodDataObject;
import com.zenvetia.applogic.pushlive.TeacherPushLiveViewModel;
import com.zenvetia.calligraphy.base.RoundCornerLayout;

import binding.BindingAdapters;
import app.res3.BindingIds;
import app.res3.ViewIds;

public class ItemPushLiveGoodsBindingImpl extends ItemPushLiveGoodsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings resolves only views in this layout.
        sIncludes = null;
        // Views with ids but no binding expression take slots 5 to 9. Slots 0 to 4 hold the root
        // and the four bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_cover, 5);
        sViewsWithIds.put(ViewIds.iv_cover, 6);
        sViewsWithIds.put(ViewIds.tv_rmb, 7);
        sViewsWithIds.put(ViewIds.tv_price, 8);
        sViewsWithIds.put(ViewIds.tv_del_price, 9);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ItemPushLiveGoodsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the array, one slot for each index 0 through 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPushLiveGoodsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the live-status LiveData, observed as localFieldId 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (RoundCornerLayout) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags that let mapBindings find the bound views, now that those views are
        // mapped.
        this.mboundView0.setTag(null);
        this.statusText.setTag(null);
        this.sortText.setTag(null);
        this.productNameText.setTag(null);
        this.badgeText.setTag(null);
        // Links this binding to its root view so the binding can later be found from that view.
        setRootTag(root);
        // Forces the first executeBindings to compute every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags. 0x8 alone passes every 0xf and 0xc check, so
                // other pending bits add nothing.
                mDirtyFlags = 0x8L;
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
        // Unknown ids return false. A value of the wrong type throws ClassCastException on the
        // cast.
        if (BindingIds.viewModel == variableId) {
            setViewModel((TeacherPushLiveViewModel) variable);
        }
        else if (BindingIds.goodData == variableId) {
            setGoodData((PushLiveGoodDataObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TeacherPushLiveViewModel ViewModel) {
        // Flag 0x2 falls only under the 0xf checks. A new view model therefore re-evaluates
        // visibility and the live-status registration but leaves the sort and name text as they
        // are.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.viewModel);
        super.requestRebind();
    }
    @Override
    public void setGoodData(@Nullable PushLiveGoodDataObject GoodData) {
        // Flag 0x4 passes both the 0xf and the 0xc checks, so new goods data redoes visibility and
        // text.
        this.mGoodData = GoodData;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.goodData);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the live-status LiveData, is watched. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLiveData((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLiveData(MutableLiveData<Boolean> LiveData, int fieldId) {
        // A LiveData change arrives with the all-fields id and marks the binding dirty. Returning
        // true is what schedules a rebind.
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
        // Flags are copied and cleared under the lock. A change that arrives during this pass sets
        // fresh flags and gets its own rebind rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeacherPushLiveViewModel viewModel = mViewModel;
        int linkStatus = 0;
        Boolean liveStatusLiveData = null;
        boolean linkStatusDeclare = false;
        boolean viewModelLiveStatusBoolean = false;
        String goodDataSortJavaLangString = null;
        String goodDataProductNameJavaLangString = null;
        LiveData<Boolean> viewModelLiveStatus = null;
        boolean viewModelLiveStatusBoolean1 = false;
        boolean linkStatusA0link = false;
        Integer goodDataLinkStatus = null;
        PushLiveGoodDataObject goodData = mGoodData;

        boolean linkStatusG0link = false;
        if ((dirtyFlags & 0xfL) != 0) {
                if (goodData != null) {
                    goodDataLinkStatus = goodData.getLinkStatus();
                }

                // safeUnbox turns a missing goods object or a null link status into 0, which then
                // counts as linkStatus 0.
                linkStatus = ViewDataBinding.safeUnbox(goodDataLinkStatus);

                linkStatusG0link = (linkStatus) == (0);
                linkStatusDeclare = (linkStatus) == (1);
            // Bit 0x80 or 0x40 records whether linkStatus is 0, and bit 0x20 or 0x10 records
            // whether it is 1. These derived bits gate the live-status read below.
            if((dirtyFlags & 0xfL) != 0) {
                if(linkStatusG0link) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xfL) != 0) {
                if(linkStatusDeclare) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            if ((dirtyFlags & 0xcL) != 0) {
                String sort = null;
                if (goodData != null) {
                    sort = goodData.getSort();
                    goodDataProductNameJavaLangString = goodData.getProductName();
                }
                // String concatenation makes a null sort show as the text "null".
                goodDataSortJavaLangString = "" + sort;
            }
        }
        // Live status is read only when linkStatus is 0 or 1. For linkStatus 2, flags gain 0x40
        // and 0x10, this block is skipped, and both views end up hidden.
        if ((dirtyFlags & 0xa0L) != 0) {
            if(viewModel != null) {
                viewModelLiveStatus = viewModel.getLiveStatus();
            }
            // Registered even when the view model is absent, so an old observation is dropped
            updateLiveDataRegistration(0, viewModelLiveStatus);

            if (viewModelLiveStatus != null) {
                // A LiveData with no value yet yields null, which safeUnbox turns into false.
                liveStatusLiveData = viewModelLiveStatus.getValue();
            }

            viewModelLiveStatusBoolean = ViewDataBinding.safeUnbox(liveStatusLiveData);
        }
        // Example: linkStatus 0 with live status true shows the badge and hides the status text.
        // linkStatus 1 does the reverse, and a false live status hides both.
        if ((dirtyFlags & 0xfL) != 0) {
                // status text shows while live and linked, the badge while live and not linked
                linkStatusA0link = linkStatusDeclare ? viewModelLiveStatusBoolean : false;
                viewModelLiveStatusBoolean1 = linkStatusG0link ? viewModelLiveStatusBoolean : false;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            BindingAdapters.setVisible(this.statusText, linkStatusA0link);
            BindingAdapters.setVisible(this.badgeText, viewModelLiveStatusBoolean1);
        }
        // Only goods data or a full invalidate rewrites the text. A view-model or live-status
        // change leaves it unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.sortText, goodDataSortJavaLangString);
            TextViewBindingAdapter.setText(this.productNameText, goodDataProductNameJavaLangString);
        }
    }
    // Dirty flags: 0x1 viewModel live status, 0x2 viewModel, 0x4 goodData, 0x8 invalidate all,
    // 0x10/0x20 linkStatus == 1 false/true, 0x40/0x80 linkStatus == 0 false/true.
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
