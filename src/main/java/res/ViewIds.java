package res;

/**
 * View resource ids.
 */
public final class ViewIds {
    public static final int actionbarButtonBack = 0x7f0a0050;
}
