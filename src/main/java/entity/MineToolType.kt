/*
 * Holds seven entries in declaration order, which is also their ordinal order. Each entry pairs a
 * display title with a drawable resource id, so a tool can be rendered from its constant alone.
 */
package entity

import androidx.annotation.DrawableRes
import com.zenvetia.applogic.R

/**
 * The tools of the "mine" page, with their titles and icons.
 */
enum class MineToolType(val title: String, @DrawableRes val iconRes: Int) {
    APPLY_FOR_MANAGER("申请站长", R.drawable.mine_tools_to_applied_for_icon),
    START_LIVE("开始直播", R.drawable.mine_tools_live_icon),
    MANAGER_INCOME("站长收益", R.drawable.mine_tools_manager_income),
    FX_PLATFORM("分销平台", R.drawable.mine_tools_fx_platform),
    MY_WALLET("我的钱包", R.drawable.mine_tools_wallet),
    SETTING("设置", R.drawable.mine_tools_setting_icon),
    ABOUT("关于我们", R.drawable.mine_tools_about_icon)
}
