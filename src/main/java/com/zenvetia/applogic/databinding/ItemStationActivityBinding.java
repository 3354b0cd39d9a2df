/*
 * Holds the views of the item_station_activity layout: the root ConstraintLayout, a
 * SimpleDraweeView and six TextViews. inflate builds the layout detached, attaches it only on
 * request, and passes the root to bind. bind looks up the seven children in order. It throws
 * NullPointerException naming the first one missing.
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

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class ItemStationActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView courseImage;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView lineThroughPriceText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView rmbText;

  @NonNull
  public final TextView shareText;

  private ItemStationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView courseImage, @NonNull TextView courseName,
      @NonNull TextView labelText, @NonNull TextView lineThroughPriceText,
      @NonNull TextView priceText, @NonNull TextView rmbText, @NonNull TextView shareText) {
    this.rootView = rootView;
    this.courseImage = courseImage;
    this.courseName = courseName;
    this.labelText = labelText;
    this.lineThroughPriceText = lineThroughPriceText;
    this.priceText = priceText;
    this.rmbText = rmbText;
    this.shareText = shareText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the inflated view is returned and bound rather than the parent, while
    // the parent still supplies the layout params.
    View root = inflater.inflate(LayoutIds.item_station_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStationActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just searched. So
    // if course_img and course_name exist but tv_label does not, the message names tv_label.
    missingId: {
      id = ViewIds.course_img;
      // findChildViewById searches the root's descendants, not the root itself.
      SimpleDraweeView courseImage = ViewBindings.findChildViewById(rootView, id);
      if (courseImage == null) {
        break missingId;
      }

      id = ViewIds.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = ViewIds.tv_label;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = ViewIds.tv_line_price;
      TextView lineThroughPriceText = ViewBindings.findChildViewById(rootView, id);
      if (lineThroughPriceText == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = ViewIds.tv_rmb;
      TextView rmbText = ViewBindings.findChildViewById(rootView, id);
      if (rmbText == null) {
        break missingId;
      }

      id = ViewIds.tv_share;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A missing child is therefore
      // reported before a root that is not a ConstraintLayout could throw ClassCastException.
      return new ItemStationActivityBinding((ConstraintLayout) rootView, courseImage, courseName,
          labelText, lineThroughPriceText, priceText, rmbText, shareText);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
