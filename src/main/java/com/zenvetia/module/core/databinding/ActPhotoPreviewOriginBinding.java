/*
 * Holds direct references to the views of the photo preview screen, so callers need no repeated
 * findViewById calls. inflate builds the view tree from the layout and passes it to bind. bind
 * looks up each required child by id in a fixed order and fails on the first one that is absent.
 * The private constructor only stores what bind found.
 */
package com.zenvetia.module.core.databinding;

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
import androidx.viewpager.widget.ViewPager;

import app.res2.IdRes;
import app.res2.LayoutIds;

/**
 * Views of act_photo_preview_origin: the title bar (back, index, delete, save) over the photo pager.
 */
public final class ActPhotoPreviewOriginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ViewPager viewPager;

  private ActPhotoPreviewOriginBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView indexText, @NonNull TextView deleteButton,
      @NonNull TextView saveButton, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.indexText = indexText;
    this.deleteButton = deleteButton;
    this.saveButton = saveButton;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPhotoPreviewOriginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPhotoPreviewOriginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. This way bind runs on the
    // layout root, not on the parent that an attaching inflate would return. With attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(LayoutIds.act_photo_preview_origin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPhotoPreviewOriginBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before searching. When a view is absent, the break leaves id holding that
    // view's id for the message below. Reaching the end of the block means all five views were
    // found.
    missingId: {
      id = IdRes.preview_title_back;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = IdRes.preview_title_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = IdRes.preview_title_del;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = IdRes.preview_title_save;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = IdRes.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActPhotoPreviewOriginBinding((LinearLayout) rootView, backButton, indexText,
          deleteButton, saveButton, viewPager);
    }
    // getResourceName gives the package:type/entry form of the id. For example, a missing back
    // button is reported by the name preview_title_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
