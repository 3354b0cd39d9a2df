/*
 * Binds the signature layout by inflating it and resolving four required child views into final
 * fields through bind. A missing view makes bind throw, naming the first absent id in lookup
 * order.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the signature editor: close, the input with its remaining-count label, and save.
 */
public final class ActivitySignatureBinding implements ViewBinding {
  /**
   * bind casts the root it receives to LinearLayout, so any other root class throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClosePage;

  @NonNull
  public final EditText etSignature;

  @NonNull
  public final TextView tvInputCount;

  @NonNull
  public final TextView btnSaveDsc;

  /**
   * Private, so a binding exists only once all four views were found.
   */
  private ActivitySignatureBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClosePage,
      @NonNull EditText etSignature, @NonNull TextView tvInputCount, @NonNull TextView btnSaveDsc) {
    this.rootView = rootView;
    this.ivClosePage = ivClosePage;
    this.etSignature = etSignature;
    this.tvInputCount = tvInputCount;
    this.btnSaveDsc = btnSaveDsc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attaching is a separate addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_signature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignatureBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run close, input, count and save in that order. The first null breaks out with id
    // still naming it, for the message below.
    missingId: {
      // iv_close_page and tv_input_count come from R.id, the others from ViewIds. All are searched
      // among the root's descendants alike.
      id = R.id.iv_close_page;
      ImageView ivClosePage = ViewBindings.findChildViewById(rootView, id);
      if (ivClosePage == null) {
        break missingId;
      }

      id = ViewIds.et_signature;
      // Cast to EditText on assignment, so a plain TextView under et_signature throws
      // ClassCastException rather than reporting it as missing.
      EditText etSignature = ViewBindings.findChildViewById(rootView, id);
      if (etSignature == null) {
        break missingId;
      }

      id = R.id.tv_input_count;
      TextView tvInputCount = ViewBindings.findChildViewById(rootView, id);
      if (tvInputCount == null) {
        break missingId;
      }

      id = ViewIds.sign_complete;
      TextView btnSaveDsc = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveDsc == null) {
        break missingId;
      }

      return new ActivitySignatureBinding((LinearLayout) rootView, ivClosePage, etSignature,
          tvInputCount, btnSaveDsc);
    }
    // Reached only through a break. The message carries the package:type/name of the missing id,
    // and getResourceName throws Resources.NotFoundException for an unknown one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
