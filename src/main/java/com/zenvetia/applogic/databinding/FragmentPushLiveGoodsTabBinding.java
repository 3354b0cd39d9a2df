/*
 * Binds a layout whose FrameLayout root holds one required included child, which is exposed
 * through its own IncludeRefreshBinding. bind finds the included view, delegates its inner checks
 * to that binding, and returns the pair, or throws naming the missing id.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class FragmentPushLiveGoodsTabBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final IncludeRefreshBinding includeRefresh;

  private FragmentPushLiveGoodsTabBinding(@NonNull FrameLayout rootView,
      @NonNull IncludeRefreshBinding includeRefresh) {
    this.rootView = rootView;
    this.includeRefresh = includeRefresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPushLiveGoodsTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPushLiveGoodsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the FrameLayout root; a true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(LayoutIds.fragment_push_live_goods_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPushLiveGoodsTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.include_refresh;
      // Only one id is checked here, so any break means include_refresh itself is absent.
      View include_refreshView = ViewBindings.findChildViewById(rootView, id);
      if (include_refreshView == null) {
        break missingId;
      }
      // The included view's own required children are checked by IncludeRefreshBinding.bind, which
      // may throw for them.
      IncludeRefreshBinding include_refresh = IncludeRefreshBinding.bind(include_refreshView);

      // The layout root must be a FrameLayout for this cast to succeed.
      return new FragmentPushLiveGoodsTabBinding((FrameLayout) rootView, include_refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
