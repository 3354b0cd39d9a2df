/*
 * Holds ten int ids for colors as public static final constants, declared in name order with
 * values rising alongside.
 */
package app.res3;

/**
 * 颜色资源 (Color)
 */
public final class ColorRes {

    public static final int _141414 = 2131099648;

    public static final int _bcbcbc = 2131099649;

    public static final int _db3438 = 2131099650;

    /**
     * The three ranking colors sit one apart, so live_ranking_color_1 plus 2 gives
     * live_ranking_color_3.
     */
    public static final int live_ranking_color_1 = 2131100459;

    public static final int live_ranking_color_2 = 2131100460;

    public static final int live_ranking_color_3 = 2131100461;

    public static final int live_recharge_money_text_color = 2131100462;

    public static final int live_reserve_text_color = 2131100463;

    public static final int live_reserve_text_color_1 = 2131100464;

    public static final int srecommend_item_status = 2131101004;
}
