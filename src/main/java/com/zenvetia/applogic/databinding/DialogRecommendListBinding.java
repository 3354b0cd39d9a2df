/*
 * Binds the recommend-list dialog layout to typed fields. inflate builds the tree from
 * LayoutIds.dialog_recommend_list, optionally adds it to a parent, and always finishes in bind.
 * bind looks up eight child views under the root and passes them to the private constructor. The
 * first missing id stops the lookups and ends in an exception that names it.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class DialogRecommendListBinding implements ViewBinding {
  /**
   * Root view, exposed through getRoot as a ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final View line1;

  @NonNull
  public final ConstraintLayout onListLayout;

  @NonNull
  public final RecyclerView recommendStations;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  private DialogRecommendListBinding(@NonNull ConstraintLayout root, @NonNull ImageView btnClose,
      @NonNull LinearLayout emptyLayout, @NonNull View line1,
      @NonNull ConstraintLayout onListLayout, @NonNull RecyclerView recommendStations,
      @NonNull TextView tvAction, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
    this.root = root;
    this.btnClose = btnClose;
    this.emptyLayout = emptyLayout;
    this.line1 = line1;
    this.onListLayout = onListLayout;
    this.recommendStations = recommendStations;
    this.tvAction = tvAction;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogRecommendListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecommendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root itself and not
    // the parent.
    View root = inflater.inflate(LayoutIds.dialog_recommend_list, parent, false);
    // A true flag with a null parent makes addView fail, so callers must pair them.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecommendListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order and id tracks the current one; a break leaves the block with
    // the id of the first view not found. If recommend_stations is missing, for instance, the five
    // earlier views were found and id holds ViewIds.recommend_stations.
    missingId: {
      id = ViewIds.btn_close;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = ViewIds.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ViewIds.on_list_layout;
      ConstraintLayout onListLayout = ViewBindings.findChildViewById(rootView, id);
      if (onListLayout == null) {
        break missingId;
      }

      id = ViewIds.recommend_stations;
      RecyclerView recommendStations = ViewBindings.findChildViewById(rootView, id);
      if (recommendStations == null) {
        break missingId;
      }

      id = ViewIds.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = ViewIds.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new DialogRecommendListBinding((ConstraintLayout) rootView, btnClose, emptyLayout,
          line1, onListLayout, recommendStations, tvAction, tvSubtitle, tvTitle);
    }
    // Only a break reaches this point; the resource name makes the missing view readable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
