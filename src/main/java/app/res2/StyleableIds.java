/*
 * Pairs each of ten groups of attribute ids with named index constants. The int[] field lists the
 * group's attribute ids in order, and each Group_name constant gives the position of one attribute
 * within that array. A TypedArray obtained on the Android platform from one of these arrays
 * returns values at the same positions, so index k must always name the attribute stored at slot
 * k. The index constants are compile-time constants inlined into callers, while the arrays are
 * built once in the static initializer and are read at run time.
 */
package app.res2;

public final class StyleableIds
{
  /**
   * Five attribute ids, filled in by the static initializer. The five ADView_ constants below run
   * from 0 to 4 and address the slots of this array, so the array length must stay equal to the
   * highest index plus one.
   */
  public static final int[] ADView;
  public static final int ADView_ad_loop_time = 0;
  public static final int ADView_ad_onepic_marginbottom = 1;
  public static final int ADView_ad_ratio = 2;
  public static final int ADView_ad_ratio_twopic = 3;
  public static final int ADView_ad_twopic_margintop = 4;
  /**
   * Single-entry group: BBSRefreshHeaderView_color is 0, the only valid index, and points at the
   * one id stored in slot 0.
   */
  public static final int[] BBSRefreshHeaderView;
  public static final int BBSRefreshHeaderView_color = 0;
  /**
   * Seven ids, with BannerV_useInRecyclerView at index 6, the last slot. The first id, 2130968648,
   * sits well below the other six; only slot order, not spacing, ties ids to their index names.
   */
  public static final int[] BannerV;
  public static final int BannerV_autoScrollTime = 0;
  public static final int BannerV_indicator_circle_size = 1;
  public static final int BannerV_indicator_margin = 2;
  public static final int BannerV_indicator_normal = 3;
  public static final int BannerV_indicator_select = 4;
  public static final int BannerV_indicator_select_width = 5;
  public static final int BannerV_useInRecyclerView = 6;
  /**
   * Largest group, at 32 slots. The constants count from 0 through 31 without gaps, and the ids in
   * the initializer are 32 consecutive values, so CropImageView_cropMaxZoom = 19 reads slot 19,
   * which holds 2130968995.
   */
  public static final int[] CropImageView;
  public static final int CropImageView_cropAspectRatioX = 0;
  public static final int CropImageView_cropAspectRatioY = 1;
  public static final int CropImageView_cropAutoZoomEnabled = 2;
  public static final int CropImageView_cropBackgroundColor = 3;
  public static final int CropImageView_cropBorderCornerColor = 4;
  public static final int CropImageView_cropBorderCornerLength = 5;
  public static final int CropImageView_cropBorderCornerOffset = 6;
  public static final int CropImageView_cropBorderCornerThickness = 7;
  public static final int CropImageView_cropBorderLineColor = 8;
  public static final int CropImageView_cropBorderLineThickness = 9;
  public static final int CropImageView_cropFixAspectRatio = 10;
  public static final int CropImageView_cropFlipHorizontally = 11;
  public static final int CropImageView_cropFlipVertically = 12;
  public static final int CropImageView_cropGuidelines = 13;
  public static final int CropImageView_cropGuidelinesColor = 14;
  public static final int CropImageView_cropGuidelinesThickness = 15;
  public static final int CropImageView_cropInitialCropWindowPaddingRatio = 16;
  public static final int CropImageView_cropMaxCropResultHeightPX = 17;
  public static final int CropImageView_cropMaxCropResultWidthPX = 18;
  public static final int CropImageView_cropMaxZoom = 19;
  public static final int CropImageView_cropMinCropResultHeightPX = 20;
  public static final int CropImageView_cropMinCropResultWidthPX = 21;
  public static final int CropImageView_cropMinCropWindowHeight = 22;
  public static final int CropImageView_cropMinCropWindowWidth = 23;
  public static final int CropImageView_cropMultiTouchEnabled = 24;
  public static final int CropImageView_cropSaveBitmapToInstanceState = 25;
  public static final int CropImageView_cropScaleType = 26;
  public static final int CropImageView_cropShape = 27;
  public static final int CropImageView_cropShowCropOverlay = 28;
  public static final int CropImageView_cropShowProgressBar = 29;
  public static final int CropImageView_cropSnapRadius = 30;
  public static final int CropImageView_cropTouchRadius = 31;
  /**
   * One slot, so MaxHeightRecyclerView_maxHeight = 0 is its only index.
   */
  public static final int[] MaxHeightRecyclerView;
  public static final int MaxHeightRecyclerView_maxHeight = 0;
  /**
   * Six slots: NoDataView_action_text = 0 maps to the first id and NoDataView_text_img_padding = 5
   * to the last.
   */
  public static final int[] NoDataView;
  public static final int NoDataView_action_text = 0;
  public static final int NoDataView_no_data_img = 1;
  public static final int NoDataView_no_data_img_height = 2;
  public static final int NoDataView_no_data_img_width = 3;
  public static final int NoDataView_no_data_text = 4;
  public static final int NoDataView_text_img_padding = 5;
  /**
   * Nine slots whose ids are not consecutive (slot 2 is 2130968720 and slot 3 is 2130968964), so
   * each index must be matched by position, never by subtracting a base id.
   */
  public static final int[] RoundCornerLayout;
  public static final int RoundCornerLayout_bottomEnabled = 0;
  public static final int RoundCornerLayout_bottomLeftEnabled = 1;
  public static final int RoundCornerLayout_bottomRightEnabled = 2;
  public static final int RoundCornerLayout_cornerRadius = 3;
  public static final int RoundCornerLayout_rlClipBackground = 4;
  public static final int RoundCornerLayout_rlRadius = 5;
  public static final int RoundCornerLayout_topEnabled = 6;
  public static final int RoundCornerLayout_topLeftEnabled = 7;
  public static final int RoundCornerLayout_topRightEnabled = 8;
  /**
   * Thirteen slots, from 0 to 12, so SimpleTabLayout_wrap_width = 12 reads the last id.
   */
  public static final int[] SimpleTabLayout;
  public static final int SimpleTabLayout_indicatorBottomLineColor = 0;
  public static final int SimpleTabLayout_indicatorBottomLineWith = 1;
  public static final int SimpleTabLayout_indicatorBottomMargin = 2;
  public static final int SimpleTabLayout_indicatorSrc = 3;
  public static final int SimpleTabLayout_tabBackground = 4;
  public static final int SimpleTabLayout_tabLastTextPaddingEnd = 5;
  public static final int SimpleTabLayout_tabSelectedBackground = 6;
  public static final int SimpleTabLayout_tabSelectedTextColor = 7;
  public static final int SimpleTabLayout_tabSelectedTextSize = 8;
  public static final int SimpleTabLayout_tabTextColor = 9;
  public static final int SimpleTabLayout_tabTextSize = 10;
  public static final int SimpleTabLayout_tab_select_blod = 11;
  public static final int SimpleTabLayout_wrap_width = 12;
  /**
   * Twenty-one slots, from 0 to 20. Inserting an attribute before SwitchButton_offColor = 6 would
   * shift that constant and every later one up by one. Code still compiled against the old numbers
   * would then read the wrong slot.
   */
  public static final int[] SwitchButton;
  public static final int SwitchButton_animationVelocity = 0;
  public static final int SwitchButton_insetBottom = 1;
  public static final int SwitchButton_insetLeft = 2;
  public static final int SwitchButton_insetRight = 3;
  public static final int SwitchButton_insetTop = 4;
  public static final int SwitchButton_measureFactor = 5;
  public static final int SwitchButton_offColor = 6;
  public static final int SwitchButton_offDrawable = 7;
  public static final int SwitchButton_onColor = 8;
  public static final int SwitchButton_onDrawable = 9;
  public static final int SwitchButton_radius1 = 10;
  public static final int SwitchButton_thumbColor = 11;
  public static final int SwitchButton_thumbDrawable = 12;
  public static final int SwitchButton_thumbPressedColor = 13;
  public static final int SwitchButton_thumb_height = 14;
  public static final int SwitchButton_thumb_margin = 15;
  public static final int SwitchButton_thumb_marginBottom = 16;
  public static final int SwitchButton_thumb_marginLeft = 17;
  public static final int SwitchButton_thumb_marginRight = 18;
  public static final int SwitchButton_thumb_marginTop = 19;
  public static final int SwitchButton_thumb_width = 20;
  /**
   * Five slots, from 0 to 4, matching userVipAttrs in the initializer.
   */
  public static final int[] UserVip;
  public static final int UserVip_intercept_click_if_vip = 0;
  public static final int UserVip_item_height = 1;
  public static final int UserVip_item_width = 2;
  public static final int UserVip_show_buy_vip = 3;
  public static final int UserVip_show_custom_data = 4;
  
