/*
 * Exposes the five star images of a rating row. inflate builds the layout and passes its root to
 * bind. bind finds iv_star_1 through iv_star_5 in that order and keeps them as star1 to star5. The
 * first missing star stops the search, and an exception names its id.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * The five star icons of a comment rating, in a row.
 */
public final class CommentStarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView star1;

  @NonNull
  public final AppCompatImageView star2;

  @NonNull
  public final AppCompatImageView star3;

  @NonNull
  public final AppCompatImageView star4;

  @NonNull
  public final AppCompatImageView star5;

  private CommentStarViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView star1,
      @NonNull AppCompatImageView star2, @NonNull AppCompatImageView star3,
      @NonNull AppCompatImageView star4, @NonNull AppCompatImageView star5) {
    this.rootView = rootView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentStarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from the XML attributes on the layout's top
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentStarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which bind needs.
    // Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.comment_star_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentStarViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // id is set before each lookup so that the exception after the block names the star that was
      // not found.
      id = ViewIds.iv_star_1;
      // findChildViewById searches the views under rootView, and the result is cast to
      // AppCompatImageView when it is assigned.
      AppCompatImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = ViewIds.iv_star_2;
      AppCompatImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = ViewIds.iv_star_3;
      AppCompatImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = ViewIds.iv_star_4;
      AppCompatImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = ViewIds.iv_star_5;
      AppCompatImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      // Reached only once all five lookups have returned a view, so no field of the binding is
      // null.
      return new CommentStarViewBinding((LinearLayout) rootView, star1, star2, star3, star4, star5);
    }
    // If iv_star_3 is missing, for example, star1 and star2 are found, id holds iv_star_3's value,
    // and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
