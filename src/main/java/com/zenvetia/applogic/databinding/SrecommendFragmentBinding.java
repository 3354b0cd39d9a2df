/*
 * Wraps the srecommend_fragment layout, whose root is a SmartRefreshLayout that contains a
 * RecyclerView. Only the RecyclerView needs a lookup. The refresh layout is the root itself, so
 * the binding exposes the same object twice: through getRoot() and through refreshLayout.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class SrecommendFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recommendStations;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private SrecommendFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recommendStations, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recommendStations = recommendStations;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SrecommendFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SrecommendFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent if one is given, but it is added to parent only
    // when attachToParent is true.
    View root = inflater.inflate(LayoutIds.srecommend_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SrecommendFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.recommend_stations;
      RecyclerView recommendStations = ViewBindings.findChildViewById(rootView, id);
      if (recommendStations == null) {
        break missingId;
      }

      // No lookup is done here because the refresh layout is the root view. If the layout's root
      // becomes another type, this cast fails with a ClassCastException.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new SrecommendFragmentBinding((SmartRefreshLayout) rootView, recommendStations,
          refreshLayout);
    }
    // Reached only when recommend_stations is missing, since that is the one lookup that can break
    // out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
