/*
 * Copies four texts of its item into four text views. setItem and invalidateAll set bits in
 * mDirtyFlags under this object's lock and request a rebind; executeBindings later takes and
 * clears the bits in one locked step, reads the item once and writes all four texts. The
 * constructor maps the layout's views into an array and passes its entries up in the superclass's
 * field order.
 */
package com.zenvetia.applogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.BindingIds;
import app.res3.ViewIds;

/**
 * Binds a DiscoveryItemDataObject into a discovery card: the live name, the station name, the
 * play count and the like count. The cover and avatar images are loaded by the adapter.
 */
public class AdapterHomeDiscoveryTabBindingImpl extends AdapterHomeDiscoveryTabBinding  {

    /**
     * Null because the layout includes no other layouts for mapBindings to bind.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with expressions take slots 1-4; the id-only views take 5-8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.iv_cover, 5);
        sViewsWithIds.put(ViewIds.iv_head, 6);
        sViewsWithIds.put(com.zenvetia.applogic.R.id.layout_card, 7);
        sViewsWithIds.put(ViewIds.divider, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // 0x1: item changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public AdapterHomeDiscoveryTabBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: the root at slot 0 plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AdapterHomeDiscoveryTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked; indices must follow the superclass's
        // parameter order, so cover 5, head 6, card 7, the four texts 1 to 4, divider 8.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (com.zenvetia.calligraphy.base.RoundCornerLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The binding tags are only needed to find the views, so they are cleared once mapping is
        // done.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.countText.setTag(null);
        this.timeText.setTag(null);
        // Stores this binding on the root view, where DataBindingUtil.getBinding finds it.
        setRootTag(root);
        // Queues a first pass, so the texts are cleared even if setItem is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x2 alone makes the next pass rewrite every text, so
                // a pending 0x1 adds nothing.
                mDirtyFlags = 0x2L;
        }
        // Schedules a pass instead of binding now, so several changes before it runs cost one
        // pass.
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
        // A value of another type for this id throws ClassCastException; any other id returns
        // false so the caller knows nothing was set.
        if (BindingIds.item == variableId) {
            setItem((com.zenvetia.applogic.home.DiscoveryItemDataObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.zenvetia.applogic.home.DiscoveryItemDataObject Item) {
        // The item field is written outside the lock, which guards only the dirty bits.
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only setItem and invalidateAll mark this dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing together under the lock means a setItem during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvetia.applogic.home.DiscoveryItemDataObject item = this.item;
        java.lang.String itemLiveName = null;
        java.lang.String itemSiteName = null;
        java.lang.String itemLivePlayNumText = null;
        java.lang.String itemThumbNumText = null;

        // Mask 0x3 covers both bits; e.g. invalidateAll then setItem leaves 0x3, and one pass
        // serves both.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves every text null, which empties the views.
                if (item != null) {
                    // read item.liveName
                    itemLiveName = item.getLiveName();
                    // read item.siteName
                    itemSiteName = item.getSiteName();
                    // read item.livePlayNumText
                    itemLivePlayNumText = item.getLivePlayNumText();
                    // read item.thumbNumText
                    itemThumbNumText = item.getThumbNumText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The adapter skips a write whose text equals the current one, sparing relayouts when
            // an unchanged item is rebound.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemLiveName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, itemSiteName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countText, itemLivePlayNumText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, itemThumbNumText);
        }
    }
}
