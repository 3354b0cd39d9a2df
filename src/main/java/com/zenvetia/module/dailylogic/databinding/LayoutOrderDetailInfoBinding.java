/*
 * Binds the layout_order_detail_info view tree to one image view and five text views. The inflate
 * overloads inflate the layout and pass its root to bind. bind looks up each child by id in a
 * fixed order and stops at the first that is absent, throwing with its resource name. It builds
 * the binding only when all six exist, and the final fields are set once, so callers set text and
 * listeners through them.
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

import com.zenvetia.module.dailylogic.R;

/**
 * The actions block of the order detail screen (copy order number, invoice, after-sales and
 * teacher), included there as orderInfoLayout.
 */
public final class LayoutOrderDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id order_copy_iv; it is an ImageView, unlike the other five children.
   */
  @NonNull
  public final ImageView orderCopyIv;

  @NonNull
  public final TextView orderInvoiceTv;

  @NonNull
  public final TextView orderAfterInvoiceTv;

  /**
   * Field and id names match one to one here, e.g. orderAfterRecodeTv is the view with id
   * order_after_recode_tv.
   */
  @NonNull
  public final TextView orderAfterRecodeTv;

  @NonNull
  public final TextView teacherInfoTv;

  @NonNull
  public final TextView addTeacherTv;

  /**
   * Private, so bind is the only caller and every argument has already been checked against null.
   */
  private LayoutOrderDetailInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView orderCopyIv, @NonNull TextView orderInvoiceTv,
      @NonNull TextView orderAfterInvoiceTv, @NonNull TextView orderAfterRecodeTv,
      @NonNull TextView teacherInfoTv, @NonNull TextView addTeacherTv) {
    this.rootView = rootView;
    this.orderCopyIv = orderCopyIv;
    this.orderInvoiceTv = orderInvoiceTv;
    this.orderAfterInvoiceTv = orderAfterInvoiceTv;
    this.orderAfterRecodeTv = orderAfterRecodeTv;
    this.teacherInfoTv = teacherInfoTv;
    this.addTeacherTv = addTeacherTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView below, not by the inflater, so true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.layout_order_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOrderDetailInfoBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first failed lookup breaks out with id left at that view's id; for example, if
    // teacher_info_tv is missing, the four views before it were found, add_teacher_tv is never
    // looked up, and the message names teacher_info_tv.
    missingId: {
      id = R.id.order_copy_iv;
      ImageView orderCopyIv = ViewBindings.findChildViewById(rootView, id);
      if (orderCopyIv == null) {
        break missingId;
      }

      id = R.id.order_invoice_tv;
      TextView orderInvoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderInvoiceTv == null) {
        break missingId;
      }

      id = R.id.order_after_invoice_tv;
      TextView orderAfterInvoiceTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAfterInvoiceTv == null) {
        break missingId;
      }

      id = R.id.order_after_recode_tv;
      TextView orderAfterRecodeTv = ViewBindings.findChildViewById(rootView, id);
      if (orderAfterRecodeTv == null) {
        break missingId;
      }

      id = R.id.teacher_info_tv;
      TextView teacherInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (teacherInfoTv == null) {
        break missingId;
      }

      id = R.id.add_teacher_tv;
      TextView addTeacherTv = ViewBindings.findChildViewById(rootView, id);
      if (addTeacherTv == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout's top element must be one.
      return new LayoutOrderDetailInfoBinding((LinearLayout) rootView, orderCopyIv, orderInvoiceTv,
          orderAfterInvoiceTv, orderAfterRecodeTv, teacherInfoTv, addTeacherTv);
    }
    // getResourceName turns the int id into its full name so the exception is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
