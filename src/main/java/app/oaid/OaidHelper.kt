package app.oaid

/**
 * The device's OAID, the advertising id a vendor's MSA service hands out. No such service runs on
 * this device, so there is none and it reads as "".
 */
object OaidHelper {
    @JvmStatic
    fun getOaid(): String = ""
}
