/*
 * Binds the phone verification layout: inflate loads it and bind resolves four required
 * descendants into final public fields. bind throws, naming the first missing id, if any is
 * absent.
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
 * Views of the verify-phone screen: the tip with the masked phone, the code input, resend and
 * next.
 */
public final class ActivityVerifyPhoneBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvSubTips;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final TextView tvResend;

  @NonNull
  public final TextView tvNext;

  /**
   * Private, so a binding only exists after all four lookups succeeded.
   */
  private ActivityVerifyPhoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvSubTips,
      @NonNull EditText etCodeInput, @NonNull TextView tvResend, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.tvSubTips = tvSubTips;
    this.etCodeInput = etCodeInput;
    this.tvResend = tvResend;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Attaching needs a non-null parent and
    // happens after inflation.
    View root = inflater.inflate(R.layout.activity_verify_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPhoneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The lookup order is tips, code, resend, next. The first null exits the block with id set to
    // that view's id.
    missingId: {
      id = ViewIds.tv_sub_tips;
      TextView tvSubTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTips == null) {
        break missingId;
      }

      id = ViewIds.et_code;
      // Cast to EditText on assignment, so a non-editable view under et_code throws
      // ClassCastException.
      EditText etCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (etCodeInput == null) {
        break missingId;
      }

      id = ViewIds.tv_send_code;
      TextView tvResend = ViewBindings.findChildViewById(rootView, id);
      if (tvResend == null) {
        break missingId;
      }

      id = ViewIds.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      return new ActivityVerifyPhoneBinding((LinearLayout) rootView, tvSubTips, etCodeInput,
          tvResend, tvNext);
    }
    // getResourceName gives the missing id's package:type/name for the message, and throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
