/*
 * Fills an attribute row from its bound ProductAttrsDataObject. setAttr and invalidateAll set bits
 * in mDirtyFlags and request a rebind. executeBindings later takes those bits under the lock,
 * reads value and desc from the object and writes them into tvAttrKey and tvAttrValue. No
 * observable fields are tracked, so edits made inside a bound object are not shown until setAttr
 * or invalidateAll runs again.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.BindingIds;

/**
 * Binds a ProductAttrsDataObject into an attribute row: value is the name, desc the text beside it.
 */
public class ItemMallProductDetailAttrBindingImpl extends ItemMallProductDetailAttrBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views known only by id take the slots after the tagged ones.
        sViewsWithIds = new android.util.SparseIntArray();
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: attr changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public ItemMallProductDetailAttrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of views in the layout: slot 0 is the root LinearLayout, and slots 1 and
        // 2 are the TextViews cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemMallProductDetailAttrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once the views are found, their tags are cleared; only the root keeps a tag, set by
        // setRootTag below.
        this.mboundView0.setTag(null);
        this.tvAttrKey.setTag(null);
        this.tvAttrValue.setTag(null);
        // Marks the root so a later bind on this same view can find this binding.
        setRootTag(root);
        // Forces a first pass, so both texts are written (as null if no attr is set) even before
        // setAttr is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is set; that is enough because executeBindings rewrites both views on
                // any bit within 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means a rebind has been requested but executeBindings has not yet
            // consumed the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the attr variable is accepted; any other id returns false and leaves this binding
        // unchanged.
        if (BindingIds.attr == variableId) {
            setAttr((com.zenvetia.mall.product.ProductAttrsDataObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAttr(@Nullable com.zenvetia.mall.product.ProductAttrsDataObject Attr) {
        this.mAttr = Attr;
        synchronized(this) {
            // The OR keeps a pending full rebind (0x2) if one is already set.
            mDirtyFlags |= 0x1L;
        }
        // Listeners learn of the change at once, but the views update only when the requested
        // rebind runs, or immediately if the caller uses executePendingBindings.
        notifyPropertyChanged(BindingIds.attr);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so only the setters and invalidateAll mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the same lock as the setters, so a setAttr racing with this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvetia.mall.product.ProductAttrsDataObject attr = mAttr;
        java.lang.String attrValue = null;
        java.lang.String attrDesc = null;

        // Both bits lead to the same work, so a plain setAttr and invalidateAll differ only in how
        // they were triggered.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null attr leaves both strings null, so the row is blanked rather than keeping
                // the previous item's text.
                if (attr != null) {
                    // read attr.value
                    attrValue = attr.getValue();
                    // read attr.desc
                    attrDesc = attr.getDesc();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The object's value goes into tvAttrKey, and its desc into tvAttrValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttrKey, attrValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAttrValue, attrDesc);
        }
    }
}
