/*
 * Binds the home discovery tab layout, whose root is a SmartRefreshLayout, to its refresh footer,
 * refresh header and list. inflate builds LayoutIds.fragment_home_discovery_tab and hands the root
 * to bind. bind requires all three child views and otherwise throws with the name of the first one
 * missing.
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

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.applogic.base.CustomRefreshHeader;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class FragmentHomeDiscoveryTabBinding implements ViewBinding {
  /**
   * The refresh container itself, returned by getRoot with its own type so callers can configure
   * refresh without casting.
   */
  @NonNull
  private final SmartRefreshLayout root;

  @NonNull
  public final ClassicsFooter footer;

  /**
   * Project-specific refresh header; bind checks that the layout holds a view of this type under
   * ViewIds.header.
   */
  @NonNull
  public final CustomRefreshHeader header;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only bind calls this, after footer, header and recycler view were all found.
   */
  private FragmentHomeDiscoveryTabBinding(@NonNull SmartRefreshLayout root,
      @NonNull ClassicsFooter footer, @NonNull CustomRefreshHeader header,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.footer = footer;
    this.header = header;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeDiscoveryTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeDiscoveryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is always the SmartRefreshLayout root
    // that bind casts.
    View root = inflater.inflate(LayoutIds.fragment_home_discovery_tab, parent, false);
    // Calls addView on parent, so parent must be non-null whenever this is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeDiscoveryTabBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups go footer, header, recycler_view, and id holds the current one; if header is
    // missing, id is ViewIds.header and recycler_view is never searched.
    missingId: {
      id = ViewIds.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.header;
      CustomRefreshHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a SmartRefreshLayout.
      return new FragmentHomeDiscoveryTabBinding((SmartRefreshLayout) rootView, footer, header,
          recyclerView);
    }
    // Reached only when a lookup broke out, reporting the id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
