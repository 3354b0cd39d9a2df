/*
 * Gives typed access to the add-teacher dialog's close button, QR code image and save text, so
 * callers need no findViewById calls. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up every required child and either returns a binding whose fields are all set
 * or throws naming the first id it could not find.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the add-teacher dialog: close, the teacher QR code and save.
 */
public final class DialogFreeAddTeacherWechatBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to LinearLayout, so a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final SimpleDraweeView qrCodeImage;

  @NonNull
  public final TextView saveButton;

  private DialogFreeAddTeacherWechatBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeButton, @NonNull SimpleDraweeView qrCodeImage,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.qrCodeImage = qrCodeImage;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFreeAddTeacherWechatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFreeAddTeacherWechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below, which
    // throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.dialog_free_add_teacher_wechat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFreeAddTeacherWechatBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first, so after a break id names the missing view; with both iv_pic and
    // tv_save absent, only iv_pic is reported because the later lookup never runs.
    missingId: {
      id = ViewIds.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = ViewIds.iv_pic;
      SimpleDraweeView qrCodeImage = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeImage == null) {
        break missingId;
      }

      id = ViewIds.tv_save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      return new DialogFreeAddTeacherWechatBinding((LinearLayout) rootView, closeButton,
          qrCodeImage, saveButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
