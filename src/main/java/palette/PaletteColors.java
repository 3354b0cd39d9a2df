package palette;

import com.zenvetia.applogic.R;

/**
 * Colour resource ids of the neutral palette (live preview rows).
 */
public final class PaletteColors {
    public static final int color_value_333333 = R.color.color_value_333333;
    public static final int color_value_dbdbdb = R.color.color_value_dbdbdb;
    public static final int color_value_fafafa = R.color.color_value_fafafa;

    private PaletteColors() {
    }
}
