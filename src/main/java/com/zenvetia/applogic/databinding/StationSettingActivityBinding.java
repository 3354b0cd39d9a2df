/*
 * Binds the station_setting_activity layout's divider, two Buttons, a RecyclerView and an included
 * toolbar to typed fields. bind resolves the five IDs in order and wraps the toolbar view in a
 * ToolbarBinding. The instance is built only once every lookup succeeds. inflate is a thin wrapper
 * that builds the views first and then delegates to bind.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.core.databinding.ToolbarBinding;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class StationSettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final Button focusChange;

  @NonNull
  public final Button inviteFriend;

  @NonNull
  public final RecyclerView settingList;

  /**
   * The included toolbar is exposed as a nested binding rather than a plain View, so its own child
   * views are reached through this field.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private StationSettingActivityBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull Button focusChange, @NonNull Button inviteFriend,
      @NonNull RecyclerView settingList, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.divider = divider;
    this.focusChange = focusChange;
    this.inviteFriend = inviteFriend;
    this.settingList = settingList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but never auto-attached; attachToParent
    // alone decides whether addView runs.
    View root = inflater.inflate(LayoutIds.station_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationSettingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.focus_change;
      Button focusChange = ViewBindings.findChildViewById(rootView, id);
      if (focusChange == null) {
        break missingId;
      }

      id = ViewIds.invite_friend;
      Button inviteFriend = ViewBindings.findChildViewById(rootView, id);
      if (inviteFriend == null) {
        break missingId;
      }

      id = ViewIds.setting_list;
      RecyclerView settingList = ViewBindings.findChildViewById(rootView, id);
      if (settingList == null) {
        break missingId;
      }

      // The toolbar is looked up last, so its absence is reported only when the four earlier views
      // are all present.
      id = ViewIds.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind receives the found toolbar view, not rootView, so the toolbar's
      // children are looked up only within that included view.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new StationSettingActivityBinding((ConstraintLayout) rootView, divider, focusChange,
          inviteFriend, settingList, binding_toolbar);
    }
    // id holds whichever of the five IDs failed. For example, if setting_list is absent, the
    // message names setting_list and the toolbar lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
