/*
 * Holds references to the divider, close icon and ViewPager of the dialog_push_live_goods layout,
 * whose root is a RoundCornerLayout. inflate builds the layout detached, optionally adds it to a
 * parent, and passes its own root to bind. bind locates the three children by id in order and
 * constructs the holder only if all are found. Otherwise it throws an exception naming the missing
 * id.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zenvetia.calligraphy.base.RoundCornerLayout;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class DialogPushLiveGoodsBinding implements ViewBinding {
  @NonNull
  private final RoundCornerLayout rootView;

  /**
   * Typed only as View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivClose;

  /**
   * Only found here; its pager adapter is not set by this class.
   */
  @NonNull
  public final ViewPager viewPager;

  private DialogPushLiveGoodsBinding(@NonNull RoundCornerLayout rootView, @NonNull View divider,
      @NonNull ImageView ivClose, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivClose = ivClose;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RoundCornerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPushLiveGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPushLiveGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached keeps root as the layout's top view, which the cast in bind depends on;
    // the parent add is done separately.
    View root = inflater.inflate(LayoutIds.dialog_push_live_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPushLiveGoodsBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order sets which id is reported when several views are missing: the first absent
    // one in this sequence.
    missingId: {
      id = ViewIds.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a RoundCornerLayout.
      return new DialogPushLiveGoodsBinding((RoundCornerLayout) rootView, divider, ivClose,
          viewPager);
    }
    // Converts the numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
