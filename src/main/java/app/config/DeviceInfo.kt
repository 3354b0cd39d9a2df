package app.config

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

/**
 * Device identifiers read from the system.
 */
object DeviceInfo {

    /**
     * The IMEI, or [defaultValue] where the system withholds it (no phone, or no permission as
     * on every Android 10+ device for apps).
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    @JvmStatic
    fun getImei(context: Context, defaultValue: String): String = try {
        val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        manager?.imei ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }
}
