/*
 * Binds a push-live result screen whose layout embeds five copies of one shared data-item layout,
 * filling each copy with a fixed label and value and running its bindings. Construction maps 15
 * view slots, registers the five item bindings as contained bindings and calls invalidateAll,
 * which sets bit 5 of mDirtyFlags and asks for a rebind. executeBindings takes and clears the
 * flags under the object lock, writes the texts when bit 5 is set, then runs each item's own
 * pending bindings. onFieldChange routes item-field notifications to helpers that set bits 0 to 4.
 * hasPendingBindings reports this object's flags or any item's pending work.
 */
package com.zenvetia.applogic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.res3.BindingIds;
import app.res3.ViewIds;
import app.res3.LayoutIds;

public class ActivityPushLiveResultBindingImpl extends ActivityPushLiveResultBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen slots cover indices 0 to 14 of the array that mapBindings returns: 0 is the
        // root, 1 the data container, 2 to 6 the included items, and 7 to 14 the id-only views
        // registered below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 1 hosts five includes of the same layout, stored in slots 2 to 6 in the order
        // given, so the name, slot and layout arrays must stay the same length and aligned.
        sIncludes.setIncludes(1,
            new String[] {"include_push_live_result_data_item", "include_push_live_result_data_item",
                "include_push_live_result_data_item", "include_push_live_result_data_item",
                "include_push_live_result_data_item"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {LayoutIds.include_push_live_result_data_item,
                LayoutIds.include_push_live_result_data_item,
                LayoutIds.include_push_live_result_data_item,
                LayoutIds.include_push_live_result_data_item,
                LayoutIds.include_push_live_result_data_item});
        // Maps each view id to its slot so that mapBindings can store views that carry no binding
        // tag; these slots must not overlap slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.layout_tool, 7);
        sViewsWithIds.put(ViewIds.iv_back, 8);
        sViewsWithIds.put(ViewIds.tv_station_center, 9);
        sViewsWithIds.put(ViewIds.tv_live_end, 10);
        sViewsWithIds.put(ViewIds.tv_live_duration, 11);
        sViewsWithIds.put(ViewIds.layout_average_duration, 12);
        sViewsWithIds.put(ViewIds.tv_number, 13);
        sViewsWithIds.put(ViewIds.tv_note, 14);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityPushLiveResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views and include bindings
        // indexed by slot, which the private constructor then casts to their types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPushLiveResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (com.zenvetia.applogic.databinding.IncludePushLiveResultDataItemBinding) bindings[2]
            , (com.zenvetia.applogic.databinding.IncludePushLiveResultDataItemBinding) bindings[3]
            , (com.zenvetia.applogic.databinding.IncludePushLiveResultDataItemBinding) bindings[5]
            , (com.zenvetia.applogic.databinding.IncludePushLiveResultDataItemBinding) bindings[4]
            , (com.zenvetia.applogic.databinding.IncludePushLiveResultDataItemBinding) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Registering the items as contained bindings links each item binding to this one.
        setContainedBinding(this.audienceItem);
        setContainedBinding(this.peakOnlineItem);
        setContainedBinding(this.newFollowItem);
        setContainedBinding(this.likeItem);
        setContainedBinding(this.shareItem);
        // Clears the tag that mapBindings used to locate this view, now that the reference is held
        // in a field.
        this.dataContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty so that the first execution writes every label and value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any item bits set earlier are dropped and
                // bit 5 alone forces the full text pass. Each child is invalidated outside the
                // lock.
                mDirtyFlags = 0x20L;
        }
        audienceItem.invalidateAll();
        peakOnlineItem.invalidateAll();
        likeItem.invalidateAll();
        newFollowItem.invalidateAll();
        shareItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first under the lock, then each item in turn, returning at the
            // first one with work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (audienceItem.hasPendingBindings()) {
            return true;
        }
        if (peakOnlineItem.hasPendingBindings()) {
            return true;
        }
        if (likeItem.hasPendingBindings()) {
            return true;
        }
        if (newFollowItem.hasPendingBindings()) {
            return true;
        }
        if (shareItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is stored here, and the method returns true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so that the included items observe with the same lifecycle.
        audienceItem.setLifecycleOwner(lifecycleOwner);
        peakOnlineItem.setLifecycleOwner(lifecycleOwner);
        likeItem.setLifecycleOwner(lifecycleOwner);
        newFollowItem.setLifecycleOwner(lifecycleOwner);
        shareItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 4 each set their own bit, from 0x1 up to 0x10. Any other id falls
        // through and reports no change.
        switch (localFieldId) {
            case 0 :
                return markItemDirty1((com.zenvetia.applogic.databinding.IncludePushLiveResultDataItemBinding) object, fieldId);
            case 1 :
                return markItemDirty2((com.zenvetia.applogic.databinding.IncludePushLiveResultDataItemBinding) object, fieldId);
            case 2 :
                return markItemDirty4((com.zenvetia.applogic.databinding.IncludePushLiveResultDataItemBinding) object, fieldId);
            case 3 :
                return markItemDirty8((com.zenvetia.applogic.databinding.IncludePushLiveResultDataItemBinding) object, fieldId);
            case 4 :
                return markItemDirty16((com.zenvetia.applogic.databinding.IncludePushLiveResultDataItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean markItemDirty1(IncludePushLiveResultDataItemBinding ItemBinding, int fieldId) {
        // Only a change to the item field counts. The bit is set under the same lock that
        // executeBindings and invalidateAll use, and returning true tells the caller that a rebind
        // is needed.
        if (fieldId == BindingIds.item) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean markItemDirty2(IncludePushLiveResultDataItemBinding ItemBinding, int fieldId) {
        if (fieldId == BindingIds.item) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markItemDirty4(IncludePushLiveResultDataItemBinding ItemBinding, int fieldId) {
        if (fieldId == BindingIds.item) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean markItemDirty8(IncludePushLiveResultDataItemBinding ItemBinding, int fieldId) {
        if (fieldId == BindingIds.item) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean markItemDirty16(IncludePushLiveResultDataItemBinding ItemBinding, int fieldId) {
        if (fieldId == BindingIds.item) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared together under the lock, so a change signalled while this
        // pass runs sets its bit again and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 5, which invalidateAll sets, triggers these writes. For example, flags of 0x3
        // from two item changes skip this block and go straight to running the items. Because the
        // texts are constants, they need writing only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {
                this.audienceItem.setDataLabel("观众人数");
                this.audienceItem.setDataValue("2");
                this.peakOnlineItem.setDataLabel("最高在线");
                this.peakOnlineItem.setDataValue("0");
                this.newFollowItem.setDataLabel("新增关注");
                this.newFollowItem.setDataValue("0");
                this.likeItem.setDataLabel("点赞数");
                this.likeItem.setDataValue("0");
                this.shareItem.setDataLabel("分享次数");
                this.shareItem.setDataValue("0");
        }
        // Every item's pending bindings are run on each pass, whether or not that item's bit was
        // set.
        executeBindingsOn(audienceItem);
        executeBindingsOn(peakOnlineItem);
        executeBindingsOn(likeItem);
        executeBindingsOn(newFollowItem);
        executeBindingsOn(shareItem);
    }
    // bits 0-4: included data items, bit 5: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
