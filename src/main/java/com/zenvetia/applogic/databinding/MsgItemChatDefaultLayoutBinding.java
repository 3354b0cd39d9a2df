/*
 * Gives typed access to three child views of an inflated default chat message item layout, an
 * ImageView and two TextViews, whose top element is a WarpLinearLayout. Inflation always goes
 * through bind, which looks each child up by id in order and builds the object only when every
 * lookup returns a view. A missing child stops the lookups and throws NullPointerException naming
 * that id.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.applogic.im.ui.WarpLinearLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MsgItemChatDefaultLayoutBinding implements ViewBinding {
  @NonNull
  private final WarpLinearLayout root;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNickname;

  private MsgItemChatDefaultLayoutBinding(@NonNull WarpLinearLayout root,
      @NonNull ImageView ivVip, @NonNull TextView tvContent, @NonNull TextView tvNickname) {
    this.root = root;
    this.ivVip = ivVip;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public WarpLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgItemChatDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemChatDefaultLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params; false makes the call return the layout root
    // itself, not the parent.
    View root = inflater.inflate(LayoutIds.msg_item_chat_default_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatDefaultLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id tracks the lookup in progress; a null result breaks out with it still set, so the message
    // names the first missing child.
    missingId: {
      id = ViewIds.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = ViewIds.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The root must be a WarpLinearLayout or this cast throws ClassCastException.
      return new MsgItemChatDefaultLayoutBinding((WarpLinearLayout) rootView, ivVip, tvContent,
          tvNickname);
    }
    // Turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
