/*
 * Holds typed references to the personal info screen's views, built once from an inflated layout.
 * inflate creates the view tree from activity_person_info_new and passes it to bind. bind looks up
 * each required view by id, hands each included row to PersonInfoItemBinding.bind, and passes the
 * results to the private constructor. If any view is missing, binding stops with a
 * NullPointerException naming the first absent id, so every view this class looks up in an
 * instance has been found. getRoot returns the same LinearLayout that bind received.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the personal info screen: the avatar, one included row per item, and the switch
 * account and log out buttons.
 */
public final class ActivityPersonInfoNewBinding implements ViewBinding {
  /**
   * The top-level view of the layout, the same object bind received; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final SimpleDraweeView avatar;

  /**
   * Each PersonInfoItemBinding field is built by finding the included row as a plain View and then
   * passing it to PersonInfoItemBinding.bind.
   */
  @NonNull
  public final PersonInfoItemBinding nickName;

  @NonNull
  public final PersonInfoItemBinding realName;

  @NonNull
  public final PersonInfoItemBinding gender;

  @NonNull
  public final PersonInfoItemBinding birthday;

  @NonNull
  public final PersonInfoItemBinding sign;

  @NonNull
  public final PersonInfoItemBinding phone;

  @NonNull
  public final PersonInfoItemBinding bindWx;

  @NonNull
  public final PersonInfoItemBinding changePassword;

  @NonNull
  public final PersonInfoItemBinding address;

  @NonNull
  public final PersonInfoItemBinding msgSetting;

  @NonNull
  public final PersonInfoItemBinding feedback;

  @NonNull
  public final PersonInfoItemBinding checkUpdate;

  @NonNull
  public final PersonInfoItemBinding cancelAccount;

  @NonNull
  public final TextView switchAccount;

  @NonNull
  public final TextView quit;

