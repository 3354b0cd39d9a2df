package entity

import androidx.annotation.DrawableRes
import com.zenvetia.applogic.R

/**
 * The entries of the "mine" page's course area, with their titles and icons.
 */
enum class CourseResult(val title: String, @DrawableRes val iconRes: Int) {
    VIP_COURSE("会员课程", R.drawable.mine_feature_vip_course_icon_),
    MALL_ORDER("商城订单", R.drawable.mine_feature_mall_order_icon_),
    JOIN_GROUP("加入学习群", R.drawable.mine_feature_joint_group_icon_)
}
