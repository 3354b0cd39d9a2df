/*
 * Holds the gift container, the Lottie animation view and five buttons of the test gift layout
 * under a ConstraintLayout root. Either inflate overload inflates the layout and passes its root
 * to bind. bind looks up all seven views in a fixed order inside a labelled block and breaks at
 * the first missing one. The id of that lookup is then turned into a resource name for the thrown
 * exception.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;

import app.res3.ViewIds;
import app.res3.LayoutIds;

public final class ActivityTestGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the view with id ll_gift_container, so the field name and the layout id differ.
   */
  @NonNull
  public final LinearLayout giftContainer;

  @NonNull
  public final LottieAnimationView lottie;

  @NonNull
  public final Button testBtnAnim;

  @NonNull
  public final Button testCancel;

  @NonNull
  public final Button testGift;

  @NonNull
  public final Button testGoods;

  @NonNull
  public final Button testRotate;

  /**
   * Private, so instances come only from bind. The five Button parameters share a type, so their
   * order must match the call in bind.
   */
  private ActivityTestGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout giftContainer, @NonNull LottieAnimationView lottie,
      @NonNull Button testBtnAnim, @NonNull Button testCancel, @NonNull Button testGift,
      @NonNull Button testGoods, @NonNull Button testRotate) {
    this.rootView = rootView;
    this.giftContainer = giftContainer;
    this.lottie = lottie;
    this.testBtnAnim = testBtnAnim;
    this.testCancel = testCancel;
    this.testGift = testGift;
    this.testGoods = testGoods;
    this.testRotate = testRotate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added manually, so attachToParent set to
    // true requires a non-null parent.
    View root = inflater.inflate(LayoutIds.activity_test_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestGiftBinding bind(@NonNull View rootView) {
    // Set before each lookup. For example, if test_cancel is missing, the block breaks after the
    // fourth lookup with id equal to ViewIds.test_cancel, and that name goes into the exception
    // message.
    int id;
    missingId: {
      id = ViewIds.ll_gift_container;
      LinearLayout giftContainer = ViewBindings.findChildViewById(rootView, id);
      if (giftContainer == null) {
        break missingId;
      }

      id = ViewIds.lottie;
      // The view with id lottie must be a LottieAnimationView, or the cast on assignment fails.
      LottieAnimationView lottie = ViewBindings.findChildViewById(rootView, id);
      if (lottie == null) {
        break missingId;
      }

      id = ViewIds.test_btn_anim;
      Button testBtnAnim = ViewBindings.findChildViewById(rootView, id);
      if (testBtnAnim == null) {
        break missingId;
      }

      id = ViewIds.test_cancel;
      Button testCancel = ViewBindings.findChildViewById(rootView, id);
      if (testCancel == null) {
        break missingId;
      }

      id = ViewIds.test_gift;
      Button testGift = ViewBindings.findChildViewById(rootView, id);
      if (testGift == null) {
        break missingId;
      }

      id = ViewIds.test_goods;
      Button testGoods = ViewBindings.findChildViewById(rootView, id);
      if (testGoods == null) {
        break missingId;
      }

      id = ViewIds.test_rotate;
      Button testRotate = ViewBindings.findChildViewById(rootView, id);
      if (testRotate == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast needs the layout root to be a
      // ConstraintLayout.
      return new ActivityTestGiftBinding((ConstraintLayout) rootView, giftContainer, lottie,
          testBtnAnim, testCancel, testGift, testGoods, testRotate);
    }
    // Turns the id of the failed lookup into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
