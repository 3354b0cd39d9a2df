/*
 * Binds the layout_order_detail_bottom view tree to its root and one text view. inflate builds the
 * tree and calls bind, which looks up service_tv and returns the binding, or throws with that id's
 * resource name when it is absent.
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

/**
 * The bottom bar of the order detail screen, included there as bottomLayout.
 */
public final class LayoutOrderDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id service_tv; the binding only hands it out, and any text or listeners are set
   * by the caller.
   */
  @NonNull
  public final TextView serviceTv;

  private LayoutOrderDetailBottomBinding(@NonNull LinearLayout rootView, @NonNull TextView serviceTv) {
    this.rootView = rootView;
    this.serviceTv = serviceTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; with attachToParent true the root is added
    // via addView, so the parent must not be null then.
    View root = inflater.inflate(R.layout.layout_order_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailBottomBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.service_tv;
      TextView serviceTv = ViewBindings.findChildViewById(rootView, id);
      if (serviceTv == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new LayoutOrderDetailBottomBinding((LinearLayout) rootView, serviceTv);
    }
    // Reached only when service_tv was not found; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
