/*
 * Holds typed references to the RelativeLayout root of msg_item_chat_share_layout and to its
 * im_content and im_func children. Both inflate overloads build the view tree and pass it to bind,
 * which finds the children and creates the holder; bind can also wrap a tree that already exists.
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

public final class MsgItemChatShareLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView imContent;

  @NonNull
  public final LinearLayout imFunc;

  /**
   * Only bind calls this constructor, and only after both lookups returned non-null views, so
   * every field is set.
   */
  private MsgItemChatShareLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView imContent, @NonNull LinearLayout imFunc) {
    this.rootView = rootView;
    this.imContent = imContent;
    this.imFunc = imFunc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsgItemChatShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgItemChatShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; the root is added afterwards only on request, and parent must then be non-null or
    // addView throws.
    View root = inflater.inflate(LayoutIds.msg_item_chat_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgItemChatShareLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Lookups run in a fixed order, im_content then im_func, so if both views are absent only
    // im_content is reported.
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

      return new MsgItemChatShareLayoutBinding((RelativeLayout) rootView, imContent, imFunc);
    }
    // getResourceName turns the numeric id into its readable resource name for the message, and
    // the failure is raised as a NullPointerException rather than returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
