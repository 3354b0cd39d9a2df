/*
 * Binds the mall_coupon_footer view tree to a FrameLayout root and two text views. inflate builds
 * the tree and passes it to bind, which looks up load_more and then no_more. It builds the binding
 * only when both exist; otherwise it throws with the first missing id. Which of the two is visible
 * is set by the caller through the fields.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * The footer of the my-coupons list: load more, or the no-more note.
 */
public final class MallCouponFooterBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, not LinearLayout as most bindings in this package do, so
   * the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView loadMore;

  @NonNull
  public final TextView noMore;

  private MallCouponFooterBinding(@NonNull FrameLayout rootView, @NonNull TextView loadMore,
      @NonNull TextView noMore) {
    this.rootView = rootView;
    this.loadMore = loadMore;
    this.noMore = noMore;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MallCouponFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MallCouponFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout parameters only; attaching happens in the addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mall_coupon_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MallCouponFooterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = ViewIds.load_more;
      TextView loadMore = ViewBindings.findChildViewById(rootView, id);
      if (loadMore == null) {
        break missingId;
      }

      // Looked up only after load_more was found, so a layout missing both reports load_more.
      id = ViewIds.no_more;
      TextView noMore = ViewBindings.findChildViewById(rootView, id);
      if (noMore == null) {
        break missingId;
      }

      // Reached only when both lookups returned a view.
      return new MallCouponFooterBinding((FrameLayout) rootView, loadMore, noMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
