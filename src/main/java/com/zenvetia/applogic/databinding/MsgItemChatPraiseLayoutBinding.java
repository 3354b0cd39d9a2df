/*
 * Gives typed access to two child views of an inflated praise chat message item layout, a TextView
 * and a LinearLayout under a RelativeLayout root. Inflation always passes through bind, which
 * looks up both children by id and calls the private constructor only when both are found.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class MsgItemChatPraiseLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView imContent;

  @NonNull
  public final LinearLayout imFunc;

  private MsgItemChatPraiseLayoutBinding(@NonNull RelativeLayout root,
      @NonNull TextView imContent, @NonNull LinearLayout imFunc) {
    this.root = root;
    this.imContent = imContent;
    this.imFunc = imFunc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static MsgItemChatPraiseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemChatPraiseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets it supply layout params while the inflated root is
    // what comes back.
    View root = inflater.inflate(LayoutIds.msg_item_chat_praise_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatPraiseLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A null lookup jumps past the constructor with id still set to the child that failed.
    missingId: {
      id = ViewIds.im_content;
      TextView imContent = ViewBindings.findChildViewById(rootView, id);
      if (imContent == null) {
        break missingId;
      }

      id = ViewIds.im_func;
      LinearLayout imFunc = ViewBindings.findChildViewById(rootView, id);
      if (imFunc == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new MsgItemChatPraiseLayoutBinding((RelativeLayout) rootView, imContent, imFunc);
    }
    // The numeric id is converted to its resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
