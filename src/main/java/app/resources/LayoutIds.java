/*
 * Collects layout ids under field names, so the order, coupon and product screens inflate through
 * one class. Unlike the colour and drawable lists beside it, no field here holds a written-in
 * number.
 */
package app.resources;

/**
 * Layout resource ids of the order, coupon and product screens.
 *
 * Names with no fixed number take the one the resource table gives them, through R.
 */
public final class LayoutIds {
    /**
     * Each field shares its name with an R.layout entry, so renaming a layout file means renaming
     * the reference on its line too, or the class stops compiling.
     */
    public static final int activity_change_pass_word = R.layout.activity_change_pass_word;
    public static final int activity_mall_product_detail = R.layout.activity_mall_product_detail;
    public static final int custom_action_bar_my_setting_info = R.layout.custom_action_bar_my_setting_info;
    public static final int dialog_order_coupons = R.layout.dialog_order_coupons;
    public static final int dialog_order_score = R.layout.dialog_order_score;
    public static final int dialog_order_service = R.layout.dialog_order_service;
    public static final int fragment_my_order_list = R.layout.fragment_my_order_list;
    public static final int item_all_order_body = R.layout.item_all_order_body;
    public static final int item_all_order_head = R.layout.item_all_order_head;
    public static final int item_all_order_tail = R.layout.item_all_order_tail;
    /**
     * item_coupons and item_coupons_un are two distinct layouts, and each field copies only its
     * own R entry.
     */
    public static final int item_coupons = R.layout.item_coupons;
    public static final int item_coupons_un = R.layout.item_coupons_un;
    public static final int item_delivery_info = R.layout.item_delivery_info;
    public static final int item_order_customer = R.layout.item_order_customer;
    public static final int item_order_detail_note = R.layout.item_order_detail_note;
    public static final int item_order_detail_shop = R.layout.item_order_detail_shop;
    public static final int item_order_shop_item = R.layout.item_order_shop_item;
    public static final int item_order_shop_status_item = R.layout.item_order_shop_status_item;
    public static final int item_order_status_address = R.layout.item_order_status_address;
    public static final int item_order_status_info = R.layout.item_order_status_info;
    public static final int item_order_status_phone = R.layout.item_order_status_phone;
    public static final int item_order_status_price = R.layout.item_order_status_price;
    /**
     * Last of the item_order_status_ layouts. A new layout is added as one more field that copies
     * R.layout under the same name.
     */
    public static final int item_order_status_shop = R.layout.item_order_status_shop;
}
