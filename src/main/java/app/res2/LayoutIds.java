/*
 * Holds one int constant per layout name, so other code can refer to a layout through a field
 * instead of a literal number. Each field is static final with a constant initializer, so the Java
 * compiler copies its value into every class that reads it, and changing a number here has no
 * effect on callers that were already compiled until they are rebuilt too.
 */
package app.res2;

/**
 * Fields are declared in ascending value order but with uneven gaps: toast_icon,
 * toast_station_layout, toast_text and toolbar are consecutive, while dialog_version_update and
 * header_smart_refresh lie 48 apart, so one id can never be worked out from another by arithmetic.
 */
public final class LayoutIds
{
  public static final int act_photo_preview_origin = 2131558428;
  public static final int activity_only_fortest = 2131558460;
  public static final int ad_view_layout = 2131558488;
  public static final int common_loading = 2131558525;
  public static final int common_share_dialog = 2131558526;
  public static final int crop_image_activity = 2131558552;
  public static final int crop_image_view = 2131558553;
  public static final int custom_actionbar_home_common = 2131558555;
  public static final int dialog_action_sheet = 2131558574;
  public static final int dialog_advertise_add_teacher_wx = 2131558575;
  public static final int dialog_base = 2131558578;
  public static final int dialog_base_opt = 2131558579;
  public static final int dialog_loading = 2131558585;
  public static final int dialog_painting_gift_course = 2131558589;
  public static final int dialog_version_update = 2131558602;
  public static final int header_smart_refresh = 2131558650;
  public static final int item_ad_banner_one = 2131558681;
  public static final int item_ad_banner_two = 2131558682;
  public static final int item_full_image = 2131558699;
  public static final int item_photo_preview = 2131558722;
  public static final int item_type_unkonow = 2131558735;
  public static final int item_user_vips = 2131558736;
  public static final int market_guide_dialog = 2131558772;
  public static final int no_data = 2131558845;
  public static final int no_network = 2131558846;
  public static final int no_network_wrap = 2131558847;
  public static final int pager_navigator_layout = 2131558864;
  public static final int pager_navigator_layout_no_scroll = 2131558865;
  public static final int toast_icon = 2131558918;
  public static final int toast_station_layout = 2131558919;
  public static final int toast_text = 2131558920;
  public static final int toolbar = 2131558921;
  public static final int user_vips = 2131558926;
  public static final int view_list_empty = 2131558929;
}
