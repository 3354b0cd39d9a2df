/*
 * Binds the station information layout, whose root is a SmartRefreshLayout wrapping many children:
 * text labels, ConstraintLayout Groups, RecyclerViews, preview images and a RoundCornerLayout.
 * inflate builds the tree and passes it to bind, which resolves each child by id in a fixed order
 * and stops at the first one not found. One child, station_group_top, is an included row that bind
 * hands to the group row binding, so its four children are checked there and exposed as a nested
 * binding object. The root is exposed twice, as getRoot's value and as refreshLayout, and both
 * refer to the same SmartRefreshLayout instance.
 */
package com.zenvetia.applogic.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenvetia.calligraphy.base.RoundCornerLayout;
import com.zenvetia.calligraphy.ui.MaxHeightRecyclerView;

import app.res3.LayoutIds;
import app.res3.ViewIds;

public final class HstationItemInfoBinding implements ViewBinding {
  /**
   * Typed as SmartRefreshLayout because bind casts the root to that class, so getRoot returns that
   * type too.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final Group groupCourse;

  @NonNull
  public final Group groupImList;

  @NonNull
  public final Group groupImTop;

  @NonNull
  public final TextView livestreamStatusNostart;

  @NonNull
  public final LinearLayout livestreamStatusPlay;

  @NonNull
  public final ImageView livestreamStatusPlayback;

  @NonNull
  public final TextView playStatusTxt;

  /**
   * Held as a plain View; bind does no cast for it, so any view class with this id is accepted.
   */
  @NonNull
  public final View previewBottomBg;

  @NonNull
  public final MaxHeightRecyclerView rvPreview;

  @NonNull
  public final TextView stationActivitiesTitle;

  @NonNull
  public final RecyclerView stationFeature;

  @NonNull
  public final TextView stationFocusNum;

  @NonNull
  public final ImageView stationGoto;

  @NonNull
  public final RecyclerView stationGroupList;

  /**
   * A nested binding for the included group row rather than a raw view, giving direct access to
   * its avatar, name, last message and unread fields.
   */
  @NonNull
  public final HstationItemGroupInfoBinding stationGroupTop;

  @NonNull
  public final SimpleDraweeView stationLivestreamPreview;

  @NonNull
  public final TextView stationName;

  @NonNull
  public final RoundCornerLayout stationPlayLyot;

  @NonNull
  public final ImageView stationSetting;

