/*
 * Holds five int ids for animations as compile-time constants, which javac copies into each class
 * that reads them.
 */
package app.res3;

/**
 * 动画资源 (Animation)
 */
public final class AnimRes {

    public static final int anim_in = 2130771980;

    public static final int anim_out = 2130771981;

    public static final int video_gift_count_out = 2130772018;

    public static final int video_gift_in = 2130772019;

    public static final int video_gift_out = 2130772020;
}
