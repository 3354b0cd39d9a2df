/*
 * Holds the feedback layout's four children. inflate builds it unattached and hands it to bind,
 * which finds each child by id in order and returns them with the LinearLayout root, or throws
 * naming the first id that is absent.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the feedback screen: the title (also a hidden debug entry), the input, submit and the
 * debug text.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the view with id title, so the title text view and this field are the same object.
   */
  @NonNull
  public final TextView debugEntry;

  @NonNull
  public final EditText feedbackInput;

  @NonNull
  public final TextView submitButton;

  /**
   * Bound from id test_text. Like every field here it is required by bind, so the layout must
   * always contain it.
   */
  @NonNull
  public final TextView testText;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull TextView debugEntry,
      @NonNull EditText feedbackInput, @NonNull TextView submitButton, @NonNull TextView testText) {
    this.rootView = rootView;
    this.debugEntry = debugEntry;
    this.feedbackInput = feedbackInput;
    this.submitButton = submitButton;
    this.testText = testText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflating unattached, which keeps the returned view
    // the layout root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run title, et_content, user_submit, test_text. Each found view must match the
    // type it is assigned to, or a ClassCastException replaces the missing-view error.
    missingId: {
      id = ViewIds.title;
      TextView debugEntry = ViewBindings.findChildViewById(rootView, id);
      if (debugEntry == null) {
        break missingId;
      }

      id = ViewIds.et_content;
      EditText feedbackInput = ViewBindings.findChildViewById(rootView, id);
      if (feedbackInput == null) {
        break missingId;
      }

      id = ViewIds.user_submit;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = ViewIds.test_text;
      TextView testText = ViewBindings.findChildViewById(rootView, id);
      if (testText == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, debugEntry, feedbackInput,
          submitButton, testText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
