/*
 * Wraps one sku chip of the specification sheet: a FrameLayout root holding a name TextView and a
 * TextView for the sold-out mark. Both inflate methods inflate the item_speification layout and
 * pass its root to bind. bind finds the two views by id and returns a binding only when both
 * exist; otherwise it throws, naming the first missing id.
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
 * One sku chip of the specification sheet, with its sold-out mark.
 */
public final class ItemSpeificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSoldOut;

  private ItemSpeificationBinding(@NonNull FrameLayout rootView, @NonNull TextView tvName,
      @NonNull TextView tvSoldOut) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSoldOut = tvSoldOut;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpeificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the chip's root layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpeificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done below so that bind always gets the
    // chip root.
    View root = inflater.inflate(R.layout.item_speification, parent, false);
    if (attachToParent) {
      // Throws when attachToParent is true and the parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpeificationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Name is checked before the sold-out mark, so a layout missing both reports only tv_name.
    missingId: {
      id = ViewIds.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The sold-out mark is a TextView looked up under btn_sold_out.
      id = ViewIds.btn_sold_out;
      TextView tvSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSoldOut == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new ItemSpeificationBinding((FrameLayout) rootView, tvName, tvSoldOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
