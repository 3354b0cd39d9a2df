/*
 * Binds one comment entry made of six views: avatar image, name, star view, time, tag list and
 * text. inflate builds the layout and passes its root to bind. bind finds the views by id in that
 * order and stops at the first one missing. It then throws an exception naming that id; otherwise
 * it returns a binding with every field set.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.dailystudy.quality.CommentStarView;
import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * One comment: avatar, name, stars and time, the tag list and the text.
 */
public final class CourseDetailCommentItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleDraweeView commentAvatar;

  @NonNull
  public final TextView commentName;

  @NonNull
  public final CommentStarView commentStar;

  @NonNull
  public final TextView commentTime;

  @NonNull
  public final RecyclerView commentTags;

  @NonNull
  public final TextView commentContent;

  private CourseDetailCommentItemBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleDraweeView commentAvatar, @NonNull TextView commentName,
      @NonNull CommentStarView commentStar, @NonNull TextView commentTime,
      @NonNull RecyclerView commentTags, @NonNull TextView commentContent) {
    this.rootView = rootView;
    this.commentAvatar = commentAvatar;
    this.commentName = commentName;
    this.commentStar = commentStar;
    this.commentTime = commentTime;
    this.commentTags = commentTags;
    this.commentContent = commentContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that holds all six comment views.
    return rootView;
  }

  @NonNull
  public static CourseDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params from the root's XML attributes are not created.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailCommentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps root as the layout's own LinearLayout, which bind
    // expects.
    View root = inflater.inflate(R.layout.course_detail_comment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailCommentItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The ids come from two resource classes, R.id and ViewIds, so each lookup has to use the
      // class that actually declares its id.
      id = R.id.comment_avatar;
      SimpleDraweeView commentAvatar = ViewBindings.findChildViewById(rootView, id);
      if (commentAvatar == null) {
        break missingId;
      }

      id = R.id.comment_name;
      TextView commentName = ViewBindings.findChildViewById(rootView, id);
      if (commentName == null) {
        break missingId;
      }

      id = R.id.comment_star;
      // findChildViewById is generic, so a view under this id that is not a CommentStarView fails
      // with ClassCastException at this assignment.
      CommentStarView commentStar = ViewBindings.findChildViewById(rootView, id);
      if (commentStar == null) {
        break missingId;
      }

      id = R.id.comment_time;
      TextView commentTime = ViewBindings.findChildViewById(rootView, id);
      if (commentTime == null) {
        break missingId;
      }

      // comment_tags is the only id here read from ViewIds; the others use R.id.
      id = ViewIds.comment_tags;
      RecyclerView commentTags = ViewBindings.findChildViewById(rootView, id);
      if (commentTags == null) {
        break missingId;
      }

      id = R.id.comment_content;
      TextView commentContent = ViewBindings.findChildViewById(rootView, id);
      if (commentContent == null) {
        break missingId;
      }

      return new CourseDetailCommentItemBinding((LinearLayout) rootView, commentAvatar, commentName,
          commentStar, commentTime, commentTags, commentContent);
    }
    // Reached only through a break; id still holds the value of the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
