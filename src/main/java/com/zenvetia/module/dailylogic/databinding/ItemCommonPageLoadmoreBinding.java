/*
 * Wraps the load-more footer used at the end of paged lists: a FrameLayout root holding a
 * LinearLayout loading container with its text, a retry button and a no-more-data message. Every
 * inflate call passes through bind, which requires all four views. Callers decide which of these
 * states is visible; this binding only holds the references and never changes visibility itself.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * The load-more footer of paged lists: loading, retry and no-more states.
 */
public final class ItemCommonPageLoadmoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView btnRetry;

  @NonNull
  public final TextView noDataMsg;

  private ItemCommonPageLoadmoreBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llLoading, @NonNull TextView tvLoading, @NonNull TextView btnRetry,
      @NonNull TextView noDataMsg) {
    this.rootView = rootView;
    this.llLoading = llLoading;
    this.tvLoading = tvLoading;
    this.btnRetry = btnRetry;
    this.noDataMsg = noDataMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonPageLoadmoreBinding inflate(@NonNull LayoutInflater inflater) {
    // The root's layout attributes are ignored without a parent; RecyclerView footers should use
    // the three-argument form so the width and height from the XML are kept.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonPageLoadmoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the footer root, which bind below
    // needs.
    View root = inflater.inflate(R.layout.item_common_page_loadmore, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonPageLoadmoreBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Views are checked in the order loading container, loading text, retry, no-data message. The
    // first missing one ends the block, and its id is the one named, e.g. a footer without
    // btn_retry reports btn_retry even if no_data_msg is also absent.
    missingId: {
      id = ViewIds.ll_loading;
      LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
      if (llLoading == null) {
        break missingId;
      }

      id = R.id.tv_loading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      id = ViewIds.btn_retry;
      TextView btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = ViewIds.no_data_msg;
      TextView noDataMsg = ViewBindings.findChildViewById(rootView, id);
      if (noDataMsg == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails with ClassCastException rather than a missing-view
      // message.
      return new ItemCommonPageLoadmoreBinding((FrameLayout) rootView, llLoading, tvLoading,
          btnRetry, noDataMsg);
    }
    // Only a break reaches here; the resource name makes the message readable instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
