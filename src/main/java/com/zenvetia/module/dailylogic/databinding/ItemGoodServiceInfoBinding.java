/*
 * Gives typed access to the item_good_service_info layout's root LinearLayout and its two
 * TextViews. The inflate methods inflate the layout, add the root to the parent when asked, and
 * pass it to bind. bind looks up each child by id and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * One service of the goods service sheet: its name and description.
 */
public final class ItemGoodServiceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemServiceValue;

  @NonNull
  public final TextView itemServiceDesc;

  private ItemGoodServiceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemServiceValue, @NonNull TextView itemServiceDesc) {
    this.rootView = rootView;
    this.itemServiceValue = itemServiceValue;
    this.itemServiceDesc = itemServiceDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so bind gets the layout's own root rather than the
    // parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_good_service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodServiceInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The field itemServiceValue holds the view whose id is item_service_title.
      id = ViewIds.item_service_title;
      TextView itemServiceValue = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceValue == null) {
        // Any missing child leaves the labelled block, and id still holds the id of the view that
        // failed.
        break missingId;
      }

      id = ViewIds.item_service_desc;
      TextView itemServiceDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemServiceDesc == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ItemGoodServiceInfoBinding((LinearLayout) rootView, itemServiceValue,
          itemServiceDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