  /**
   * Runs once, during class initialization. Each array field is declared final without an
   * initializer, so Java requires exactly one assignment to it here. Each local array is fully
   * filled before it is stored in its field, so any reader that triggers initialization sees
   * complete arrays.
   */
  static
  {
    // Within every group the ids are written in ascending order, and each index constant above
    // equals the slot its attribute occupies. Keep both in step when adding or removing an entry.
    int[] adViewAttrs = new int[5];
    adViewAttrs[0] = 2130968619;
    adViewAttrs[1] = 2130968620;
    adViewAttrs[2] = 2130968621;
    adViewAttrs[3] = 2130968622;
    adViewAttrs[4] = 2130968623;
    ADView = adViewAttrs;
    int[] refreshHeaderAttrs = new int[1];
    refreshHeaderAttrs[0] = 2130968863;
    BBSRefreshHeaderView = refreshHeaderAttrs;
    int[] bannerAttrs = new int[7];
    bannerAttrs[0] = 2130968648;
    bannerAttrs[1] = 2130969243;
    bannerAttrs[2] = 2130969244;
    bannerAttrs[3] = 2130969245;
    bannerAttrs[4] = 2130969246;
    bannerAttrs[5] = 2130969247;
    bannerAttrs[6] = 2130970044;
    BannerV = bannerAttrs;
    // The length 32 must match the 32 CropImageView_ index constants; a shorter array would leave
    // the upper index constants without a slot.
    int[] cropImageViewAttrs = new int[32];
    cropImageViewAttrs[0] = 2130968976;
    cropImageViewAttrs[1] = 2130968977;
    cropImageViewAttrs[2] = 2130968978;
    cropImageViewAttrs[3] = 2130968979;
    cropImageViewAttrs[4] = 2130968980;
    cropImageViewAttrs[5] = 2130968981;
    cropImageViewAttrs[6] = 2130968982;
    cropImageViewAttrs[7] = 2130968983;
    cropImageViewAttrs[8] = 2130968984;
    cropImageViewAttrs[9] = 2130968985;
    cropImageViewAttrs[10] = 2130968986;
    cropImageViewAttrs[11] = 2130968987;
    cropImageViewAttrs[12] = 2130968988;
    cropImageViewAttrs[13] = 2130968989;
    cropImageViewAttrs[14] = 2130968990;
    cropImageViewAttrs[15] = 2130968991;
    cropImageViewAttrs[16] = 2130968992;
    cropImageViewAttrs[17] = 2130968993;
    cropImageViewAttrs[18] = 2130968994;
    cropImageViewAttrs[19] = 2130968995;
    cropImageViewAttrs[20] = 2130968996;
    cropImageViewAttrs[21] = 2130968997;
    cropImageViewAttrs[22] = 2130968998;
    cropImageViewAttrs[23] = 2130968999;
    cropImageViewAttrs[24] = 2130969000;
    cropImageViewAttrs[25] = 2130969001;
    cropImageViewAttrs[26] = 2130969002;
    cropImageViewAttrs[27] = 2130969003;
    cropImageViewAttrs[28] = 2130969004;
    cropImageViewAttrs[29] = 2130969005;
    cropImageViewAttrs[30] = 2130969006;
    cropImageViewAttrs[31] = 2130969007;
    CropImageView = cropImageViewAttrs;
    int[] maxHeightAttrs = new int[1];
    maxHeightAttrs[0] = 2130969474;
    MaxHeightRecyclerView = maxHeightAttrs;
    int[] noDataAttrs = new int[6];
    noDataAttrs[0] = 2130968614;
    noDataAttrs[1] = 2130969575;
    noDataAttrs[2] = 2130969576;
    noDataAttrs[3] = 2130969577;
    noDataAttrs[4] = 2130969578;
    noDataAttrs[5] = 2130969959;
    NoDataView = noDataAttrs;
    int[] roundCornerAttrs = new int[9];
    roundCornerAttrs[0] = 2130968716;
    roundCornerAttrs[1] = 2130968718;
    roundCornerAttrs[2] = 2130968720;
    roundCornerAttrs[3] = 2130968964;
    roundCornerAttrs[4] = 2130969673;
    roundCornerAttrs[5] = 2130969674;
    roundCornerAttrs[6] = 2130970016;
    roundCornerAttrs[7] = 2130970018;
    roundCornerAttrs[8] = 2130970019;
    RoundCornerLayout = roundCornerAttrs;
    int[] simpleTabAttrs = new int[13];
    simpleTabAttrs[0] = 2130969234;
    simpleTabAttrs[1] = 2130969235;
    simpleTabAttrs[2] = 2130969236;
    simpleTabAttrs[3] = 2130969242;
    simpleTabAttrs[4] = 2130969861;
    simpleTabAttrs[5] = 2130969874;
    simpleTabAttrs[6] = 2130969885;
    simpleTabAttrs[7] = 2130969886;
    simpleTabAttrs[8] = 2130969887;
    simpleTabAttrs[9] = 2130969890;
    simpleTabAttrs[10] = 2130969891;
    simpleTabAttrs[11] = 2130969893;
    simpleTabAttrs[12] = 2130970092;
    SimpleTabLayout = simpleTabAttrs;
    // Slot 1 holds 2130969249 and slots 2 to 4 hold 2130969251 to 2130969253. The skipped value is
    // not one of this group's attributes, and the index constants follow slot positions, not id
    // differences.
    int[] switchButtonAttrs = new int[21];
    switchButtonAttrs[0] = 2130968637;
    switchButtonAttrs[1] = 2130969249;
    switchButtonAttrs[2] = 2130969251;
    switchButtonAttrs[3] = 2130969252;
    switchButtonAttrs[4] = 2130969253;
    switchButtonAttrs[5] = 2130969502;
    switchButtonAttrs[6] = 2130969582;
    switchButtonAttrs[7] = 2130969583;
    switchButtonAttrs[8] = 2130969584;
    switchButtonAttrs[9] = 2130969586;
    switchButtonAttrs[10] = 2130969655;
    switchButtonAttrs[11] = 2130969967;
    switchButtonAttrs[12] = 2130969968;
    switchButtonAttrs[13] = 2130969970;
    switchButtonAttrs[14] = 2130969977;
    switchButtonAttrs[15] = 2130969978;
    switchButtonAttrs[16] = 2130969979;
    switchButtonAttrs[17] = 2130969980;
    switchButtonAttrs[18] = 2130969981;
    switchButtonAttrs[19] = 2130969982;
    switchButtonAttrs[20] = 2130969983;
    SwitchButton = switchButtonAttrs;
    int[] userVipAttrs = new int[5];
    userVipAttrs[0] = 2130969254;
    userVipAttrs[1] = 2130969291;
    userVipAttrs[2] = 2130969292;
    userVipAttrs[3] = 2130969734;
    userVipAttrs[4] = 2130969735;
    // UserVip is the last group assigned, so once this line runs every array field is set and
    // class initialization completes.
    UserVip = userVipAttrs;
  }
}
