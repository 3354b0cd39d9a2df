/*
 * Holds only the root FrameLayout of the sku select sheet, since no child views are looked up;
 * inflate builds the tree and bind wraps it.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zenvetia.module.dailylogic.R;

/**
 * The sku select sheet. Its content is added by the dialog, so only the root is held.
 */
public final class DialogGoodSkuSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogGoodSkuSelectBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGoodSkuSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGoodSkuSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_good_sku_select, parent, false);
    // With attachToParent true the root is added to parent, which must then not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGoodSkuSelectBinding bind(@NonNull View rootView) {
    // Casting null to FrameLayout would succeed, so without this check a null root would yield a
    // binding whose getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new DialogGoodSkuSelectBinding((FrameLayout) rootView);
  }
}
