/*
 * Concrete binding for the on-air overlay. Setting a view model, or a change in one of four
 * observed LiveData values, sets a bit in a dirty word and requests a rebind. executeBindings
 * takes a snapshot of the bits under the object lock and clears them. It then re-registers each
 * LiveData it reads and writes text and visibility only to the views whose inputs changed. Bits
 * 0x1 to 0x8 belong to the four LiveData slots, 0x10 and 0x20 to the two view models, and 0x40 to
 * a full invalidation.
 */
package com.zenvetia.applogic.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.applogic.pushlive.PushLiveLinkMicUserDataObject;
import com.zenvetia.applogic.pushlive.PushLiveLinkViewModel;
import com.zenvetia.applogic.pushlive.TeacherPushLiveViewModel;

import java.util.List;

import binding.BindingAdapters;
import resource.BR;
import app.res3.ViewIds;

public class IncludePushLiveOnliveBindingImpl extends IncludePushLiveOnliveBinding {
  /**
   * No nested layouts are bound, so mapBindings receives null here.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps the ids of views that have no binding expressions to their slot in the 17-entry bindings
   * array. Slots 0 to 5 are found through view tags instead.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final LinearLayoutCompat onlineLayout;

  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x40, which every
   * mask below includes.
   */
  private long dirtyFlags = -1;

  static {
    viewIdMap.put(ViewIds.iv_close, 6);
    viewIdMap.put(ViewIds.layout_teacher, 7);
    viewIdMap.put(ViewIds.layout_avatar, 8);
    viewIdMap.put(ViewIds.iv_avatar, 9);
    viewIdMap.put(ViewIds.layout_rank_container, 10);
    viewIdMap.put(ViewIds.iv_camera_reverse, 11);
    viewIdMap.put(ViewIds.iv_more, 12);
    viewIdMap.put(ViewIds.iv_userlist, 13);
    viewIdMap.put(ViewIds.iv_shop, 14);
    viewIdMap.put(ViewIds.iv_share, 15);
    viewIdMap.put(ViewIds.layout_im, 16);
  }

  public IncludePushLiveOnliveBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is the number of view slots, matching the indices 0 to 16 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
  }

  private IncludePushLiveOnliveBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 4 is the number of observed LiveData slots, local ids 0 to 3, used by
    // updateLiveDataRegistration and onFieldChange.
    super(bindingComponent, root, 4
        , (android.widget.FrameLayout) bindings[5]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[12]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[13]
        , (com.zenvetia.calligraphy.base.RoundCornerLayout) bindings[8]
        , (android.widget.FrameLayout) bindings[16]
        , (android.widget.FrameLayout) bindings[10]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        );
    // Clears the binding tags that mapBindings used to find these views. They are not needed once
    // the references are held.
    this.layoutLinkMic.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.onlineLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.onlineLayout.setTag(null);
    this.liveStatusText.setTag(null);
    this.linkCountText.setTag(null);
    this.onlineCountText.setTag(null);
    // Stores this binding on the root view so that later lookups of the binding for that view find
    // it.
    setRootTag(root);
    // Forces the first executeBindings to update every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x40 marks every binding as dirty
      dirtyFlags = 0x40L;
    }
    // Schedules executeBindings for a later frame rather than running it now.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including a pending full invalidation, means the views are out of date.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for variable ids this layout does not declare. A value of the wrong type
    // throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.teacherViewModel == variableId) {
      setTeacherViewModel((TeacherPushLiveViewModel) variable);
    }
    else if (BR.pushLiveLinkViewModel == variableId) {
      setPushLiveLinkViewModel((PushLiveLinkViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTeacherViewModel(@Nullable TeacherPushLiveViewModel teacherViewModel) {
    this.teacherViewModel = teacherViewModel;
    synchronized(this) {
      // 0x10 is part of both masks that read the teacher model: 0x52 for the countdown text and
      // 0x58 for the online count.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.teacherViewModel);
    super.requestRebind();
  }

  @Override
  public void setPushLiveLinkViewModel(@Nullable PushLiveLinkViewModel pushLiveLinkViewModel) {
    this.pushLiveLinkViewModel = pushLiveLinkViewModel;
    synchronized(this) {
      // 0x20 is part of masks 0x61 and 0x64, which read the link state and the mic user list.
      dirtyFlags |= 0x20L;
    }
    notifyPropertyChanged(BR.pushLiveLinkViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 link
    // state, 1 countdown, 2 mic user list, 3 online count.
    switch (localFieldId) {
      case 0 :
        return onLinkMicEnabledChanged((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onTeacherStatusChanged((MutableLiveData<Integer>) object, fieldId);
      case 2 :
        return onLinkUserListChanged((MutableLiveData<List<com.zenvetia.applogic.pushlive.PushLiveLinkMicUserDataObject>>) object, fieldId);
      case 3 :
        return onOnlineCountChanged((MutableLiveData<Integer>) object, fieldId);
    }
    return false;
  }

  private boolean onLinkMicEnabledChanged(MutableLiveData<Boolean> LinkMicEnabled, int fieldId) {
    // A LiveData change is reported as BR._all, and only that id sets the bit. Returning true
    // tells the base class to request a rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onTeacherStatusChanged(MutableLiveData<Integer> TeacherStatus, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onLinkUserListChanged(MutableLiveData<List<com.zenvetia.applogic.pushlive.PushLiveLinkMicUserDataObject>> LinkUserList, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  private boolean onOnlineCountChanged(MutableLiveData<Integer> OnlineCount, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Taking and clearing the bits under the lock means a change that arrives during the update
    // sets fresh bits and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TeacherPushLiveViewModel teacherViewModel = this.teacherViewModel;
    PushLiveLinkViewModel pushLiveLinkViewModel = this.pushLiveLinkViewModel;
    String liveStatusString = null;
    boolean liveStatusVisible = false;
    Integer onlineCountValue = null;
    boolean hasOnlineCount = false;
    boolean linkMicEnabledValue = false;
    String linkCountString = null;
    boolean hasLinkUsers = false;

    // 0x52 combines a full refresh (0x40), a new teacher model (0x10) and a countdown change
    // (0x02).
    if ((dirtyFlags & 0x52L) != 0) {
        LiveData<Integer> liveStatus = null;
        if (teacherViewModel != null) {
            // read teacherViewModel.countdown
            liveStatus = teacherViewModel.getCountdown();
        }
        // Re-registering moves the observer onto the current LiveData, or drops it when that is
        // null. A replaced model therefore stops triggering updates.
        updateLiveDataRegistration(1, liveStatus);

        Integer liveStatusValue = null;
        if (liveStatus != null) {
            liveStatusValue = liveStatus.getValue();
        }
        // String concatenation turns a null value into the text "null".
        liveStatusString = "" + liveStatusValue;
        // safeUnbox maps null to 0, so a missing value counts as visible. A value of -1 gives
        // false and hides the layout.
        liveStatusVisible = safeUnbox(liveStatusValue) >= 0;
    }
    if ((dirtyFlags & 0x58L) != 0) {
        LiveData<Integer> onlineCount = null;
        if (teacherViewModel != null) {
            // read teacherViewModel.onlineCount
            onlineCount = teacherViewModel.getOnlineCount();
        }
        updateLiveDataRegistration(3, onlineCount);

        if (onlineCount != null) {
            onlineCountValue = onlineCount.getValue();
        }
        // For example, a count of 0 or null gives false, and the label built below then shows 0.
        hasOnlineCount = safeUnbox(onlineCountValue) > 0;
        dirtyFlags |= hasOnlineCount ? 0x100L : 0x80L;
    }
    if ((dirtyFlags & 0x61L) != 0) {
        LiveData<Boolean> linkMicEnabled = null;
        if (pushLiveLinkViewModel != null) {
            // read pushLiveLinkViewModel.isLinking
            linkMicEnabled = pushLiveLinkViewModel.isLinking();
        }
        updateLiveDataRegistration(0, linkMicEnabled);

        // A null LiveData or a null value unboxes to false, which hides the link-mic container.
        linkMicEnabledValue = safeUnbox(linkMicEnabled != null ? linkMicEnabled.getValue() : null);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        LiveData<List<PushLiveLinkMicUserDataObject>> linkMicUsers = null;
        if (pushLiveLinkViewModel != null) {
            // read pushLiveLinkViewModel.micUserList
            linkMicUsers = pushLiveLinkViewModel.getMicUserList();
        }
        updateLiveDataRegistration(2, linkMicUsers);

        List<PushLiveLinkMicUserDataObject> linkMicUsersValue = null;
        if (linkMicUsers != null) {
            linkMicUsersValue = linkMicUsers.getValue();
        }
        // A null list counts as zero users. For example, 3 users give the text "3" and a visible
        // count label, while 0 users hide it.
        int linkCount = linkMicUsersValue != null ? linkMicUsersValue.size() : 0;
        linkCountString = "" + linkCount;
        hasLinkUsers = linkCount > 0;
    }
    // Built only when the online-count inputs are dirty. Otherwise it stays null, and the text is
    // not written below.
    String onlineCountString = (dirtyFlags & 0x58L) != 0
        ? "在线人数：" + (hasOnlineCount ? onlineCountValue.intValue() : 0)
        : null;

    // Each view write uses the same mask as its inputs, so views whose inputs did not change keep
    // their current state.
    if ((dirtyFlags & 0x61L) != 0) {
        BindingAdapters.setVisible(this.layoutLinkMic, linkMicEnabledValue);
    }
    if ((dirtyFlags & 0x52L) != 0) {
        BindingAdapters.setVisible(this.onlineLayout, liveStatusVisible);
        TextViewBindingAdapter.setText(this.liveStatusText, liveStatusString);
    }
    if ((dirtyFlags & 0x64L) != 0) {
        TextViewBindingAdapter.setText(this.linkCountText, linkCountString);
        BindingAdapters.setVisible(this.linkCountText, hasLinkUsers);
    }
    if ((dirtyFlags & 0x58L) != 0) {
        TextViewBindingAdapter.setText(this.onlineCountText, onlineCountString);
    }
  }
}
