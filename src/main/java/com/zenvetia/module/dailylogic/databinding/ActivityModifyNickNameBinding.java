/*
 * Inflates the nickname-editing layout and resolves its four child views by id into final fields
 * that callers use directly. Both inflate overloads end in bind, which looks the ids up in a fixed
 * order. If one is absent, bind stops there and throws a NullPointerException naming that id's
 * resource, so a binding never holds a null view.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the nickname editor: back, the nickname input with its clear button, and done.
 */
public final class ActivityModifyNickNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView modifyComplete;

  private ActivityModifyNickNameBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull EditText etNickname, @NonNull ImageView ivClear, @NonNull TextView modifyComplete) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etNickname = etNickname;
    this.ivClear = ivClear;
    this.modifyComplete = modifyComplete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and the caller must place it in a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyNickNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added on the next step, so attaching is a separate
    // choice; with attachToParent true, a null parent throws a NullPointerException in addView.
    View root = inflater.inflate(R.layout.activity_modify_nick_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyNickNameBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The labeled block gives every lookup one failure path: a break skips the return and reaches
    // the throw below with id still set to the lookup that failed.
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = ViewIds.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = ViewIds.modify_complete;
      TextView modifyComplete = ViewBindings.findChildViewById(rootView, id);
      if (modifyComplete == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind throws ClassCastException when handed a root of
      // any other type.
      return new ActivityModifyNickNameBinding((LinearLayout) rootView, ivBack, etNickname, ivClear,
          modifyComplete);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
