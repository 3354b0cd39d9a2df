/*
 * Binds the layout_mall_product_attr view tree: inflate builds it and calls bind, which finds the
 * one required child container and returns it with the root, or throws naming the container's id
 * if it is absent. The binding holds nothing else, so any children put in the container are
 * managed by the caller.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * The attribute block of the product detail screen; its rows are added to attrContainer.
 */
public final class LayoutMallProductAttrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id layout_attrs_container, searched for below the root rather than on the root
   * itself.
   */
  @NonNull
  public final LinearLayout attrContainer;

  private LayoutMallProductAttrBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout attrContainer) {
    this.rootView = rootView;
    this.attrContainer = attrContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMallProductAttrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMallProductAttrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout parameters for parent but is attached only through addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mall_product_attr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMallProductAttrBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // On a failed lookup the break skips the return, so the throw below runs with id still holding
    // layout_attrs_container.
    missingId: {
      id = ViewIds.layout_attrs_container;
      LinearLayout attrContainer = ViewBindings.findChildViewById(rootView, id);
      if (attrContainer == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, else the cast throws.
      return new LayoutMallProductAttrBinding((LinearLayout) rootView, attrContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
