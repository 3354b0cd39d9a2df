/*
 * Gives typed access to the nine views of the verification_code layout. Both inflate overloads
 * inflate the layout without attaching it, attach it by hand only when asked, and then pass the
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * all nine are found. The first id that is missing stops the lookup, and its resource name goes
 * into a NullPointerException. The root must be a FrameLayout, because bind casts it to one.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * The four-digit code input: four boxes, each a digit over a line, under one transparent input.
 */
public final class VerificationCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCode1;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCode2;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView tvCode3;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvCode4;

  @NonNull
  public final View line4;

  @NonNull
  public final EditText etCode;

  private VerificationCodeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCode1,
      @NonNull View line1, @NonNull TextView tvCode2, @NonNull View line2,
      @NonNull TextView tvCode3, @NonNull View line3, @NonNull TextView tvCode4,
      @NonNull View line4, @NonNull EditText etCode) {
    this.rootView = rootView;
    this.tvCode1 = tvCode1;
    this.line1 = line1;
    this.tvCode2 = tvCode2;
    this.line2 = line2;
    this.tvCode3 = tvCode3;
    this.line3 = line3;
    this.tvCode4 = tvCode4;
    this.line4 = line4;
    this.etCode = etCode;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent nothing is attached, and LayoutInflater ignores the root's layout_
    // attributes because it has no parent to build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which is
    // what bind needs; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.verification_code, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCodeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id before it searches, so a break out of this labelled block leaves id
    // holding the first view that was not found.
    missingId: {
      id = ViewIds.tv_code1;
      TextView tvCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode1 == null) {
        break missingId;
      }

      id = ViewIds.v1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = ViewIds.tv_code2;
      TextView tvCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode2 == null) {
        break missingId;
      }

      id = ViewIds.v2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = ViewIds.tv_code3;
      TextView tvCode3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode3 == null) {
        break missingId;
      }

      id = ViewIds.v3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = ViewIds.tv_code4;
      TextView tvCode4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCode4 == null) {
        break missingId;
      }

      id = ViewIds.v4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = ViewIds.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a FrameLayout fails here
      // with a ClassCastException.
      return new VerificationCodeBinding((FrameLayout) rootView, tvCode1, line1, tvCode2, line2,
          tvCode3, line3, tvCode4, line4, etCode);
    }
    // getResourceName returns the full "package:type/entry" form of the missing id, so the message
    // names the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
