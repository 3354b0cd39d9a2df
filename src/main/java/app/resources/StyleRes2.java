/*
 * Names fixed int style ids as public static final int compile-time constants, with no state or
 * behaviour; code that references one gets the literal inlined and must be recompiled to see a
 * change. The banner comments group members by role, but the numbers do not follow those groups.
 * The capitalised names sit between 2131951628 and 2131951951, and every lower-case name sits
 * between 2131952706 and 2131952730.
 */
package app.resources;

/**
 * Stores application style resource ids.
 */
public final class StyleRes2 {

	/******************************Theme********************************/

	/**
	 * 主要主题
	 */
	public static final int AppTheme = 2131951628;

	/**
	 * 对话框样板
	 */
	public static final int DialogActivity = 2131951905;


	/*************************Other_Theme*******************************/
	/**
	 * 加载页面的主题
	 */
	public static final int loadingLoginTheme = 2131952719;

	/**
	 * 播放视频界面主题
	 */
	public static final int videoDialogPortraitTheme = 2131952729;

	/*************************Style*************************************/


	/**
	 * 优惠券列表的dialog样式
	 */
	public static final int CouponListDialogTheme = 2131951903;

	/**
	 * 优惠券tab文字样式
	 */
	public static final int MyCouponTabText = 2131951949;

	/**
	 * 订单tab基础样式
	 */
	public static final int OrderTabLayoutStyle = 2131951951;

	/**
	 * The four activity_order_detail_style_ ids hold 2131952706 to 2131952709 in declaration
	 * order, while activity_setting_style_column, declared first, is 2131952710.
	 */
	public static final int activity_setting_style_column = 2131952710;
	public static final int activity_order_detail_style_price = 2131952706;
	public static final int activity_order_detail_style_price_margin = 2131952707;
	public static final int activity_order_detail_style_title = 2131952708;
	public static final int activity_order_detail_style_title_margin = 2131952709;

	/**
	 * 优惠券选择框样式
	 */
	public static final int couponsCheck = 2131952714;

	/**
	 * 订单详情间距
	 */
	public static final int order_detail_margin_start = 2131952722;
	/**
	 * Holds 2131952721, one below order_detail_margin_start (2131952722) although it is declared
	 * after it.
	 */
	public static final int order_detail_margin_end = 2131952721;

	/**
	 * 投票详情样式
	 */
	public static final int vote_detail_activity_style = 2131952730;

	/**
	 * 跳转按钮样式
	 */
	public static final int public_goto_see_button = 2131952726;

	public static final int tab_text_size = 2131952728;



}
