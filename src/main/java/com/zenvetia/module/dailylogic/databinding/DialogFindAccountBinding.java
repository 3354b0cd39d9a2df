/*
 * Binds the find-account dialog: a message text and two button texts. inflate builds the layout
 * and passes its root to bind. bind finds the three views by id in that order. If any is missing,
 * it throws an exception that names the first absent id; otherwise it returns a binding holding
 * all three views.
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
 * Views of the find-account result dialog: the message and two buttons.
 */
public final class DialogFindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView btnTop;

  @NonNull
  public final TextView btnBottom;

  private DialogFindAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView tvMessage,
      @NonNull TextView btnTop, @NonNull TextView btnBottom) {
    this.rootView = rootView;
    this.tvMessage = tvMessage;
    this.btnTop = btnTop;
    this.btnBottom = btnBottom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that holds the message and the two buttons.
    return rootView;
  }

  @NonNull
  public static DialogFindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the dialog root without layout params from its XML attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the dialog's own root, which bind casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.dialog_find_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindAccountBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Each lookup stores its id first, so after a break id holds the view that was not found.
      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = ViewIds.btn_top;
      TextView btnTop = ViewBindings.findChildViewById(rootView, id);
      if (btnTop == null) {
        break missingId;
      }

      // The field btnBottom is filled from the view with id btn_down.
      id = ViewIds.btn_down;
      TextView btnBottom = ViewBindings.findChildViewById(rootView, id);
      if (btnBottom == null) {
        break missingId;
      }

      // Reached only when the message and both buttons were found.
      return new DialogFindAccountBinding((LinearLayout) rootView, tvMessage, btnTop, btnBottom);
    }
    // If btn_top is missing, for example, tv_message is found, id holds btn_top's value and the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
