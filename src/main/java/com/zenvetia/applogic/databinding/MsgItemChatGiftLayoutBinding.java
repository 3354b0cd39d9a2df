/*
 * Gives typed access to two child views of an inflated gift chat message item layout, a TextView
 * and a LinearLayout under a RelativeLayout root. Both inflate overloads end in bind, which finds
 * each child by id and builds the object only when both are present.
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

public final class MsgItemChatGiftLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView imContent;

  @NonNull
  public final LinearLayout imFunc;

  private MsgItemChatGiftLayoutBinding(@NonNull RelativeLayout root, @NonNull TextView imContent,
      @NonNull LinearLayout imFunc) {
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
  public static MsgItemChatGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemChatGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params while returning the
    // root itself.
    View root = inflater.inflate(LayoutIds.msg_item_chat_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatGiftLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // A missing child breaks out with id set to it; if im_content is absent, im_func is never
    // looked up.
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

      // The root must be a RelativeLayout, or the cast throws ClassCastException.
      return new MsgItemChatGiftLayoutBinding((RelativeLayout) rootView, imContent, imFunc);
    }
    // Resolves the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
