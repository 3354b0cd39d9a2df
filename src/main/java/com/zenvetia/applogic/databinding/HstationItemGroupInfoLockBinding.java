/*
 * Binds the locked variant of a group row: a SimpleDraweeView, an ImageView and a TextView under a
 * ConstraintLayout root. It shares the group_avatar and group_name ids with the unlocked group row
 * binding and has group_lock in place of the last-message and unread texts. bind is the single
 * point where views are resolved, and both inflate overloads route through it.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class HstationItemGroupInfoLockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView groupAvatar;

  @NonNull
  public final ImageView groupLock;

  @NonNull
  public final TextView groupName;

  private HstationItemGroupInfoLockBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView groupAvatar, @NonNull ImageView groupLock,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.groupAvatar = groupAvatar;
    this.groupLock = groupLock;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and attach false.
   */
  @NonNull
  public static HstationItemGroupInfoLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HstationItemGroupInfoLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false to the inflater so that it returns the inflated root; the explicit
    // addView then attaches it when requested.
    View root = inflater.inflate(LayoutIds.hstation_item_group_info_lock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HstationItemGroupInfoLockBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the missing view's id; for instance, a layout lacking group_lock but
    // containing group_avatar reports group_lock.
    missingId: {
      id = ViewIds.group_avatar;
      SimpleDraweeView groupAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = ViewIds.group_lock;
      ImageView groupLock = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (groupLock == null) {
        break missingId;
      }

      id = ViewIds.group_name;
      TextView groupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      return new HstationItemGroupInfoLockBinding((ConstraintLayout) rootView, groupAvatar,
          groupLock, groupName);
    }
    // The NullPointerException carries the resource name; callers of inflate see it too, because
    // inflate ends in bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
