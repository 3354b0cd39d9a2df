/*
 * Holds the views of the buy-VIP screen under a LinearLayout root. bind finds sixteen views by id
 * in a fixed order, from the back button to the pay button. The coupon section is an included
 * layout that gets its own binding object through LayoutBuyVipCouponBinding.bind. The first id
 * that is not found ends the search, and a NullPointerException names it. Ids come from the
 * imported ViewIds, from app.res3.ViewIds and from the module's R.id, and several field names
 * differ from their ids.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenvetia.calligraphy.base.view.UserVipsView;
import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the buy-VIP screen: the user header, the VIP packages, the coupon block, the VIP
 * services and the pay button.
 */
public final class ActivityBuyVipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SimpleDraweeView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final UserVipsView userVips;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final SimpleDraweeView ivVipBanner;

  @NonNull
  public final TextView tvMemberName;

  @NonNull
  public final TextView tvVipPackageTitle;

  @NonNull
  public final RecyclerView rvVipProd;

  @NonNull
  public final TextView tvSalePrice;

  @NonNull
  public final TextView tvCopyWriting;

  @NonNull
  public final TextView tvOriginPrice;

  @NonNull
  public final LayoutBuyVipCouponBinding layoutCoupon;

  @NonNull
  public final TextView tvVipServiceTitle;

  @NonNull
  public final RecyclerView rvVipService;

  @NonNull
  public final TextView btnPay;

  private ActivityBuyVipBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull SimpleDraweeView ivAvatar, @NonNull TextView tvNickname,
      @NonNull UserVipsView userVips, @NonNull TextView tvVipDesc,
      @NonNull SimpleDraweeView ivVipBanner, @NonNull TextView tvMemberName,
      @NonNull TextView tvVipPackageTitle, @NonNull RecyclerView rvVipProd,
      @NonNull TextView tvSalePrice, @NonNull TextView tvCopyWriting,
      @NonNull TextView tvOriginPrice, @NonNull LayoutBuyVipCouponBinding layoutCoupon,
      @NonNull TextView tvVipServiceTitle, @NonNull RecyclerView rvVipService,
      @NonNull TextView btnPay) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.userVips = userVips;
    this.tvVipDesc = tvVipDesc;
    this.ivVipBanner = ivVipBanner;
    this.tvMemberName = tvMemberName;
    this.tvVipPackageTitle = tvVipPackageTitle;
    this.rvVipProd = rvVipProd;
    this.tvSalePrice = tvSalePrice;
    this.tvCopyWriting = tvCopyWriting;
    this.tvOriginPrice = tvOriginPrice;
    this.layoutCoupon = layoutCoupon;
    this.tvVipServiceTitle = tvVipServiceTitle;
    this.rvVipService = rvVipService;
    this.btnPay = btnPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuyVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the screen's own root, which bind casts;
    // addView attaches it afterwards and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_buy_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuyVipBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // A break from any lookup below leaves this block with id set to the view that was not found.
    missingId: {
      id = ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = ViewIds.iv_avatar;
      SimpleDraweeView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Fully qualified because the simple name ViewIds already refers to the class imported from
      // app.resources.
      id = app.res3.ViewIds.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = ViewIds.user_vips;
      UserVipsView userVips = ViewBindings.findChildViewById(rootView, id);
      if (userVips == null) {
        break missingId;
      }

      // From here some ids come from the module's R.id instead of either ViewIds class.
      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.iv_vip_banner;
      SimpleDraweeView ivVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBanner == null) {
        break missingId;
      }

      id = R.id.tv_member_name;
      TextView tvMemberName = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberName == null) {
        break missingId;
      }

      id = R.id.tv_vip_package_title;
      TextView tvVipPackageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPackageTitle == null) {
        break missingId;
      }

      // The package list field rvVipProd is found by the id vip_list; renaming the field does not
      // change the lookup.
      id = ViewIds.vip_list;
      RecyclerView rvVipProd = ViewBindings.findChildViewById(rootView, id);
      if (rvVipProd == null) {
        break missingId;
      }

      id = R.id.tv_sale_price;
      TextView tvSalePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSalePrice == null) {
        break missingId;
      }

      id = R.id.tv_copy_writing;
      TextView tvCopyWriting = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyWriting == null) {
        break missingId;
      }

      // tvOriginPrice is bound through the id origin_money.
      id = ViewIds.origin_money;
      TextView tvOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginPrice == null) {
        break missingId;
      }

      id = ViewIds.coupon_include;
      // The include's root is found as a plain View, because only its own binding knows the child
      // views inside it.
      View layoutCoupon = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoupon == null) {
        break missingId;
      }
      // LayoutBuyVipCouponBinding.bind may throw for a view missing inside the coupon layout
      // before the lookups below run, and such an error comes from that bind rather than from this
      // method's message.
      LayoutBuyVipCouponBinding binding_layoutCoupon = LayoutBuyVipCouponBinding.bind(layoutCoupon);

      id = R.id.tv_vip_service_title;
      TextView tvVipServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipServiceTitle == null) {
        break missingId;
      }

      // rvVipService is found by the id vip_intro.
      id = ViewIds.vip_intro;
      RecyclerView rvVipService = ViewBindings.findChildViewById(rootView, id);
      if (rvVipService == null) {
        break missingId;
      }

      // The pay button is found by the id open_vip and is the last lookup, so it is tried only
      // when all fifteen views before it exist.
      id = ViewIds.open_vip;
      TextView btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order; the root cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityBuyVipBinding((LinearLayout) rootView, ivBack, ivAvatar, tvNickname,
          userVips, tvVipDesc, ivVipBanner, tvMemberName, tvVipPackageTitle, rvVipProd, tvSalePrice,
          tvCopyWriting, tvOriginPrice, binding_layoutCoupon, tvVipServiceTitle, rvVipService,
          btnPay);
    }
    // Example: if user_vips is absent, the block is left after the fourth lookup and the message
    // names user_vips, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
