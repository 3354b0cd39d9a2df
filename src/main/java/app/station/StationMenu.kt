/*
 * Lists the station feature-area entries, each pairing a display title with its drawable resource
 * id.
 */
package app.station

import androidx.annotation.DrawableRes
import app.res3.R

/**
 *  desc   :小站-功能区icon
 */
enum class StationMenu(val title: String, @DrawableRes val normalIcon: Int) {

    LIKE("点赞", R.drawable.hstation_feature_like_img),
    SHARE("分享", R.drawable.hstation_feature_share_img),
    ACTIVITIES("小站活动", R.drawable.hstation_feature_activities_img),
    OWERHOME("站长主页", R.drawable.hstation_feature_home_img)
}
