/*
 * Gives typed access to a screen layout whose ConstraintLayout root holds a RecyclerView, a
 * MaterialHeader, a FragmentContainerView, a SmartRefreshLayout and an ImageView. inflate creates
 * the view tree from the layout resource and hands it to bind. bind looks up the five children in
 * a fixed order and fails with a NullPointerException naming the first one absent. The fields are
 * public and final, so callers read the views directly and the binding keeps no other state.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class HstationHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView focusList;

  @NonNull
  public final MaterialHeader materialHeader;

  @NonNull
  public final FragmentContainerView stationInfo;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final ImageView userFocusAll;

  private HstationHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView focusList, @NonNull MaterialHeader materialHeader,
      @NonNull FragmentContainerView stationInfo, @NonNull SmartRefreshLayout swipeLayout,
      @NonNull ImageView userFocusAll) {
    this.rootView = rootView;
    this.focusList = focusList;
    this.materialHeader = materialHeader;
    this.stationInfo = stationInfo;
    this.swipeLayout = swipeLayout;
    this.userFocusAll = userFocusAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HstationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HstationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is a separate step, so
    // the returned root is the inflated view and not the parent.
    View root = inflater.inflate(LayoutIds.hstation_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HstationHomeBinding bind(@NonNull View rootView) {
    // The lookup order decides which id is reported when several are missing: with both
    // swipe_layout and user_focus_all absent, the message names swipe_layout, since its break
    // happens first.
    int id;
    missingId: {
      id = ViewIds.focus_list;
      RecyclerView focusList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (focusList == null) {
        break missingId;
      }

      id = ViewIds.material_header;
      MaterialHeader materialHeader = (MaterialHeader) ViewBindings.findChildViewById(rootView, id);
      if (materialHeader == null) {
        break missingId;
      }

      id = ViewIds.station_info;
      // Each cast assumes the id belongs to the expected widget class; a mismatch surfaces as
      // ClassCastException, not as the missing-view error.
      FragmentContainerView stationInfo = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (stationInfo == null) {
        break missingId;
      }

      id = ViewIds.swipe_layout;
      SmartRefreshLayout swipeLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = ViewIds.user_focus_all;
      ImageView userFocusAll = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (userFocusAll == null) {
        break missingId;
      }

      return new HstationHomeBinding((ConstraintLayout) rootView, focusList, materialHeader,
          stationInfo, swipeLayout, userFocusAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
