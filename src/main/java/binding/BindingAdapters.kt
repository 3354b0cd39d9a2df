package binding

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

/**
 * The view setters the data-binding classes call.
 */
object BindingAdapters {

    /**
     * Shown when visible, else GONE.
     */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /**
     * GONE when gone, else shown.
     */
    @JvmStatic
    fun setGone(view: View, gone: Boolean) {
        view.visibility = if (gone) View.GONE else View.VISIBLE
    }

    /**
     * A chosen tab: selected state and bold text; otherwise plain.
     */
    @JvmStatic
    fun setSelectedStyle(view: TextView, selected: Boolean) {
        view.isSelected = selected
        view.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }
}
