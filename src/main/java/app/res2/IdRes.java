/*
 * Binds 98 names to fixed int values through public static final fields and nothing else. Fifteen
 * are initialised inline and so are compile-time constants, usable as switch case labels and
 * copied into callers at compile time. The other 83 are blank finals filled by the static block,
 * so each read goes through this class at run time and the first triggers its initialisation.
 * Unlike the sibling tables, declaration order follows neither name nor value strictly, so finding
 * a value means checking both the declarations and the block.
 */
package app.res2;

public final class IdRes {
    /**
     * Blank final set to 0x7f0a0004 in the static block; with CropProgressBar at 0x7f0a0005 it
     * holds the lowest values in the class.
     */
    public static final int CropOverlayView;
    public static final int CropProgressBar;
    public static final int ImageView_image;
    public static final int actionbarAppOnline;
    /**
     * Inline constant 0x7f0a0059, placed between actionbarAppOnline 0x7f0a004f and
     * actionbarButtonBack 0x7f0a0050, so values do not rise down this list the way they do in the
     * other tables.
     */
    public static final int ad_clyt                 = 0x7f0a0059;
    public static final int actionbarButtonBack;
    public static final int actionbarTitle;
    public static final int ad_one_pic;
    public static final int ad_two_pic_first;
    public static final int ad_two_pic_second;
    public static final int banner;
    public static final int base_content;
    public static final int base_left_btn;
    public static final int base_mid_line;
    public static final int base_right_btn;
    public static final int base_sec_title;
    public static final int base_title;
    public static final int btn_close;
    /**
     * btn_copy 0x7f0a00b7 is inline while its neighbours btn_close 0x7f0a00b6 and btn_save
     * 0x7f0a00cc are blank finals, so of the three only btn_copy can appear as a case label.
     */
    public static final int btn_copy                 = 0x7f0a00b7;
    public static final int btn_no_network_refresh;
    public static final int btn_save;
    public static final int btn_update;
    /**
     * center, centerCrop and centerInside hold the consecutive inline values 0x7f0a00f7 to
     * 0x7f0a00f9, so a switch over an int id can use case IdRes.center directly, while case
     * IdRes.content fails to compile because content is a blank final.
     */
    public static final int center                  = 0x7f0a00f7;
    public static final int centerCrop              = 0x7f0a00f8;
    public static final int centerInside            = 0x7f0a00f9;
    public static final int content;
    public static final int cropImageView;
    public static final int crop_image_menu_crop;
    public static final int crop_image_menu_flip;
    public static final int crop_image_menu_flip_horizontally;
    public static final int crop_image_menu_flip_vertically;
    public static final int crop_image_menu_rotate_left;
    public static final int crop_image_menu_rotate_right;
    public static final int cur_userid;
    public static final int dialog_loading_tv_loading;
    /**
     * full_image 0x7f0a0239 is declared before fitCenter 0x7f0a0202, out of both name and value
     * order; both are inline constants.
     */
    public static final int full_image = 0x7f0a0239;
    public static final int fitCenter = 0x7f0a0202;
    public static final int headerRightCountTv;
    public static final int headerRightImage;
    public static final int headerRightText;
    public static final int indicator_container;
    public static final int indicator_one;
    public static final int indicator_two;
    public static final int input_url;
    public static final int input_userid;
    public static final int iv_close;
    public static final int iv_empty;
    public static final int iv_no_network_picture;
    /**
     * iv_cover_course is declared after iv_no_network_picture but assigned between iv_close and
     * iv_empty, matching its value 0x7f0a0307; declaration order here carries no meaning.
     */
    public static final int iv_cover_course;
    public static final int iv_qr;
    public static final int iv_top;
    public static final int lav_toast;
    public static final int layout_course;
    public static final int layout_qr;
    public static final int layout_round;
    public static final int line;
    public static final int ll_buttons;
    public static final int ll_toast_icon_bg;
    public static final int ll_update;
    public static final int loading_anim;
    public static final int loading_text;
    /**
     * Of the four no_data fields only no_data itself, 0x7f0a048b, is inline; no_data_action,
     * no_data_img and no_data_text get 0x7f0a048c, 0x7f0a048e and 0x7f0a0491 in the static block.
     */
    public static final int no_data                 = 0x7f0a048b;
    public static final int no_data_action;
    public static final int no_data_img;
    public static final int no_data_text;
    /**
     * off and on, like onTouch, oval and rectangle, are inline and so are resolved at compile time
     * in any class that names them.
     */
    public static final int off                     = 0x7f0a049e;
    public static final int on                      = 0x7f0a049f;
    public static final int onTouch                 = 0x7f0a04a3;
    public static final int oval                    = 0x7f0a04c2;
    public static final int photo_view;
    public static final int preview_title_back;
    public static final int preview_title_del;
    public static final int preview_title_save;
    public static final int preview_title_text;
    public static final int rectangle               = 0x7f0a051c;
    public static final int root_view;
    public static final int scroll_view;
    public static final int title_container;
    public static final int toast_avatar;
    public static final int toast_desc;
    public static final int toast_title;
    public static final int toolbar;
    public static final int tv_cancel;
    public static final int tv_comment;
    /**
     * tv_course_name 0x7f0a06a2 and tv_wxid 0x7f0a07a5 are the only inline tv_ fields; tv_wx,
     * assigned 0x7f0a07a3, is declared above tv_tips although its value is higher.
     */
    public static final int tv_course_name          = 0x7f0a06a2;
    public static final int tv_empty;
    public static final int tv_no_network_tips;
    public static final int tv_wx;
    public static final int tv_tips;
    public static final int tv_title;
    public static final int tv_update_content;
    public static final int tv_timeline;
    public static final int tv_wxid                 = 0x7f0a07a5;
    /**
     * upload_use_online, user_http and userid_update are blank finals at 0x7f0a07ad, 0x7f0a07b4
     * and 0x7f0a07bf, read from this class whenever code uses them.
     */
    public static final int upload_use_online;
    public static final int user_http;
    public static final int userid_update;
    public static final int view_pager;
    public static final int webview_open_url;

