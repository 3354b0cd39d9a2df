package announcement

import android.content.Context
import android.widget.Toast

/**
 * Shows the backend's announcement (AccountInfoViewModel.announcement) as a toast; an empty one
 * shows nothing.
 */
object AnnouncementHelper {
    fun showAnnouncementToast(text: String?, context: Context, long: Boolean) {
        if (text.isNullOrEmpty()) return
        Toast.makeText(context, text, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }
}
