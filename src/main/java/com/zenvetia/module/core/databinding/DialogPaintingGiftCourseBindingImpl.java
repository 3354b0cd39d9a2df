/*
 * Fills the gift course dialog from a PaintingGiftCourseDataObject using the data binding
 * library's dirty-flag scheme. setGiftCourse and invalidateAll set bits in mDirtyFlags under the
 * instance lock and ask for a rebind. executeBindings later takes and clears those bits, reads the
 * course name and sign-up count, and writes them into the two text views. The constructor runs
 * invalidateAll once, so the first pass writes the views even before any course is set. The close,
 * cover, title and detail views are handed to the superclass but never written here.
 */
package com.zenvetia.module.core.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.res2.IdRes;
import app.res3.BindingIds;
import com.zenvetia.module.core.R;

/**
 * Binds a PaintingGiftCourseDataObject into the gift course dialog: the course name and the
 * sign-up count.
 */
public class DialogPaintingGiftCourseBindingImpl extends DialogPaintingGiftCourseBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views known only by id take the slots after the tagged ones.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(IdRes.iv_close, 3);
        sViewsWithIds.put(IdRes.tv_title, 4);
        sViewsWithIds.put(IdRes.iv_cover_course, 5);
        sViewsWithIds.put(R.id.btn_detail, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // 0x1: giftCourse changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public DialogPaintingGiftCourseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 7-slot array: slot 0 is the root layout, slots 1
        // and 2 are the tagged course name and sign-up count views, and slots 3 to 6 are the
        // id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogPaintingGiftCourseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields this binding watches. The views follow in
        // the order the superclass constructor takes them, so each array index must match its
        // parameter position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags mapBindings used to locate these views are cleared now that the references are
        // held.
        this.mboundView0.setTag(null);
        this.tvCourseName.setTag(null);
        this.tvSignUpCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than OR-ed, because bit 0x2 alone already makes executeBindings
                // rewrite every bound view.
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
        boolean variableSet = true;
        // Only the giftCourse id is handled; for any other id the method returns false, telling
        // the caller that this binding has no such variable.
        if (BindingIds.giftCourse == variableId) {
            setGiftCourse((com.zenvetia.calligraphy.ui.vip.PaintingGiftCourseDataObject) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGiftCourse(@Nullable com.zenvetia.calligraphy.ui.vip.PaintingGiftCourseDataObject GiftCourse) {
        this.mGiftCourse = GiftCourse;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags,
            // so a set cannot be lost between that read and that clear.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingIds.giftCourse);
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
            // Reading and clearing together means that a setGiftCourse call landing during this
            // pass leaves 0x1 for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zenvetia.calligraphy.ui.vip.PaintingGiftCourseDataObject giftCourse = mGiftCourse;
        java.lang.String giftCourseItemName = null;
        java.lang.String signUpCountText = null;

        // The 0x3 mask accepts either bit: after setGiftCourse the flags are 0x1 and after
        // invalidateAll they are 0x2, and both give a non-zero result. A sign-up count of 12 then
        // becomes "12人已报名".
        if ((dirtyFlags & 0x3L) != 0) {

                // A null course leaves both texts null, which empties the views.
                if (giftCourse != null) {
                    // read giftCourse.itemName
                    giftCourseItemName = giftCourse.getItemName();
                    // read giftCourse.signUpCount; a null count shows as 0
                    signUpCountText = androidx.databinding.ViewDataBinding.safeUnbox(giftCourse.getSignUpCount()) + "人已报名";
                }
        }
        // The same test guards the writes, so a pass with no dirty bits leaves both views
        // untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCourseName, giftCourseItemName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignUpCount, signUpCountText);
        }
    }
}
