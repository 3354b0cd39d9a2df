/*
 * Implements the add-teacher dialog binding. The constructor maps the inflated tree into a slot
 * array, stores the views and requests a first full bind. setSign and invalidateAll set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later clears the flags
 * and, if either bit was set, writes the formatted WeChat id text into tvWxid, the only view fed
 * by the data.
 */
package com.zenvetia.module.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.IdRes;
import app.res2.StringIds;
import app.res3.BindingIds;

/**
 * Binds a SignExperienceCourseDataObject into the add-teacher dialog: the teacher WeChat id.
 */
public class DialogAdvertiseAddTeacherWxBindingImpl extends DialogAdvertiseAddTeacherWxBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views known only by id take the slots after the tagged ones.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 0 is the root and slot 1 is tvWxid, the two tagged views. These four views fill
        // slots 2 to 5, which is why mapBindings is sized 6.
        sViewsWithIds.put(IdRes.btn_close, 2);
        sViewsWithIds.put(IdRes.iv_qr, 3);
        sViewsWithIds.put(IdRes.btn_copy, 4);
        sViewsWithIds.put(IdRes.btn_save, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: sign changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public DialogAdvertiseAddTeacherWxBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogAdvertiseAddTeacherWxBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvWxid.setTag(null);
        // Stores this binding on the root view, so it can be found from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, but 0x2 alone already makes executeBindings
                // refresh everything, because its mask 0x3 covers both bits.
                mDirtyFlags = 0x2L;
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
        // Only the sign variable id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        boolean variableSet = true;
        if (BindingIds.sign == variableId) {
            setSign((com.zenvetia.calligraphy.ui.bbs.advertise.SignExperienceCourseDataObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSign(@Nullable com.zenvetia.calligraphy.ui.bbs.advertise.SignExperienceCourseDataObject Sign) {
        this.mSign = Sign;
        synchronized(this) {
            // The flag is set before requestRebind, so the pending bind sees the change. The bind
            // itself runs later, not inside this call.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.sign);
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
            // The flags are read and cleared together under the lock. A setter running during the
            // bind therefore marks a new change instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvetia.calligraphy.ui.bbs.advertise.SignExperienceCourseDataObject sign = mSign;
        java.lang.String signWxChatId = null;
        java.lang.String wxCodeText = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With sign null, signWxChatId stays null and the string is formatted with a null
                // argument. The text still updates rather than keeping an old id.
                if (sign != null) {
                    // read sign.wxChatId
                    signWxChatId = sign.getWxChatId();
                }
                // read @string/dialog_advertise_add_teacher_wxcode(sign.wxChatId)
                wxCodeText = tvWxid.getResources().getString(StringIds.dialog_advertise_add_teacher_wxcode, signWxChatId);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvWxid, wxCodeText);
        }
    }
}
