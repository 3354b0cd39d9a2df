/*
 * Holds typed references to the ConstraintLayout root of playback_wonderful_time_dialog and to its
 * close image, a plain divider View, a RecyclerView and a title text view. Both inflate overloads
 * build the tree and pass it to bind, which finds each child by id and builds the holder only when
 * all four are present; bind can also wrap a tree that already exists.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class PlaybackWonderfulTimeDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvWonderful;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private and reached only from bind once every lookup is non-null, so all four fields are
   * always set.
   */
  private PlaybackWonderfulTimeDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull View line, @NonNull RecyclerView rvWonderful,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.line = line;
    this.rvWonderful = rvWonderful;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlaybackWonderfulTimeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlaybackWonderfulTimeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attachment is left to the explicit addView, which runs
    // only on request and then needs a non-null parent.
    View root = inflater.inflate(LayoutIds.playback_wonderful_time_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlaybackWonderfulTimeDialogBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found
    int id;
    // Lookups go iv_close, line, rv_wonderful, tv_title; if line and tv_title are both absent, the
    // break after line leaves id at line, so only line is reported.
    missingId: {
      id = ViewIds.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = ViewIds.line;
      // line is typed as plain View, so any view type with this id is accepted.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = ViewIds.rv_wonderful;
      RecyclerView rvWonderful = ViewBindings.findChildViewById(rootView, id);
      if (rvWonderful == null) {
        break missingId;
      }

      id = ViewIds.tv_title;
      // If the tv_title view is not an AppCompatTextView, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PlaybackWonderfulTimeDialogBinding((ConstraintLayout) rootView, ivClose, line,
          rvWonderful, tvTitle);
    }
    // The failing numeric id is converted to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