    static {
        // Assigns the 83 blank finals exactly once each, as definite assignment requires; leaving
        // one out or assigning one twice stops compilation. Statements follow rising value order
        // even where declarations do not, e.g. tv_timeline 0x7f0a077a comes before tv_tips
        // 0x7f0a077d.
        CropOverlayView                     = 0x7f0a0004;
        CropProgressBar                     = 0x7f0a0005;
        ImageView_image                     = 0x7f0a0009;
        actionbarAppOnline                  = 0x7f0a004f;
        actionbarButtonBack                 = 0x7f0a0050;
        actionbarTitle                      = 0x7f0a0051;
        ad_one_pic                          = 0x7f0a005b;
        ad_two_pic_first                    = 0x7f0a005c;
        ad_two_pic_second                   = 0x7f0a005d;
        banner                              = 0x7f0a0088;
        base_content                        = 0x7f0a008f;
        base_left_btn                       = 0x7f0a0090;
        base_mid_line                       = 0x7f0a0091;
        base_right_btn                      = 0x7f0a0092;
        base_sec_title                      = 0x7f0a0093;
        base_title                          = 0x7f0a0094;
        btn_close                           = 0x7f0a00b6;
        btn_no_network_refresh              = 0x7f0a00c2;
        btn_save                            = 0x7f0a00cc;
        btn_update                          = 0x7f0a00d8;
        content                             = 0x7f0a013f;
        cropImageView                       = 0x7f0a0179;
        crop_image_menu_crop                = 0x7f0a017a;
        crop_image_menu_flip                = 0x7f0a017b;
        crop_image_menu_flip_horizontally   = 0x7f0a017c;
        crop_image_menu_flip_vertically     = 0x7f0a017d;
        crop_image_menu_rotate_left         = 0x7f0a017e;
        crop_image_menu_rotate_right        = 0x7f0a017f;
        cur_userid                          = 0x7f0a0180;
        dialog_loading_tv_loading           = 0x7f0a019c;
        headerRightCountTv                  = 0x7f0a028b;
        headerRightImage                    = 0x7f0a028c;
        headerRightText                     = 0x7f0a028d;
        indicator_container                 = 0x7f0a02c4;
        indicator_one                       = 0x7f0a02c7;
        indicator_two                       = 0x7f0a02c8;
        input_url                           = 0x7f0a02ce;
        input_userid                        = 0x7f0a02cf;
        iv_close                            = 0x7f0a02ff;
        iv_cover_course                     = 0x7f0a0307;
        iv_empty                            = 0x7f0a030d;
        iv_no_network_picture               = 0x7f0a0329;
        iv_qr                               = 0x7f0a0337;
        iv_top                              = 0x7f0a0352;
        lav_toast                           = 0x7f0a0365;
        layout_course                       = 0x7f0a0371;
        layout_qr                           = 0x7f0a0387;
        layout_round                        = 0x7f0a038c;
        line                                = 0x7f0a03a0;
        ll_buttons                          = 0x7f0a03b7;
        ll_toast_icon_bg                    = 0x7f0a03ca;
        ll_update                           = 0x7f0a03cb;
        loading_anim                        = 0x7f0a03cf;
        loading_text                        = 0x7f0a03d0;
        no_data_action                      = 0x7f0a048c;
        no_data_img                         = 0x7f0a048e;
        no_data_text                        = 0x7f0a0491;
        photo_view                          = 0x7f0a04dc;
        preview_title_back                  = 0x7f0a04f1;
        preview_title_del                   = 0x7f0a04f2;
        preview_title_save                  = 0x7f0a04f3;
        preview_title_text                  = 0x7f0a04f4;
        root_view                           = 0x7f0a0545;
        scroll_view                         = 0x7f0a056b;
        title_container                     = 0x7f0a0631;
        toast_avatar                        = 0x7f0a0633;
        toast_desc                          = 0x7f0a0634;
        toast_title                         = 0x7f0a0635;
        toolbar                             = 0x7f0a063b;
        tv_cancel                           = 0x7f0a067c;
        tv_comment                          = 0x7f0a0687;
        tv_empty                            = 0x7f0a06b5;
        tv_no_network_tips                  = 0x7f0a06fa;
        tv_timeline                         = 0x7f0a077a;
        tv_tips                             = 0x7f0a077d;
        tv_title                            = 0x7f0a0780;
        tv_update_content                   = 0x7f0a0793;
        tv_wx                               = 0x7f0a07a3;
        upload_use_online                   = 0x7f0a07ad;
        user_http                           = 0x7f0a07b4;
        userid_update                       = 0x7f0a07bf;
        view_pager                          = 0x7f0a07e4;
        // Highest value in the class, 0x7f0a0811; after this the class is initialised and every
        // field is fixed.
        webview_open_url                    = 0x7f0a0811;
    }
}
