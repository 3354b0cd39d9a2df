package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zenvetia.calligraphy.base.AppContextHolder

/**
 * Puts plain text on the system clipboard; a null text is copied as "".
 */
object ClipboardUtils {

    @JvmStatic
    fun copyText(text: String?) {
        val manager = AppContextHolder.getApplication()
            .getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        manager.setPrimaryClip(ClipData.newPlainText("", text ?: ""))
    }

    @JvmStatic
    fun copyToClipboard(text: String?) = copyText(text)
}
