/*
 * Collects drawable ids under field names, so callers on these screens reference one class. Each
 * field but one copies its R.drawable value when the class initialises; back_white holds a
 * written-in id instead.
 */
package app.resources;

/**
 * Drawable resource ids of the mall and account screens.
 *
 * Names with no fixed number take the one the resource table gives them, through R.
 */
public final class DrawableRes2 {
    /**
     * Each R-backed field has the same name as its resource, so its value follows the resource
     * table wherever it places that drawable.
     */
    public static final int activity_mall_product_detail_icon_service = R.drawable.activity_mall_product_detail_icon_service;
    /**
     * This number is fixed, unlike its neighbours. If the table gives back_white another id, this
     * field keeps this one and no longer names that image.
     */
    public static final int back_white = 0x7f0800b0;
    public static final int cart_sold_out = R.drawable.cart_sold_out;
    public static final int cart_sold_over = R.drawable.cart_sold_over;
    public static final int comment_half_star = R.drawable.comment_half_star;
    public static final int comment_star = R.drawable.comment_star;
    public static final int free_course_qr = R.drawable.free_course_qr;
    public static final int icon_id_number_click = R.drawable.icon_id_number_click;
    public static final int icon_id_number_unclick = R.drawable.icon_id_number_unclick;
    public static final int icon_new_phone_click = R.drawable.icon_new_phone_click;
    public static final int icon_new_phone_unclick = R.drawable.icon_new_phone_unclick;
    public static final int icon_phone_click = R.drawable.icon_phone_click;
    public static final int icon_phone_unclick = R.drawable.icon_phone_unclick;
    public static final int icon_user_name_click = R.drawable.icon_user_name_click;
    public static final int icon_user_name_unclick = R.drawable.icon_user_name_unclick;
    public static final int icon_verifycode_click = R.drawable.icon_verifycode_click;
    public static final int icon_verifycode_unclick = R.drawable.icon_verifycode_unclick;
    public static final int item_speification_bg = R.drawable.item_speification_bg;
    public static final int item_speification_selected_bg = R.drawable.item_speification_selected_bg;
    public static final int location_arrow = R.drawable.location_arrow;
    public static final int location_icon = R.drawable.location_icon;
    public static final int shopping_cart_disable_icon = R.drawable.shopping_cart_disable_icon;
    public static final int submit_appeal_bg = R.drawable.submit_appeal_bg;
    public static final int vip_prod_bg_unselect = R.drawable.vip_prod_bg_unselect;
    /**
     * A new drawable goes here as one more copy of its R.drawable entry. The class holds ids only
     * and neither loads nor caches any image.
     */
    public static final int vip_prod_title_unselect = R.drawable.vip_prod_title_unselect;
}
