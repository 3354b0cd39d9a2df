package app.resources;

/**
 * Raw resource ids (Lottie animations).
 */
public final class RawRes {
    public static final int json_complete = 0x7f110000;
    public static final int json_warning = 0x7f110003;
}
