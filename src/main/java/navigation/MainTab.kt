package navigation

import app.res2.DrawableRes2

/**
 * The bottom tabs of the home screen (HomeActivity, MainPagerAdapter): title and the icons for the
 * normal and the selected state.
 */
enum class MainTab(val title: String, val normalIcon: Int, val selectedIcon: Int) {
    STATION("小站", DrawableRes2.home_tab_station_normal, DrawableRes2.home_tab_station_select),
    DISCOVER("发现", DrawableRes2.home_tab_sfound_normal, DrawableRes2.home_tab_sfound_select),
    SMINE("我的", DrawableRes2.home_tab_smine_normal, DrawableRes2.home_tab_smine_select)
}
