/*
 * Holds direct references to the ten views of the search-result screen, including a
 * SmartRefreshLayout and the ClassicsHeader and ClassicsFooter views declared alongside it.
 * inflate inflates LayoutIds.activity_distribution_search_result and passes the root to bind; bind
 * can also be called on a view tree that is already inflated. bind resolves each id in turn and
 * either returns a fully populated binding or throws with the resource name of the first id that
 * had no matching view. Every field is final and non-null once construction succeeds.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ActivityDistributionSearchResultBinding implements ViewBinding {
  /**
   * Same object as the rootView given to bind, cast to ConstraintLayout; returned unchanged by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView actionbarButtonBack;

  /**
   * Looked up by its own id like every other view; bind does not check where footer, header or
   * layoutSmart sit relative to each other in the tree.
   */
  @NonNull
  public final ClassicsFooter footer;

  @NonNull
  public final ClassicsHeader header;

  @NonNull
  public final ImageView ivClearKey;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final SmartRefreshLayout layoutSmart;

  @NonNull
  public final ConstraintLayout layoutTool;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSearch;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument reaches it as null.
   */
  private ActivityDistributionSearchResultBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ImageView actionbarButtonBack, @NonNull ClassicsFooter footer,
      @NonNull ClassicsHeader header, @NonNull ImageView ivClearKey, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout layoutSearch, @NonNull SmartRefreshLayout layoutSmart,
      @NonNull ConstraintLayout layoutTool, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSearch) {
    this.rootLayout = rootLayout;
    this.actionbarButtonBack = actionbarButtonBack;
    this.footer = footer;
    this.header = header;
    this.ivClearKey = ivClearKey;
    this.ivSearch = ivSearch;
    this.layoutSearch = layoutSearch;
    this.layoutSmart = layoutSmart;
    this.layoutTool = layoutTool;
    this.recyclerView = recyclerView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The view is never attached during inflation; when attachToParent is true it is added with
   * parent.addView, which needs a non-null parent, and bind runs afterwards either way.
   */
  @NonNull
  public static ActivityDistributionSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_distribution_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDistributionSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDistributionSearchResultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it identifies the missing view
    // for the error message.
    int id;
    // A break from anywhere in this block skips the return and lands on the throw; the ten lookups
    // run top to bottom, so if footer and recycler_view were both missing the message would name
    // footer, the earlier one.
    missingId: {
      id = ViewIds.actionbarButtonBack;
      ImageView actionbarButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (actionbarButtonBack == null) {
        break missingId;
      }

      id = ViewIds.footer;
      ClassicsFooter footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.header;
      ClassicsHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = ViewIds.iv_clear_key;
      ImageView ivClearKey = ViewBindings.findChildViewById(rootView, id);
      if (ivClearKey == null) {
        break missingId;
      }

      id = ViewIds.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = ViewIds.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = ViewIds.layout_smart;
      SmartRefreshLayout layoutSmart = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmart == null) {
        break missingId;
      }

      id = ViewIds.layout_tool;
      ConstraintLayout layoutTool = ViewBindings.findChildViewById(rootView, id);
      if (layoutTool == null) {
        break missingId;
      }

      id = ViewIds.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = ViewIds.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views; a root that is not a
      // ConstraintLayout fails at this cast.
      return new ActivityDistributionSearchResultBinding((ConstraintLayout) rootView,
          actionbarButtonBack, footer, header, ivClearKey, ivSearch, layoutSearch, layoutSmart,
          layoutTool, recyclerView, tvSearch);
    }
    // Converts the numeric id into its package:type/entry name; an id unknown to these resources
    // makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception names the missing id so the mismatch between layout XML and this class shows
    // up at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
