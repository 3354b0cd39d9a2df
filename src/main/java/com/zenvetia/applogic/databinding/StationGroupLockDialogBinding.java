/*
 * Binds the station_group_lock_dialog layout: a SimpleDraweeView preview, a Button and a title
 * TextView under a ConstraintLayout. inflate builds the view tree and passes it to bind. bind
 * resolves the three children in order and either returns a fully populated instance or throws a
 * NullPointerException naming the missing ID.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class StationGroupLockDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleDraweeView lockPreview;

  @NonNull
  public final Button lockSubmit;

  @NonNull
  public final TextView lockTitle;

  private StationGroupLockDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleDraweeView lockPreview, @NonNull Button lockSubmit,
      @NonNull TextView lockTitle) {
    this.rootView = rootView;
    this.lockPreview = lockPreview;
    this.lockSubmit = lockSubmit;
    this.lockTitle = lockTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationGroupLockDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and no layout params derived
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationGroupLockDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.station_group_lock_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationGroupLockDialogBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched, so the code after this block can
    // report the exact view that was missing.
    missingId: {
      id = ViewIds.lock_preview;
      SimpleDraweeView lockPreview = ViewBindings.findChildViewById(rootView, id);
      if (lockPreview == null) {
        break missingId;
      }

      id = ViewIds.lock_submit;
      Button lockSubmit = ViewBindings.findChildViewById(rootView, id);
      if (lockSubmit == null) {
        break missingId;
      }

      id = ViewIds.lock_title;
      TextView lockTitle = ViewBindings.findChildViewById(rootView, id);
      if (lockTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all three children are found, so a missing child is
      // reported before a wrong root type would be.
      return new StationGroupLockDialogBinding((ConstraintLayout) rootView, lockPreview, lockSubmit,
          lockTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
