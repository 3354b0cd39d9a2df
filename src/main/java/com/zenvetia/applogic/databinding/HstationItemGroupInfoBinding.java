/*
 * Binds a group row layout: a SimpleDraweeView avatar and three TextViews under a ConstraintLayout
 * root. Besides being inflated on its own, it is used by the station info binding, whose bind
 * calls this bind on an included sub-view. A missing child there therefore raises this class's
 * NullPointerException from inside that outer bind.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

/**
 * Instances only come from bind, through the private constructor, after all four children are
 * located.
 */
public final class HstationItemGroupInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView groupAvatar;

  @NonNull
  public final TextView groupLastmsg;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final TextView groupUnread;

  private HstationItemGroupInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView groupAvatar, @NonNull TextView groupLastmsg,
      @NonNull TextView groupName, @NonNull TextView groupUnread) {
    this.rootView = rootView;
    this.groupAvatar = groupAvatar;
    this.groupLastmsg = groupLastmsg;
    this.groupName = groupName;
    this.groupUnread = groupUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HstationItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HstationItemGroupInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and binding happen together: a caller passing a parent gets layout params derived
    // from it, and the view is added to the parent only when attachToParent is true.
    View root = inflater.inflate(LayoutIds.hstation_item_group_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HstationItemGroupInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run avatar, last message, name, unread; with group_name and group_unread both
    // absent, the reported id is group_name.
    missingId: {
      id = ViewIds.group_avatar;
      SimpleDraweeView groupAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (groupAvatar == null) {
        break missingId;
      }

      id = ViewIds.group_lastmsg;
      TextView groupLastmsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupLastmsg == null) {
        break missingId;
      }

      id = ViewIds.group_name;
      TextView groupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = ViewIds.group_unread;
      TextView groupUnread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupUnread == null) {
        break missingId;
      }

      return new HstationItemGroupInfoBinding((ConstraintLayout) rootView, groupAvatar,
          groupLastmsg, groupName, groupUnread);
    }
    // The id left in id after a break is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
