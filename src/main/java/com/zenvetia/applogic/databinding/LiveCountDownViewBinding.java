/*
 * Binds a countdown view made of three text fields for hours, minutes and seconds under a
 * LinearLayout root. inflate builds the layout and optionally attaches it to a parent. bind then
 * resolves the three text views by id and throws, naming the first one that is missing. The
 * binding holds no timer or formatting logic; callers update the public fields directly.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class LiveCountDownViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout countDownRoot;

  @NonNull
  public final AppCompatTextView hoursText;

  @NonNull
  public final AppCompatTextView minutesText;

  @NonNull
  public final AppCompatTextView secondsText;

  private LiveCountDownViewBinding(@NonNull LinearLayout countDownRoot,
      @NonNull AppCompatTextView hoursText, @NonNull AppCompatTextView minutesText,
      @NonNull AppCompatTextView secondsText) {
    this.countDownRoot = countDownRoot;
    this.hoursText = hoursText;
    this.minutesText = minutesText;
    this.secondsText = secondsText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return countDownRoot;
  }

  @NonNull
  public static LiveCountDownViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveCountDownViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the countdown root rather than the parent. The parent only
    // lends its layout params.
    View root = inflater.inflate(LayoutIds.live_count_down_view, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveCountDownViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is then reported.
    int id;
    missingId: {
      // Checked in hours, minutes, seconds order. If tv_minutes and tv_seconds are both absent,
      // the block is left at tv_minutes, so that is the id reported.
      id = ViewIds.tv_hours;
      AppCompatTextView hoursText = ViewBindings.findChildViewById(rootView, id);
      if (hoursText == null) {
        break missingId;
      }

      id = ViewIds.tv_minutes;
      AppCompatTextView minutesText = ViewBindings.findChildViewById(rootView, id);
      if (minutesText == null) {
        break missingId;
      }

      id = ViewIds.tv_seconds;
      AppCompatTextView secondsText = ViewBindings.findChildViewById(rootView, id);
      if (secondsText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of any other type throws ClassCastException
      // here.
      return new LiveCountDownViewBinding((LinearLayout) rootView, hoursText, minutesText,
          secondsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
