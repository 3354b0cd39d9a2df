/*
 * Binds one item of the srecommend_item layout under a ConstraintLayout root. The item holds owner
 * level and name texts, a CheckBox, a SimpleDraweeView avatar, and station name and sku texts.
 * bind checks six IDs in order and stops at the first one missing. Only when all six are found
 * does the private constructor store them, so a partly bound item can never be created.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class SrecommendItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ownerLevel;

  @NonNull
  public final TextView ownerName;

  /**
   * focusBox is looked up under the srecommend_focus ID, so the field name and the layout ID
   * differ.
   */
  @NonNull
  public final CheckBox focusBox;

  @NonNull
  public final SimpleDraweeView stationAvatar;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final TextView stationSku;

  private SrecommendItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ownerLevel,
      @NonNull TextView ownerName, @NonNull CheckBox focusBox,
      @NonNull SimpleDraweeView stationAvatar, @NonNull TextView stationName,
      @NonNull TextView stationSku) {
    this.rootView = rootView;
    this.ownerLevel = ownerLevel;
    this.ownerName = ownerName;
    this.focusBox = focusBox;
    this.stationAvatar = stationAvatar;
    this.stationName = stationName;
    this.stationSku = stationSku;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent lets the root take that parent's layout params, while attachment is
    // left to the flag. For example, a call with (inflater, parent, false) returns a detached root
    // already sized for parent.
    View root = inflater.inflate(LayoutIds.srecommend_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrecommendItemBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in the order written. If both owner_name and station_sku are absent,
    // only owner_name is reported, because the block exits at the first failure.
    missingId: {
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

      id = ViewIds.srecommend_focus;
      CheckBox focusBox = ViewBindings.findChildViewById(rootView, id);
      if (focusBox == null) {
        break missingId;
      }

      id = ViewIds.station_avatar;
      // findChildViewById is generic, so if the layout declares a view here that is not a
      // SimpleDraweeView, this assignment fails with a ClassCastException.
      SimpleDraweeView stationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (stationAvatar == null) {
        break missingId;
      }

      id = ViewIds.station_name;
      TextView stationName = ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = ViewIds.station_sku;
      TextView stationSku = ViewBindings.findChildViewById(rootView, id);
      if (stationSku == null) {
        break missingId;
      }

      return new SrecommendItemBinding((ConstraintLayout) rootView, ownerLevel, ownerName, focusBox,
          stationAvatar, stationName, stationSku);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
