/*
 * Binds the station_setting_exit layout under a ConstraintLayout: cancel and confirm Buttons, a
 * divider, a title, three warning ImageViews and one warning TextView. bind resolves eight
 * children in a fixed order and throws at the first one missing, naming it by resource name. The
 * constructor is private, so bind, called directly or through inflate, is the only way to get an
 * instance, and every field is non-null.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class StationSettingExitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button exitCancel;

  @NonNull
  public final Button exitConfirm;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View exitDivider;

  @NonNull
  public final TextView exitTitle;

  /**
   * Of the warning views, warnOne, warnTwo and warnThree are ImageViews, and only warnOneText
   * holds text; the other two images have no text field.
   */
  @NonNull
  public final ImageView warnOne;

  @NonNull
  public final TextView warnOneText;

  @NonNull
  public final ImageView warnThree;

  @NonNull
  public final ImageView warnTwo;

  private StationSettingExitBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button exitCancel, @NonNull Button exitConfirm, @NonNull View exitDivider,
      @NonNull TextView exitTitle, @NonNull ImageView warnOne, @NonNull TextView warnOneText,
      @NonNull ImageView warnThree, @NonNull ImageView warnTwo) {
    this.rootView = rootView;
    this.exitCancel = exitCancel;
    this.exitConfirm = exitConfirm;
    this.exitDivider = exitDivider;
    this.exitTitle = exitTitle;
    this.warnOne = warnOne;
    this.warnOneText = warnOneText;
    this.warnThree = warnThree;
    this.warnTwo = warnTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StationSettingExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationSettingExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so the
    // view hierarchy is complete before bind runs.
    View root = inflater.inflate(LayoutIds.station_setting_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationSettingExitBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so when the block is left early, id identifies the single
    // view that failed.
    missingId: {
      id = ViewIds.exit_cancel;
      Button exitCancel = ViewBindings.findChildViewById(rootView, id);
      if (exitCancel == null) {
        break missingId;
      }

      id = ViewIds.exit_confirm;
      Button exitConfirm = ViewBindings.findChildViewById(rootView, id);
      if (exitConfirm == null) {
        break missingId;
      }

      id = ViewIds.exit_divider;
      View exitDivider = ViewBindings.findChildViewById(rootView, id);
      if (exitDivider == null) {
        break missingId;
      }

      id = ViewIds.exit_title;
      TextView exitTitle = ViewBindings.findChildViewById(rootView, id);
      if (exitTitle == null) {
        break missingId;
      }

      id = ViewIds.warn_one;
      ImageView warnOne = ViewBindings.findChildViewById(rootView, id);
      if (warnOne == null) {
        break missingId;
      }

      id = ViewIds.warn_one_text;
      TextView warnOneText = ViewBindings.findChildViewById(rootView, id);
      if (warnOneText == null) {
        break missingId;
      }

      // The lookups follow the sorted order of the IDs, so warn_three is checked before warn_two.
      // If both are missing, the error names warn_three.
      id = ViewIds.warn_three;
      ImageView warnThree = ViewBindings.findChildViewById(rootView, id);
      if (warnThree == null) {
        break missingId;
      }

      id = ViewIds.warn_two;
      ImageView warnTwo = ViewBindings.findChildViewById(rootView, id);
      if (warnTwo == null) {
        break missingId;
      }

      return new StationSettingExitBinding((ConstraintLayout) rootView, exitCancel, exitConfirm,
          exitDivider, exitTitle, warnOne, warnOneText, warnThree, warnTwo);
    }
    // Builds the exception message from the readable resource name of the failing ID rather than
    // from its raw integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
