/*
 * Binds the home discovery fragment layout, a tab strip over a ViewPager2, to typed fields.
 * inflate builds the tree from LayoutIds.fragment_home_discovery and always passes the root to
 * bind. bind looks up six child views in a fixed order and builds the binding only when all are
 * present. Any missing id produces an exception naming that id instead of a binding.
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
import androidx.viewpager2.widget.ViewPager2;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class FragmentHomeDiscoveryBinding implements ViewBinding {
  /**
   * ConstraintLayout root, returned by getRoot so the fragment can hand it to the framework as its
   * view.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View indicatorLives;

  @NonNull
  public final View indicatorMaster;

  @NonNull
  public final ConstraintLayout layoutTab;

  @NonNull
  public final TextView tvTabLives;

  @NonNull
  public final TextView tvTabMaster;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances exist only through bind, which guarantees that every argument is
   * non-null.
   */
  private FragmentHomeDiscoveryBinding(@NonNull ConstraintLayout root,
      @NonNull View indicatorLives, @NonNull View indicatorMaster,
      @NonNull ConstraintLayout layoutTab, @NonNull TextView tvTabLives,
      @NonNull TextView tvTabMaster, @NonNull ViewPager2 viewPager) {
    this.root = root;
    this.indicatorLives = indicatorLives;
    this.indicatorMaster = indicatorMaster;
    this.layoutTab = layoutTab;
    this.tvTabLives = tvTabLives;
    this.tvTabMaster = tvTabMaster;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so root is the layout's own root; attaching is left to the
    // step below.
    View root = inflater.inflate(LayoutIds.fragment_home_discovery, parent, false);
    // Requires a non-null parent when true, since addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoveryBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // id always holds the id of the lookup in progress, so when a null result breaks out it names
    // the first missing view. Example: with indicator_lives and indicator_master present but
    // layout_tab absent, the loop stops at layout_tab and the later tab texts and pager are never
    // searched.
    missingId: {
      id = ViewIds.indicator_lives;
      View indicatorLives = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLives == null) {
        break missingId;
      }

      id = ViewIds.indicator_master;
      View indicatorMaster = ViewBindings.findChildViewById(rootView, id);
      if (indicatorMaster == null) {
        break missingId;
      }

      id = ViewIds.layout_tab;
      ConstraintLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = ViewIds.tv_tab_lives;
      TextView tvTabLives = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLives == null) {
        break missingId;
      }

      id = ViewIds.tv_tab_master;
      TextView tvTabMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvTabMaster == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // ClassCastException results if the layout root is not a ConstraintLayout.
      return new FragmentHomeDiscoveryBinding((ConstraintLayout) rootView, indicatorLives,
          indicatorMaster, layoutTab, tvTabLives, tvTabMaster, viewPager);
    }
    // Runs only after a break, converting the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
