/*
 * Maps style and theme names to int ids as compile-time constants, ordered alphabetically with
 * strictly increasing values from 2131951628 to 2131952358; the six PushLive...DialogStyle names
 * take consecutive values 2131951967 to 2131951972.
 */
package app.res3;

public final class StyleIds {
    public static final int AppTheme = 2131951628;
    public static final int CustomSizeGravityDialogStyle = 2131951904;
    public static final int LaunchingFullScreen = 2131951911;
    public static final int PushLiveGoodsDialogStyle = 2131951967;
    public static final int PushLiveMoreDialogStyle = 2131951968;
    public static final int PushLivePlayDetailDialogStyle = 2131951969;
    public static final int PushLivePlayListDialogStyle = 2131951970;
    public static final int PushLiveSettingDialogStyle = 2131951971;
    public static final int PushLiveShareDialogStyle = 2131951972;
    public static final int SelectStartTimeDialogStyle = 2131951990;
    public static final int StationRecommendDialogStyle = 2131952024;
    public static final int WarpLinearLayoutDefault = 2131952358;
}
