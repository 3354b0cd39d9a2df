/*
 * Gives typed access to the views of the test screen layout: one text view, two text inputs and
 * four buttons. Callers either inflate the layout, which then binds it, or call bind on a tree
 * that is already inflated. Both ways return an instance only when all seven ids resolve, and
 * throw otherwise.
 */
package com.zenvetia.module.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res2.IdRes;
import app.res2.LayoutIds;

/**
 * Views of the test screen: the current user id, the url and user-id inputs and their buttons.
 */
public final class ActivityOnlyFortestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView curUserid;

  @NonNull
  public final EditText inputUrl;

  @NonNull
  public final EditText inputUserid;

  @NonNull
  public final Button uploadUseOnline;

  @NonNull
  public final Button userHttp;

  @NonNull
  public final Button useridUpdate;

  @NonNull
  public final Button webviewOpenUrl;

  private ActivityOnlyFortestBinding(@NonNull LinearLayout rootView, @NonNull TextView curUserid,
      @NonNull EditText inputUrl, @NonNull EditText inputUserid, @NonNull Button uploadUseOnline,
      @NonNull Button userHttp, @NonNull Button useridUpdate, @NonNull Button webviewOpenUrl) {
    this.rootView = rootView;
    this.curUserid = curUserid;
    this.inputUrl = inputUrl;
    this.inputUserid = inputUserid;
    this.uploadUseOnline = uploadUseOnline;
    this.userHttp = userHttp;
    this.useridUpdate = useridUpdate;
    this.webviewOpenUrl = webviewOpenUrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnlyFortestBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnlyFortestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false still lets the inflater create layout params from the
    // parent. The addView below decides whether the root actually joins the parent.
    View root = inflater.inflate(LayoutIds.activity_only_fortest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnlyFortestBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run in field order, and a later view is searched only if every earlier one was
    // found. So the exception names the first missing id in that order: for example, input_url
    // when both input_url and user_http are absent.
    missingId: {
      id = IdRes.cur_userid;
      TextView curUserid = ViewBindings.findChildViewById(rootView, id);
      if (curUserid == null) {
        break missingId;
      }

      id = IdRes.input_url;
      EditText inputUrl = ViewBindings.findChildViewById(rootView, id);
      if (inputUrl == null) {
        break missingId;
      }

      id = IdRes.input_userid;
      EditText inputUserid = ViewBindings.findChildViewById(rootView, id);
      if (inputUserid == null) {
        break missingId;
      }

      id = IdRes.upload_use_online;
      Button uploadUseOnline = ViewBindings.findChildViewById(rootView, id);
      if (uploadUseOnline == null) {
        break missingId;
      }

      id = IdRes.user_http;
      Button userHttp = ViewBindings.findChildViewById(rootView, id);
      if (userHttp == null) {
        break missingId;
      }

      id = IdRes.userid_update;
      Button useridUpdate = ViewBindings.findChildViewById(rootView, id);
      if (useridUpdate == null) {
        break missingId;
      }

      id = IdRes.webview_open_url;
      Button webviewOpenUrl = ViewBindings.findChildViewById(rootView, id);
      if (webviewOpenUrl == null) {
        break missingId;
      }

      return new ActivityOnlyFortestBinding((LinearLayout) rootView, curUserid, inputUrl,
          inputUserid, uploadUseOnline, userHttp, useridUpdate, webviewOpenUrl);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