  /**
   * Same object as rootView; it is taken from the root itself, not looked up among the children.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final AppCompatTextView tvPreviewTitle;

  @NonNull
  public final TextView userLevel;

  /**
   * Takes the views in the same order bind resolves them, with refreshLayout filled from the root.
   */
  private HstationItemInfoBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView courseName, @NonNull Group groupCourse, @NonNull Group groupImList,
      @NonNull Group groupImTop, @NonNull TextView livestreamStatusNostart,
      @NonNull LinearLayout livestreamStatusPlay, @NonNull ImageView livestreamStatusPlayback,
      @NonNull TextView playStatusTxt, @NonNull View previewBottomBg,
      @NonNull MaxHeightRecyclerView rvPreview, @NonNull TextView stationActivitiesTitle,
      @NonNull RecyclerView stationFeature, @NonNull TextView stationFocusNum,
      @NonNull ImageView stationGoto, @NonNull RecyclerView stationGroupList,
      @NonNull HstationItemGroupInfoBinding stationGroupTop,
      @NonNull SimpleDraweeView stationLivestreamPreview, @NonNull TextView stationName,
      @NonNull RoundCornerLayout stationPlayLyot, @NonNull ImageView stationSetting,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull AppCompatTextView tvPreviewTitle,
      @NonNull TextView userLevel) {
    this.rootView = rootView;
    this.courseName = courseName;
    this.groupCourse = groupCourse;
    this.groupImList = groupImList;
    this.groupImTop = groupImTop;
    this.livestreamStatusNostart = livestreamStatusNostart;
    this.livestreamStatusPlay = livestreamStatusPlay;
    this.livestreamStatusPlayback = livestreamStatusPlayback;
    this.playStatusTxt = playStatusTxt;
    this.previewBottomBg = previewBottomBg;
    this.rvPreview = rvPreview;
    this.stationActivitiesTitle = stationActivitiesTitle;
    this.stationFeature = stationFeature;
    this.stationFocusNum = stationFocusNum;
    this.stationGoto = stationGoto;
    this.stationGroupList = stationGroupList;
    this.stationGroupTop = stationGroupTop;
    this.stationLivestreamPreview = stationLivestreamPreview;
    this.stationName = stationName;
    this.stationPlayLyot = stationPlayLyot;
    this.stationSetting = stationSetting;
    this.refreshLayout = refreshLayout;
    this.tvPreviewTitle = tvPreviewTitle;
    this.userLevel = userLevel;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until it is added
   * elsewhere.
   */
  @NonNull
  public static HstationItemInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HstationItemInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only contributes layout params at inflation; the addView call below attaches the
    // root when asked and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.hstation_item_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HstationItemInfoBinding bind(@NonNull View rootView) {
    // id follows the lookup in progress; on any null result the block is left and id still names
    // that view. With course_name and user_level present but group_im_top absent, the exception
    // names group_im_top.
    int id;
    missingId: {
      id = ViewIds.course_name;
      TextView courseName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = ViewIds.group_course;
      // Group is a ConstraintLayout helper that is still a View in the hierarchy, so it is found
      // by id like any other child.
      Group groupCourse = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupCourse == null) {
        break missingId;
      }

      id = ViewIds.group_im_list;
      Group groupImList = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupImList == null) {
        break missingId;
      }

      id = ViewIds.group_im_top;
      Group groupImTop = (Group) ViewBindings.findChildViewById(rootView, id);
      if (groupImTop == null) {
        break missingId;
      }

      id = ViewIds.livestream_status_nostart;
      TextView livestreamStatusNostart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (livestreamStatusNostart == null) {
        break missingId;
      }

      id = ViewIds.livestream_status_play;
      LinearLayout livestreamStatusPlay = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (livestreamStatusPlay == null) {
        break missingId;
      }

      id = ViewIds.livestream_status_playback;
      ImageView livestreamStatusPlayback = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (livestreamStatusPlayback == null) {
        break missingId;
      }

      id = ViewIds.play_status_txt;
      TextView playStatusTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (playStatusTxt == null) {
        break missingId;
      }

      id = ViewIds.preview_bottom_bg;
      // No cast here: the field is declared as View, matching what findChildViewById returns.
      View previewBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (previewBottomBg == null) {
        break missingId;
      }

      id = ViewIds.rv_preview;
      // A view with this id of a different class fails the cast with ClassCastException, which
      // escapes bind instead of producing the missing-view message.
      MaxHeightRecyclerView rvPreview = (MaxHeightRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvPreview == null) {
        break missingId;
      }

      id = ViewIds.station_activities_title;
      TextView stationActivitiesTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stationActivitiesTitle == null) {
        break missingId;
      }

      id = ViewIds.station_feature;
      RecyclerView stationFeature = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stationFeature == null) {
        break missingId;
      }

      id = ViewIds.station_focus_num;
      TextView stationFocusNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stationFocusNum == null) {
        break missingId;
      }

      id = ViewIds.station_goto;
      ImageView stationGoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stationGoto == null) {
        break missingId;
      }

      id = ViewIds.station_group_list;
      RecyclerView stationGroupList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (stationGroupList == null) {
        break missingId;
      }

      id = ViewIds.station_group_top;
      // Only the presence of the include's root is checked here; its inner views are verified by
      // the nested bind below.
      View stationGroupTop = ViewBindings.findChildViewById(rootView, id);
      if (stationGroupTop == null) {
        break missingId;
      }
      // If the included row lacks one of its own views, the nested bind throws its own
      // NullPointerException naming that inner id, and the exception propagates out of this method
      // without reaching the code after the block.
      HstationItemGroupInfoBinding binding_stationGroupTop = HstationItemGroupInfoBinding.bind(stationGroupTop);

      id = ViewIds.station_livestream_preview;
      SimpleDraweeView stationLivestreamPreview = (SimpleDraweeView) ViewBindings.findChildViewById(rootView, id);
      if (stationLivestreamPreview == null) {
        break missingId;
      }

      id = ViewIds.station_name;
      TextView stationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (stationName == null) {
        break missingId;
      }

      id = ViewIds.station_play_lyot;
      RoundCornerLayout stationPlayLyot = (RoundCornerLayout) ViewBindings.findChildViewById(rootView, id);
      if (stationPlayLyot == null) {
        break missingId;
      }

      id = ViewIds.station_setting;
      ImageView stationSetting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (stationSetting == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which searches descendants only, so it is
      // cast directly; a root of another class throws ClassCastException here.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      id = ViewIds.tv_preview_title;
      AppCompatTextView tvPreviewTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewTitle == null) {
        break missingId;
      }

      id = ViewIds.user_level;
      TextView userLevel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      // Reaching this point means every lookup and the nested bind succeeded, so all values passed
      // to the constructor are non-null.
      return new HstationItemInfoBinding((SmartRefreshLayout) rootView, courseName, groupCourse,
          groupImList, groupImTop, livestreamStatusNostart, livestreamStatusPlay,
          livestreamStatusPlayback, playStatusTxt, previewBottomBg, rvPreview,
          stationActivitiesTitle, stationFeature, stationFocusNum, stationGoto, stationGroupList,
          binding_stationGroupTop, stationLivestreamPreview, stationName, stationPlayLyot,
          stationSetting, refreshLayout, tvPreviewTitle, userLevel);
    }
    // Runs only after a break; getResourceName expands the stored id into a full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
