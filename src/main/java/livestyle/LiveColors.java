package livestyle;

import com.zenvetia.applogic.R;

/**
 * Colour resource ids of the live screens.
 */
public final class LiveColors {
    public static final int live_reserve_text_color = R.color.live_reserve_text_color;

    private LiveColors() {
    }
}