  /**
   * Private, so instances come only from bind, after every lookup has found its view.
   */
  private ActivityPersonInfoNewBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull SimpleDraweeView avatar, @NonNull PersonInfoItemBinding nickName,
      @NonNull PersonInfoItemBinding realName, @NonNull PersonInfoItemBinding gender,
      @NonNull PersonInfoItemBinding birthday, @NonNull PersonInfoItemBinding sign,
      @NonNull PersonInfoItemBinding phone, @NonNull PersonInfoItemBinding bindWx,
      @NonNull PersonInfoItemBinding changePassword, @NonNull PersonInfoItemBinding address,
      @NonNull PersonInfoItemBinding msgSetting, @NonNull PersonInfoItemBinding feedback,
      @NonNull PersonInfoItemBinding checkUpdate, @NonNull PersonInfoItemBinding cancelAccount,
      @NonNull TextView switchAccount, @NonNull TextView quit) {
    this.rootView = rootView;
    this.back = back;
    this.avatar = avatar;
    this.nickName = nickName;
    this.realName = realName;
    this.gender = gender;
    this.birthday = birthday;
    this.sign = sign;
    this.phone = phone;
    this.bindWx = bindWx;
    this.changePassword = changePassword;
    this.address = address;
    this.msgSetting = msgSetting;
    this.feedback = feedback;
    this.checkUpdate = checkUpdate;
    this.cancelAccount = cancelAccount;
    this.switchAccount = switchAccount;
    this.quit = quit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityPersonInfoNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, it only supplies layout params to the inflater; attaching is done by
   * addView afterwards. parent must be non-null when attachToParent is true, because addView is
   * called on it.
   */
  @NonNull
  public static ActivityPersonInfoNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_person_info_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's LinearLayout root; a root of another type passes every lookup
   * but then fails the cast at the end with a ClassCastException.
   */
  @NonNull
  public static ActivityPersonInfoNewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the exception code below, with id
    // still holding the missing view's id; a successful run returns from inside the block and
    // never reaches that code.
    missingId: {
      id = ViewIds.person_info_back;
      // findChildViewById returns null when no view with this id exists under rootView. Assigning
      // the result to ImageView inserts a cast, so a view of another type under this id throws
      // ClassCastException instead.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // For example, if the avatar is absent, id still holds ViewIds.user_avatar when the break
      // runs, so the message names that view and none of the rows after it are looked up.
      id = ViewIds.user_avatar;
      SimpleDraweeView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.nick_name;
      View nickName = ViewBindings.findChildViewById(rootView, id);
      if (nickName == null) {
        break missingId;
      }
      // The include is found by its own id before it is bound, so a missing row is reported under
      // that include id.
      PersonInfoItemBinding binding_nickName = PersonInfoItemBinding.bind(nickName);

      id = ViewIds.real_name;
      View realName = ViewBindings.findChildViewById(rootView, id);
      if (realName == null) {
        break missingId;
      }
      PersonInfoItemBinding binding_realName = PersonInfoItemBinding.bind(realName);

      id = ViewIds.gender;
      View gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }
      PersonInfoItemBinding binding_gender = PersonInfoItemBinding.bind(gender);

      id = ViewIds.birthday;
      View birthday = ViewBindings.findChildViewById(rootView, id);
      if (birthday == null) {
        break missingId;
      }
      PersonInfoItemBinding binding_birthday = PersonInfoItemBinding.bind(birthday);

      id = ViewIds.sign;
      View sign = ViewBindings.findChildViewById(rootView, id);
      if (sign == null) {
        break missingId;
      }
      PersonInfoItemBinding binding_sign = PersonInfoItemBinding.bind(sign);

      id = ViewIds.user_phone;
      View phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }
      PersonInfoItemBinding binding_phone = PersonInfoItemBinding.bind(phone);

      id = ViewIds.bind_wx;
      View bindWx = ViewBindings.findChildViewById(rootView, id);
      if (bindWx == null) {
        break missingId;
      }
      PersonInfoItemBinding binding_bindWx = PersonInfoItemBinding.bind(bindWx);

      id = ViewIds.change_passwd;
      View changePassword = ViewBindings.findChildViewById(rootView, id);
      if (changePassword == null) {
        break missingId;
      }
      PersonInfoItemBinding binding_changePassword = PersonInfoItemBinding.bind(changePassword);

      id = ViewIds.address;
      View address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }
      PersonInfoItemBinding binding_address = PersonInfoItemBinding.bind(address);

      id = ViewIds.msg_setting;
      View msgSetting = ViewBindings.findChildViewById(rootView, id);
      if (msgSetting == null) {
        break missingId;
      }
      PersonInfoItemBinding binding_msgSetting = PersonInfoItemBinding.bind(msgSetting);

      id = ViewIds.feedback;
      View feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }
      PersonInfoItemBinding binding_feedback = PersonInfoItemBinding.bind(feedback);

      id = ViewIds.update;
      View checkUpdate = ViewBindings.findChildViewById(rootView, id);
      if (checkUpdate == null) {
        break missingId;
      }
      PersonInfoItemBinding binding_checkUpdate = PersonInfoItemBinding.bind(checkUpdate);

      id = ViewIds.cancel_account;
      View cancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccount == null) {
        break missingId;
      }
      PersonInfoItemBinding binding_cancelAccount = PersonInfoItemBinding.bind(cancelAccount);

      // The two buttons at the bottom are plain TextViews found directly, not included rows.
      id = ViewIds.change_account;
      TextView switchAccount = ViewBindings.findChildViewById(rootView, id);
      if (switchAccount == null) {
        break missingId;
      }

      id = ViewIds.login_out;
      TextView quit = ViewBindings.findChildViewById(rootView, id);
      if (quit == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; the argument order must match the
      // constructor's parameter order, because many arguments share one type and a swap would
      // still compile.
      return new ActivityPersonInfoNewBinding((LinearLayout) rootView, back, avatar,
          binding_nickName, binding_realName, binding_gender, binding_birthday, binding_sign,
          binding_phone, binding_bindWx, binding_changePassword, binding_address,
          binding_msgSetting, binding_feedback, binding_checkUpdate, binding_cancelAccount,
          switchAccount, quit);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
