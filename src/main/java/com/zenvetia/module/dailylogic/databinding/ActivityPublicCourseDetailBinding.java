/*
 * Holds typed references to the public course detail screen's views: the banner and its counters,
 * the price and free sign-up blocks, three radio tabs with their sections, and the bottom buy bar.
 * inflate builds the tree from activity_public_course_detail and passes it to bind. bind looks up
 * every view in layout order, top to bottom, and passes them all to the private constructor. The
 * first view that is missing ends binding with a NullPointerException that names its id. getRoot
 * returns the LinearLayout root.
 */
package com.zenvetia.module.dailylogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zenvetia.calligraphy.base.banner.BannerV;
import com.zenvetia.dailystudy.quality.CommentStarView;
import com.zenvetia.module.dailylogic.R;

import app.resources.ViewIds;

/**
 * Views of the public course detail screen: the picture banner, name, labels and price, the
 * introduce/recommend/comment tabs with their sections, and the bottom buy bar.
 */
public final class ActivityPublicCourseDetailBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under ViewIds.nested_scroll_view. Several field names here differ from their id names,
   * so match fields to the layout by the id used in bind, not by the field name.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final BannerV banner;

  /**
   * tvBannerIndex and tvBannerTotal are bound from tv_banner_index and tv_banner_count.
   */
  @NonNull
  public final TextView tvBannerIndex;

  @NonNull
  public final TextView tvBannerTotal;

  @NonNull
  public final TextView tvCourseName;

  /**
   * rvLabel comes from recycler_label.
   */
  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView tvPrice;

  /**
   * tvCreditPrice is bound from tv_credit, and tvSignUpCount from signup_count.
   */
  @NonNull
  public final TextView tvCreditPrice;

  @NonNull
  public final TextView tvSignUpCount;

  /**
   * layoutFree and tvFreeSignUpCount come from layout_free and signup_count_free. They are
   * separate fields from layoutPrice and its text views, and bind requires both sets to exist.
   */
  @NonNull
  public final LinearLayout layoutFree;

  @NonNull
  public final TextView tvFreeSignUpCount;

  /**
   * The group and its three buttons are each looked up by their own id under rootView, not through
   * the group, so each button needs its own id in the layout.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbIntroduce;

  @NonNull
  public final RadioButton rbRecommend;

  @NonNull
  public final RadioButton rbComment;

  /**
   * Each tab's section (introduce, recommend, comment) is a separate LinearLayout field, looked up
   * after the three buttons.
   */
  @NonNull
  public final LinearLayout layoutIntroduce;

  @NonNull
  public final LinearLayout llPics;

  @NonNull
  public final TextView introPlaceholder;

  @NonNull
  public final LinearLayout layoutRecommend;

  /**
   * rvRecommend comes from recommend_recycler_view.
   */
  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final LinearLayout layoutComment;

  @NonNull
  public final TextView tvCommentScore;

  /**
   * starView is a CommentStarView found under star_view. Assigning the lookup result to that type
   * inserts a cast, so any other view type under that id throws ClassCastException.
   */
  @NonNull
  public final CommentStarView starView;

  /**
   * tvCommentCount is bound from tv_comment_num, rvCommentTag from comment_tags and rvComment from
   * comment_recycler_view.
   */
  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final RecyclerView rvCommentTag;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final TextView tvCommentMore;

  @NonNull
  public final LinearLayout layoutBottom;

  /**
   * layoutBuyVip is found under buy_vip and tvBuyVip under buy_vip_title.
   */
  @NonNull
  public final LinearLayout layoutBuyVip;

  @NonNull
  public final TextView tvBuyVip;

  @NonNull
  public final TextView buyVipDesc;

  /**
   * btnBuy, btnBuyNow and btnPurchased come from btn_buy, buy_now and btn_purchased; all three are
   * required TextViews.
   */
  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final TextView btnBuyNow;

  @NonNull
  public final TextView btnPurchased;

  /**
   * Private, so the only way to build one is through bind, once all lookups have found their
   * views.
   */
  private ActivityPublicCourseDetailBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView scrollView, @NonNull BannerV banner,
      @NonNull TextView tvBannerIndex, @NonNull TextView tvBannerTotal,
      @NonNull TextView tvCourseName, @NonNull RecyclerView rvLabel,
      @NonNull LinearLayout layoutPrice, @NonNull TextView tvPrice, @NonNull TextView tvCreditPrice,
      @NonNull TextView tvSignUpCount, @NonNull LinearLayout layoutFree,
      @NonNull TextView tvFreeSignUpCount, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton rbIntroduce, @NonNull RadioButton rbRecommend,
      @NonNull RadioButton rbComment, @NonNull LinearLayout layoutIntroduce,
      @NonNull LinearLayout llPics, @NonNull TextView introPlaceholder,
      @NonNull LinearLayout layoutRecommend, @NonNull RecyclerView rvRecommend,
      @NonNull LinearLayout layoutComment, @NonNull TextView tvCommentScore,
      @NonNull CommentStarView starView, @NonNull TextView tvCommentCount,
      @NonNull RecyclerView rvCommentTag, @NonNull RecyclerView rvComment,
      @NonNull TextView tvCommentMore, @NonNull LinearLayout layoutBottom,
      @NonNull LinearLayout layoutBuyVip, @NonNull TextView tvBuyVip, @NonNull TextView buyVipDesc,
      @NonNull TextView btnBuy, @NonNull TextView btnBuyNow, @NonNull TextView btnPurchased) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.banner = banner;
    this.tvBannerIndex = tvBannerIndex;
    this.tvBannerTotal = tvBannerTotal;
    this.tvCourseName = tvCourseName;
    this.rvLabel = rvLabel;
    this.layoutPrice = layoutPrice;
    this.tvPrice = tvPrice;
    this.tvCreditPrice = tvCreditPrice;
    this.tvSignUpCount = tvSignUpCount;
    this.layoutFree = layoutFree;
    this.tvFreeSignUpCount = tvFreeSignUpCount;
    this.radioGroup = radioGroup;
    this.rbIntroduce = rbIntroduce;
    this.rbRecommend = rbRecommend;
    this.rbComment = rbComment;
    this.layoutIntroduce = layoutIntroduce;
    this.llPics = llPics;
    this.introPlaceholder = introPlaceholder;
    this.layoutRecommend = layoutRecommend;
    this.rvRecommend = rvRecommend;
    this.layoutComment = layoutComment;
    this.tvCommentScore = tvCommentScore;
    this.starView = starView;
    this.tvCommentCount = tvCommentCount;
    this.rvCommentTag = rvCommentTag;
    this.rvComment = rvComment;
    this.tvCommentMore = tvCommentMore;
    this.layoutBottom = layoutBottom;
    this.layoutBuyVip = layoutBuyVip;
    this.tvBuyVip = tvBuyVip;
    this.buyVipDesc = buyVipDesc;
    this.btnBuy = btnBuy;
    this.btnBuyNow = btnBuyNow;
    this.btnPurchased = btnPurchased;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a parent.
   */
  @NonNull
  public static ActivityPublicCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent, when given, only supplies layout params to the inflater; attaching happens afterwards
   * through addView. parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityPublicCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_public_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout holding this layout; another root type passes every lookup but
   * then fails the final cast.
   */
  @NonNull
  public static ActivityPublicCourseDetailBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so a missing one can be named in the exception.
    int id;
    // Any break leaves the block with id still set to the view that was not found; only the return
    // at the end of the block avoids the exception code.
    missingId: {
      // Lookups run in this fixed order, and the first null stops the rest. For example, if both
      // tv_price and rb_comment are missing, only tv_price is reported, because the break happens
      // before rb_comment is looked up.
      id = ViewIds.nested_scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.banner;
      BannerV banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = ViewIds.tv_banner_index;
      TextView tvBannerIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerIndex == null) {
        break missingId;
      }

      id = ViewIds.tv_banner_count;
      TextView tvBannerTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerTotal == null) {
        break missingId;
      }

      id = ViewIds.tv_course_name;
      TextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = ViewIds.recycler_label;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = ViewIds.layout_price;
      LinearLayout layoutPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = ViewIds.tv_credit;
      TextView tvCreditPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditPrice == null) {
        break missingId;
      }

      id = ViewIds.signup_count;
      TextView tvSignUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignUpCount == null) {
        break missingId;
      }

      id = ViewIds.layout_free;
      LinearLayout layoutFree = ViewBindings.findChildViewById(rootView, id);
      if (layoutFree == null) {
        break missingId;
      }

      id = ViewIds.signup_count_free;
      TextView tvFreeSignUpCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeSignUpCount == null) {
        break missingId;
      }

      id = ViewIds.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Button lookups sit between the group and the sections, so a missing button is reported
      // before any section is checked.
      id = ViewIds.rb_introduce;
      RadioButton rbIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (rbIntroduce == null) {
        break missingId;
      }

      id = ViewIds.rb_recommend;
      RadioButton rbRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rbRecommend == null) {
        break missingId;
      }

      id = ViewIds.rb_comment;
      RadioButton rbComment = ViewBindings.findChildViewById(rootView, id);
      if (rbComment == null) {
        break missingId;
      }

      id = ViewIds.layout_introduce;
      LinearLayout layoutIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntroduce == null) {
        break missingId;
      }

      id = ViewIds.ll_pics;
      LinearLayout llPics = ViewBindings.findChildViewById(rootView, id);
      if (llPics == null) {
        break missingId;
      }

      id = ViewIds.intro_placeholder;
      TextView introPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (introPlaceholder == null) {
        break missingId;
      }

      id = ViewIds.layout_recommend;
      LinearLayout layoutRecommend = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecommend == null) {
        break missingId;
      }

      id = ViewIds.recommend_recycler_view;
      RecyclerView rvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommend == null) {
        break missingId;
      }

      id = ViewIds.layout_comment;
      LinearLayout layoutComment = ViewBindings.findChildViewById(rootView, id);
      if (layoutComment == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_score;
      TextView tvCommentScore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentScore == null) {
        break missingId;
      }

      id = ViewIds.star_view;
      CommentStarView starView = ViewBindings.findChildViewById(rootView, id);
      if (starView == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_num;
      TextView tvCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = ViewIds.comment_tags;
      RecyclerView rvCommentTag = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentTag == null) {
        break missingId;
      }

      id = ViewIds.comment_recycler_view;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = ViewIds.tv_comment_more;
      TextView tvCommentMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentMore == null) {
        break missingId;
      }

      id = ViewIds.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = ViewIds.buy_vip;
      LinearLayout layoutBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutBuyVip == null) {
        break missingId;
      }

      id = ViewIds.buy_vip_title;
      TextView tvBuyVip = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyVip == null) {
        break missingId;
      }

      id = ViewIds.buy_vip_desc;
      TextView buyVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (buyVipDesc == null) {
        break missingId;
      }

      id = ViewIds.btn_buy;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      id = ViewIds.buy_now;
      TextView btnBuyNow = ViewBindings.findChildViewById(rootView, id);
      if (btnBuyNow == null) {
        break missingId;
      }

      // This is the last lookup; reaching the constructor means all 35 views were found.
      id = R.id.btn_purchased;
      TextView btnPurchased = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchased == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Many parameters share one type, so a
      // swap would compile and silently bind the wrong view to a field.
      return new ActivityPublicCourseDetailBinding((LinearLayout) rootView, scrollView, banner,
          tvBannerIndex, tvBannerTotal, tvCourseName, rvLabel, layoutPrice, tvPrice, tvCreditPrice,
          tvSignUpCount, layoutFree, tvFreeSignUpCount, radioGroup, rbIntroduce, rbRecommend,
          rbComment, layoutIntroduce, llPics, introPlaceholder, layoutRecommend, rvRecommend,
          layoutComment, tvCommentScore, starView, tvCommentCount, rvCommentTag, rvComment,
          tvCommentMore, layoutBottom, layoutBuyVip, tvBuyVip, buyVipDesc, btnBuy, btnBuyNow,
          btnPurchased);
    }
    // getResourceName converts id into its package:type/entry form for the message; it throws
    // Resources.NotFoundException if the id names no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
