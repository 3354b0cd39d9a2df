/*
 * Binds the goods service sheet layout, making the close icon, the service RecyclerView and the
 * done text public final fields. inflate builds the tree and calls bind, which finds the three
 * children in order and throws naming the first one absent, so a returned binding has no null
 * field.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the goods service sheet: title, close, the service list and done.
 */
public final class FragmentGoodServiceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from service_info_close; rvServiceInfo and btnConfirm come from service_info_recycler
   * and service_info_finish.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final RecyclerView rvServiceInfo;

  @NonNull
  public final TextView btnConfirm;

  private FragmentGoodServiceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnClose, @NonNull RecyclerView rvServiceInfo, @NonNull TextView btnConfirm) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.rvServiceInfo = rvServiceInfo;
    this.btnConfirm = btnConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoodServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoodServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the addView below attaches when asked and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.fragment_good_service_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoodServiceInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // id tracks the current lookup so a break can name it; if service_info_recycler is missing,
    // btnClose has been found but the message names service_info_recycler.
    missingId: {
      id = ViewIds.service_info_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.service_info_recycler;
      RecyclerView rvServiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceInfo == null) {
        break missingId;
      }

      id = ViewIds.service_info_finish;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      return new FragmentGoodServiceInfoBinding((LinearLayout) rootView, btnClose, rvServiceInfo,
          btnConfirm);
    }
    // Runs only after a break; getResourceName throws Resources.NotFoundException if id is not a
    // known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
