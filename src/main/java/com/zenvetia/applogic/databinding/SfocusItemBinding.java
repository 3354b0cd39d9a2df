/*
 * Holds typed references to the ConstraintLayout root of sfocus_item and to its owner_avatar
 * SimpleDraweeView and its owner_level and owner_name text views. Both inflate overloads build the
 * tree and hand it to bind, which finds each child by id and creates the holder only when all
 * three are present.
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

public final class SfocusItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView ownerAvatar;

  @NonNull
  public final TextView ownerLevel;

  @NonNull
  public final TextView ownerName;

  /**
   * Private and reached only from bind after all three lookups succeed, so no field is null.
   */
  private SfocusItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView ownerAvatar, @NonNull TextView ownerLevel,
      @NonNull TextView ownerName) {
    this.rootView = rootView;
    this.ownerAvatar = ownerAvatar;
    this.ownerLevel = ownerLevel;
    this.ownerName = ownerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SfocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SfocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; the root joins parent only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(LayoutIds.sfocus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SfocusItemBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // The search order is owner_avatar, owner_level, owner_name; a layout missing owner_level
    // stops there, so owner_name is never looked up.
    missingId: {
      id = ViewIds.owner_avatar;
      SimpleDraweeView ownerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ownerAvatar == null) {
        break missingId;
      }

      id = ViewIds.owner_level;
      TextView ownerLevel = ViewBindings.findChildViewById(rootView, id);
      if (ownerLevel == null) {
        break missingId;
      }

      id = ViewIds.owner_name;
      TextView ownerName = ViewBindings.findChildViewById(rootView, id);
      if (ownerName == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException.
      return new SfocusItemBinding((ConstraintLayout) rootView, ownerAvatar, ownerLevel, ownerName);
    }
    // The failing id is turned into its resource name for the message, and the error surfaces as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
