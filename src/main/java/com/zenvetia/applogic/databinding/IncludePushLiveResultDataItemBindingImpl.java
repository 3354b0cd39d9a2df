/*
 * Binds two nullable strings, a label and a value, into two TextViews under a ConstraintLayout
 * root, redrawing only what changed. Each setter stores its string, sets its dirty bit and asks
 * for a rebind. executeBindings later takes and clears the bits under the object's lock and calls
 * setText only for a view whose own bit, or the full-refresh bit 0x4, is set. The layout has no
 * observable fields, so only the two setters and invalidateAll start work.
 */
package com.zenvetia.applogic.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res3.BindingIds;

public class IncludePushLiveResultDataItemBindingImpl extends IncludePushLiveResultDataItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public IncludePushLiveResultDataItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private IncludePushLiveResultDataItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the base class there are no observable local fields to watch, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.labelView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.valueView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the full-refresh bit alone, so the first pass
        // writes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // An id this binding does not hold returns false, and a value of another type fails the
        // cast with ClassCastException.
        if (BindingIds.dataLabel == variableId) {
            setDataLabel((String) variable);
        }
        else if (BindingIds.dataValue == variableId) {
            setDataValue((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataLabel(@Nullable String DataLabel) {
        this.dataLabel = DataLabel;
        synchronized(this) {
            // Only bit 0x2 is set, so the next pass rewrites the label and leaves the value view
            // alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingIds.dataLabel);
        super.requestRebind();
    }
    @Override
    public void setDataValue(@Nullable String DataValue) {
        this.dataValue = DataValue;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.dataValue);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen together under the lock, so a setter that runs during
            // this pass sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String dataLabel = this.dataLabel;
        java.lang.String dataValue = this.dataValue;

        // Example: after only setDataLabel the flags are 0x2; 0x2 & 0x6 is nonzero so the label is
        // written, while 0x2 & 0x5 is zero so the value view keeps its text.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, dataLabel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueView, dataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataValue
        flag 1 (0x2L): dataLabel
        flag 2 (0x4L): null
    flag mapping end*/
}
