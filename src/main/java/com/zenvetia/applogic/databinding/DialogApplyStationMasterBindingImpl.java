/*
 * Applies a TeacherInfoBean to the station-master dialog. The bean's phone is formatted into
 * wxCodeText, and both that text and the title are shown only when the phone is non-empty. The
 * constructor locates the views once through mapBindings and passes them to the parent class.
 * mDirtyFlags records what changed: bit 0x1 for a new teacherInfo and bit 0x2 for invalidateAll.
 * setTeacherInfo and invalidateAll each set a bit and request a rebind, and executeBindings later
 * reads and clears the mask under the object lock before it touches any view.
 */
package com.zenvetia.applogic.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.BindingAdapters;
import app.res3.BindingIds;
import app.res3.StringIds;
import app.res3.ViewIds;

public class DialogApplyStationMasterBindingImpl extends DialogApplyStationMasterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps the ids of views that take no bound values to their slots in the bindings array. Slots
    // 0 to 2, which are the root, wxCodeText and titleText, are not listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(ViewIds.iv_top, 3);
    sViewsWithIds.put(ViewIds.layout_qr, 4);
    sViewsWithIds.put(ViewIds.iv_qr, 5);
    sViewsWithIds.put(ViewIds.btn_save, 6);
    sViewsWithIds.put(ViewIds.btn_close, 7);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * Starts with every bit set; the invalidateAll call in the constructor then narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;

  public DialogApplyStationMasterBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 is the size of the bindings array, one slot for each index from 0 to 7 read by the private
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DialogApplyStationMasterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[2]
        , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // Resets the tags on the views that receive bound values now that mapping has located them.
    this.titleText.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.wxCodeText.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass fills the views even if setTeacherInfo is never
    // called. With no bean the phone is null, so both texts stay hidden.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock the writers use, so a flag set on another thread is seen here.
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
    if (BindingIds.teacherInfo == variableId) {
      setTeacherInfo((com.zenvetia.applogic.mine.bean.TeacherInfoBean) variable);
    }
    else {
      // Any other variable id returns false, which tells the caller that this layout declares no
      // such variable.
      variableSet = false;
    }
    return variableSet;
}

  @Override
  public void setTeacherInfo(@Nullable com.zenvetia.applogic.mine.bean.TeacherInfoBean TeacherInfo) {
    // The bean is stored before the flag is set, so the rebind that follows reads the new value.
    this.mTeacherInfo = TeacherInfo;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BindingIds.teacherInfo);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because no observable fields are registered (the local field count passed up
    // is 0), so no field change can dirty this binding.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing the mask in one locked step means a change that arrives during the
      // view updates sets a fresh bit and triggers another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String wxCodeTextString = null;
    java.lang.String mTeacherInfoPhone = null;
    com.zenvetia.applogic.mine.bean.TeacherInfoBean teacherInfo = mTeacherInfo;
    boolean hasPhone = false;

    // Mask 0x3 covers both bits, so either a new bean or invalidateAll recomputes the values. For
    // example, after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, which is non-zero.
    if ((dirtyFlags & 0x3L) != 0) {
        if (teacherInfo != null) {
          mTeacherInfoPhone = teacherInfo.getPhone();
        }
        boolean phoneEmpty = TextUtils.isEmpty(mTeacherInfoPhone);
        // The string is formatted even when the phone is null or empty; in that case the view is
        // hidden rather than the formatting being skipped.
        wxCodeTextString = wxCodeText.getResources().getString(StringIds.dialog_advertise_add_teacher_wxcode, mTeacherInfoPhone);
        hasPhone = !phoneEmpty;
    }
    if ((dirtyFlags & 0x3L) != 0) {
        // title and phone text are only shown when a phone is present
        BindingAdapters.setVisible(this.titleText, hasPhone);
        TextViewBindingAdapter.setText(this.wxCodeText, wxCodeTextString);
        BindingAdapters.setVisible(this.wxCodeText, hasPhone);
    }
  }
}
