/*
 * Wraps the tag chip shown under a comment. inflate builds the layout and passes its root to bind.
 * bind finds the text view with id tv_tag and returns a binding with both views. If that view is
 * absent, bind throws an exception that names the id.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * One tag chip under a comment.
 */
public final class CourseDetailCommentItemTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tagText;

  private CourseDetailCommentItemTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDetailCommentItemTagBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML layout_ attributes of the chip's root produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailCommentItemTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding to it is done by hand so root stays the
    // chip's FrameLayout.
    View root = inflater.inflate(R.layout.course_detail_comment_item_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailCommentItemTagBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The id is stored before the search so that the message after the block can name it.
      id = ViewIds.tv_tag;
      TextView tagText = ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      // Cast to FrameLayout; the chip layout's root must have that type.
      return new CourseDetailCommentItemTagBinding((FrameLayout) rootView, tagText);
    }
    // Reached only when no view with id tv_tag exists under the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
