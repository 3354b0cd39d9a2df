/*
 * Wraps the station recommendation row layout, holding its ConstraintLayout root and six child
 * views as typed fields. inflate creates the row from LayoutIds.adapter_station_recommend_list and
 * hands it to bind, which looks up each child by id and builds the holder only if all six are
 * found. A missing child stops the lookups at that id and throws, so a caller never receives a
 * holder with a null view.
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

public final class AdapterStationRecommendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ownerLevelText;

  @NonNull
  public final TextView ownerNameText;

  @NonNull
  public final CheckBox focusCheckBox;

  @NonNull
  public final SimpleDraweeView stationAvatar;

  @NonNull
  public final TextView stationNameText;

  @NonNull
  public final TextView stationSkuText;

  private AdapterStationRecommendListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ownerLevelText, @NonNull TextView ownerNameText,
      @NonNull CheckBox focusCheckBox, @NonNull SimpleDraweeView stationAvatar,
      @NonNull TextView stationNameText, @NonNull TextView stationSkuText) {
    this.rootView = rootView;
    this.ownerLevelText = ownerLevelText;
    this.ownerNameText = ownerNameText;
    this.focusCheckBox = focusCheckBox;
    this.stationAvatar = stationAvatar;
    this.stationNameText = stationNameText;
    this.stationSkuText = stationSkuText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStationRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStationRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root gets layout params from parent but is added only on
    // request; parent must be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(LayoutIds.adapter_station_recommend_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStationRecommendListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so when a break leaves the labeled block, id
    // still names the first view that was not found and later ids are never checked.
    missingId: {
      id = ViewIds.owner_level;
      TextView ownerLevelText = ViewBindings.findChildViewById(rootView, id);
      if (ownerLevelText == null) {
        break missingId;
      }

      id = ViewIds.owner_name;
      TextView ownerNameText = ViewBindings.findChildViewById(rootView, id);
      if (ownerNameText == null) {
        break missingId;
      }

      id = ViewIds.srecommend_focus;
      CheckBox focusCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (focusCheckBox == null) {
        break missingId;
      }

      id = ViewIds.station_avatar;
      SimpleDraweeView stationAvatar = ViewBindings.findChildViewById(rootView, id);
      if (stationAvatar == null) {
        break missingId;
      }

      id = ViewIds.station_name;
      TextView stationNameText = ViewBindings.findChildViewById(rootView, id);
      if (stationNameText == null) {
        break missingId;
      }

      id = ViewIds.station_sku;
      TextView stationSkuText = ViewBindings.findChildViewById(rootView, id);
      if (stationSkuText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // though every child was found.
      return new AdapterStationRecommendListBinding((ConstraintLayout) rootView, ownerLevelText,
          ownerNameText, focusCheckBox, stationAvatar, stationNameText, stationSkuText);
    }
    // getResourceName turns the failing id into its resource name for the message; a missing
    // station_sku child, for example, is reported under that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
