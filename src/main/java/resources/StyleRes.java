package resources;

/**
 * Style resource ids.
 */
public final class StyleRes {
    public static final int videoDialogPortraitTheme = 0x7f130459;
}
