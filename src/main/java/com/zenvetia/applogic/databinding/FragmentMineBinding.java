/*
 * Binds the "mine" screen layout, whose root is a NestedScrollView, to sixteen required child
 * views. These include an avatar SimpleDraweeView, an editable sign field, two RecyclerViews, two
 * ConstraintLayout containers and several text views. inflate creates the tree and passes its root
 * to bind. bind looks each child up in declaration order, stops at the first absent one and throws
 * with that id's resource name. Every field is final and non-null in any instance that exists, and
 * getRoot returns the scroll view.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class FragmentMineBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot returns the scrolling container rather than a generic
   * View.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Declared as plain View, so any view class with this id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final SimpleDraweeView mineAvatar;

  @NonNull
  public final TextView mineCopy;

  @NonNull
  public final TextView mineEditInfoBtn;

  @NonNull
  public final EditText mineEditSign;

  @NonNull
  public final RecyclerView mineFeature;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final RecyclerView mineTools;

  @NonNull
  public final TextView mineUserid;

  @NonNull
  public final ConstraintLayout titleContainer;

  @NonNull
  public final TextView tvTools;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView userVipDesc;

  @NonNull
  public final TextView vipBtn;

  @NonNull
  public final ConstraintLayout vipContainer;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Private, so construction only happens in bind after every view is verified; the seventeen
   * parameters must stay in the same order as bind's call.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull View line,
      @NonNull SimpleDraweeView mineAvatar, @NonNull TextView mineCopy, @NonNull TextView mineEditInfoBtn,
      @NonNull EditText mineEditSign, @NonNull RecyclerView mineFeature, @NonNull TextView mineName,
      @NonNull RecyclerView mineTools,
      @NonNull TextView mineUserid, @NonNull ConstraintLayout titleContainer, @NonNull TextView tvTools,
      @NonNull TextView tvVip,
      @NonNull TextView userVipDesc, @NonNull TextView vipBtn, @NonNull ConstraintLayout vipContainer,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.line = line;
    this.mineAvatar = mineAvatar;
    this.mineCopy = mineCopy;
    this.mineEditInfoBtn = mineEditInfoBtn;
    this.mineEditSign = mineEditSign;
    this.mineFeature = mineFeature;
    this.mineName = mineName;
    this.mineTools = mineTools;
    this.mineUserid = mineUserid;
    this.titleContainer = titleContainer;
    this.tvTools = tvTools;
    this.tvVip = tvVip;
    this.userVipDesc = userVipDesc;
    this.vipBtn = vipBtn;
    this.vipContainer = vipContainer;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the root is neither attached nor sized by
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attachToRoot is false so bind receives the root
    // it casts, and addView below requires a non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Assigning id before each lookup means a break always leaves the id that failed. For example,
    // if the first seven lookups succeed but mine_tools is absent, the message names mine_tools
    // and the remaining eight are skipped.
    missingId: {
      id = ViewIds.line;
      // The lookup searches the root's descendants; the root view itself is not matched.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.mine_avatar;
      // The generic return type makes the assignment cast, so a view with this id of another class
      // throws ClassCastException instead of breaking to the missing-id path.
      SimpleDraweeView mineAvatar = ViewBindings.findChildViewById(rootView, id);
      if (mineAvatar == null) {
        break missingId;
      }

      id = ViewIds.mine_copy;
      TextView mineCopy = ViewBindings.findChildViewById(rootView, id);
      if (mineCopy == null) {
        break missingId;
      }

      id = ViewIds.mine_edit_info_btn;
      TextView mineEditInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (mineEditInfoBtn == null) {
        break missingId;
      }

      id = ViewIds.mine_edit_sign;
      EditText mineEditSign = ViewBindings.findChildViewById(rootView, id);
      if (mineEditSign == null) {
        break missingId;
      }

      id = ViewIds.mine_feature;
      RecyclerView mineFeature = ViewBindings.findChildViewById(rootView, id);
      if (mineFeature == null) {
        break missingId;
      }

      id = ViewIds.mine_name;
      TextView mineName = ViewBindings.findChildViewById(rootView, id);
      if (mineName == null) {
        break missingId;
      }

      id = ViewIds.mine_tools;
      RecyclerView mineTools = ViewBindings.findChildViewById(rootView, id);
      if (mineTools == null) {
        break missingId;
      }

      id = ViewIds.mine_userid;
      TextView mineUserid = ViewBindings.findChildViewById(rootView, id);
      if (mineUserid == null) {
        break missingId;
      }

      id = ViewIds.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = ViewIds.tv_tools;
      TextView tvTools = ViewBindings.findChildViewById(rootView, id);
      if (tvTools == null) {
        break missingId;
      }

      id = ViewIds.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = ViewIds.user_vip_desc;
      TextView userVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (userVipDesc == null) {
        break missingId;
      }

      id = ViewIds.vip_btn;
      TextView vipBtn = ViewBindings.findChildViewById(rootView, id);
      if (vipBtn == null) {
        break missingId;
      }

      id = ViewIds.vip_container;
      ConstraintLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = ViewIds.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Runs only when all sixteen lookups succeed; the root must actually be a NestedScrollView
      // for this cast.
      return new FragmentMineBinding((NestedScrollView) rootView, line, mineAvatar, mineCopy,
          mineEditInfoBtn, mineEditSign, mineFeature, mineName, mineTools, mineUserid, titleContainer,
          tvTools, tvVip, userVipDesc, vipBtn, vipContainer, vipIcon);
    }
    // getResourceName gives the package:type/entry name of the failing id; the lookup is made only
    // after a failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
