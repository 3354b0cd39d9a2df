package images;

/**
 * Image resource ids.
 */
public final class ImageRes {
    public static final int wallet_arrow_icon = 0x7f0803e3;
}
