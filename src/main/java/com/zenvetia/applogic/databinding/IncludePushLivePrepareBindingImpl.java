/*
 * Concrete binding for the pre-broadcast setup screen. It picks a mute icon from the teacher
 * model's microphone LiveData. It also keeps two text inputs in two-way sync with the setting
 * model's site name and master name. Setters and LiveData changes set dirty bits and request a
 * rebind, and executeBindings updates only the affected views. Edits typed into the inputs go back
 * through two InverseBindingListeners into the matching MutableLiveData. Bits 0x1 to 0x4 are the
 * three LiveData slots, 0x8 and 0x10 the models, and 0x20 a full invalidation.
 */
package com.zenvetia.applogic.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zenvetia.applogic.pushlive.PushLiveSettingViewModel;
import com.zenvetia.applogic.pushlive.TeacherPushLiveViewModel;

import resource.BR;
import resource.DrawableIds;
import app.res3.ViewIds;

public class IncludePushLivePrepareBindingImpl extends IncludePushLivePrepareBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps the ids of views that have no expressions to their slot in the 16-entry bindings array.
   */
  @Nullable
  private static final SparseIntArray viewIdMap = new SparseIntArray();

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * Runs after each text change in nameInput. It reads the model field at that moment, so a null
   * model or a null LiveData drops the edit.
   */
  private InverseBindingListener nameInputListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of pushLiveSettingViewModel.siteName.getValue()
      String nameInputText = TextViewBindingAdapter.getTextString(nameInput);
      PushLiveSettingViewModel viewModel = pushLiveSettingViewModel;

      if (viewModel != null) {
          MutableLiveData<String> siteName = viewModel.getSiteName();

          if (siteName != null) {
              // Setting the value fires the observer in slot 1 and marks 0x2 dirty. The rebind
              // then writes the same text back, and TextViewBindingAdapter.setText skips unchanged
              // text, which ends the round trip.
              siteName.setValue(nameInputText);
          }
      }
    }
  };
  private InverseBindingListener descInputListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of pushLiveSettingViewModel.masterName.getValue()
      String descInputText = TextViewBindingAdapter.getTextString(descInput);
      PushLiveSettingViewModel viewModel = pushLiveSettingViewModel;

      if (viewModel != null) {
          MutableLiveData<String> masterName = viewModel.getMasterName();

          if (masterName != null) {
              // Same round trip as the name input, using slot 2 and bit 0x4.
              masterName.setValue(descInputText);
          }
      }
    }
  };
  /**
   * Starts with every bit set. The constructor's invalidateAll narrows it to 0x20, which every
   * mask below includes.
   */
  private long dirtyFlags = -1;

  static {
    viewIdMap.put(ViewIds.iv_close, 4);
    viewIdMap.put(ViewIds.layout_avatar, 5);
    viewIdMap.put(ViewIds.iv_avatar, 6);
    viewIdMap.put(ViewIds.view_measure, 7);
    viewIdMap.put(ViewIds.iv_reverse, 8);
    viewIdMap.put(ViewIds.tv_reverse, 9);
    viewIdMap.put(ViewIds.iv_goods, 10);
    viewIdMap.put(ViewIds.tv_goods, 11);
    viewIdMap.put(ViewIds.tv_sound, 12);
    viewIdMap.put(ViewIds.iv_playlist, 13);
    viewIdMap.put(ViewIds.tv_playlist, 14);
    viewIdMap.put(ViewIds.btn_start, 15);
  }

  public IncludePushLivePrepareBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 16 view slots, matching the indices 0 to 15 below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
  }

  private IncludePushLivePrepareBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 3 observed LiveData slots: microphone state, site name and master name at local ids 0, 1 and
    // 2.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.ImageView) bindings[13]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (com.zenvetia.calligraphy.base.RoundCornerLayout) bindings[5]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[7]
        );
    // Clears the tags that mapBindings used to find the views that have binding expressions.
    this.nameInput.setTag(null);
    this.descInput.setTag(null);
    this.muteIcon.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Ensures the first pass fills the inputs, attaches the text watchers and picks the mute icon.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 marks every binding as dirty
      dirtyFlags = 0x20L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for ids other than the two model variables. A value of the wrong type throws
    // ClassCastException at the cast.
    if (BR.teacherViewModel == variableId) {
      setTeacherViewModel((TeacherPushLiveViewModel) variable);
    }
    else if (BR.pushLiveSettingViewModel == variableId) {
      setPushLiveSettingViewModel((PushLiveSettingViewModel) variable);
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
      // 0x8 appears only in mask 0x29, so a new teacher model refreshes only the mute icon.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(BR.teacherViewModel);
    super.requestRebind();
  }

  @Override
  public void setPushLiveSettingViewModel(
      @Nullable PushLiveSettingViewModel pushLiveSettingViewModel) {
    this.pushLiveSettingViewModel = pushLiveSettingViewModel;
    synchronized(this) {
      // 0x10 appears in masks 0x32 and 0x34, so a new setting model refreshes both text inputs.
      dirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.pushLiveSettingViewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The slots match executeBindings: 0 microphone state, 1 site name, 2 master name.
    switch (localFieldId) {
      case 0 :
        return onMuteStateChanged((MutableLiveData<Boolean>) object, fieldId);
      case 1 :
        return onNameChanged((MutableLiveData<String>) object, fieldId);
      case 2 :
        return onDescChanged((MutableLiveData<String>) object, fieldId);
    }
    return false;
  }

  private boolean onMuteStateChanged(MutableLiveData<Boolean> MuteState, int fieldId) {
    // LiveData changes arrive as BR._all. Other ids are ignored and cause no rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onNameChanged(MutableLiveData<String> Name, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onDescChanged(MutableLiveData<String> Desc, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    TeacherPushLiveViewModel teacherViewModel = this.teacherViewModel;
    PushLiveSettingViewModel pushLiveSettingViewModel = this.pushLiveSettingViewModel;
    Drawable muteDrawable = null;
    String siteNameValue = null;
    String masterNameValue = null;

    // 0x29 combines a full refresh, a new teacher model and a microphone change.
    if ((dirtyFlags & 0x29L) != 0) {
      LiveData<Boolean> micEnabled = null;
      if (teacherViewModel != null) {
        // read teacherViewModel.micEnabled
        micEnabled = teacherViewModel.getMicEnabled();
      }
      updateLiveDataRegistration(0, micEnabled);

      // A null LiveData or a null value counts as disabled and shows the mute icon. True selects
      // the unmute icon.
      boolean micEnabledValue = safeUnbox(micEnabled != null ? micEnabled.getValue() : null);
      dirtyFlags |= micEnabledValue ? 0x80L : 0x40L;

      int muteIconRes = micEnabledValue
          ? DrawableIds.fragment_push_live_prepare_icon_unmute
          : DrawableIds.fragment_push_live_prepare_icon_mute;
      // The icon's own context resolves the drawable, so theme attributes in it follow that view's
      // theme.
      muteDrawable = AppCompatResources.getDrawable(muteIcon.getContext(), muteIconRes);
    }
    if ((dirtyFlags & 0x32L) != 0) {
        LiveData<String> siteName = null;
        if (pushLiveSettingViewModel != null) {
            // read pushLiveSettingViewModel.siteName
            siteName = pushLiveSettingViewModel.getSiteName();
        }
        // Keeps the input observing the current model's LiveData. A null LiveData drops the old
        // observer.
        updateLiveDataRegistration(1, siteName);

        if (siteName != null) {
            siteNameValue = siteName.getValue();
        }
    }
    if ((dirtyFlags & 0x34L) != 0) {
        LiveData<String> masterName = null;
        if (pushLiveSettingViewModel != null) {
            // read pushLiveSettingViewModel.masterName
            masterName = pushLiveSettingViewModel.getMasterName();
        }
        updateLiveDataRegistration(2, masterName);

        if (masterName != null) {
            masterNameValue = masterName.getValue();
        }
    }
    // Writing changed text also fires the text watcher, which writes the same string back to the
    // LiveData. The next pass finds identical text and stops.
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(this.nameInput, siteNameValue);
    }
    // Watchers are attached only while a full invalidation is pending, which the constructor
    // guarantees for the first pass. The listeners look up the current model on each edit, so they
    // need no refresh when the model changes.
    if ((dirtyFlags & 0x20L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputListener);
      androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.descInput, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descInputListener);
    }
    if ((dirtyFlags & 0x34L) != 0) {
      TextViewBindingAdapter.setText(this.descInput, masterNameValue);
    }
    if ((dirtyFlags & 0x29L) != 0) {
      ImageViewBindingAdapter.setImageDrawable(this.muteIcon, muteDrawable);
    }
  }
}
