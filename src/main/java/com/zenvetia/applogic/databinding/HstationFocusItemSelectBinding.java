/*
 * Binds the layout for the selected state of a focus item: a ConstraintLayout root holding a
 * LinearLayout and a SimpleDraweeView. It uses the same two ids as the normal-item binding but
 * inflates a different layout resource. Callers either inflate through this class or hand an
 * already inflated view to bind, and in both cases every view is resolved up front.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class HstationFocusItemSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout livestreamStatus;

  @NonNull
  public final SimpleDraweeView stationAvatar;

  private HstationFocusItemSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout livestreamStatus, @NonNull SimpleDraweeView stationAvatar) {
    this.rootView = rootView;
    this.livestreamStatus = livestreamStatus;
    this.stationAvatar = stationAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, for a root that will be added to a hierarchy later.
   */
  @NonNull
  public static HstationFocusItemSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HstationFocusItemSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.hstation_focus_item_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HstationFocusItemSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break on the first null lookup, which skips the constructor;
    // the cast of the root to ConstraintLayout runs only after both children are found.
    missingId: {
      id = ViewIds.livestream_status;
      LinearLayout livestreamStatus = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (livestreamStatus == null) {
        break missingId;
      }

      id = ViewIds.station_avatar;
      SimpleDraweeView stationAvatar = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (stationAvatar == null) {
        break missingId;
      }

      return new HstationFocusItemSelectBinding((ConstraintLayout) rootView, livestreamStatus,
          stationAvatar);
    }
    // getResourceName turns the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
