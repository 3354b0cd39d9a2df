/*
 * Static helpers for layout, device reporting and input checks. Dimension and debug helpers fall
 * back to the application from AppContextHolder when the context is null, and several names are
 * aliases forwarding to one implementation. Text checks use precompiled regexes and return false
 * on null. readPictureDegree gives the angle that rotateBitmap applies, and compressBitmap shrinks
 * until a JPEG probe fits.
 */
package com.zenvetia.calligraphy.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.Matrix
import android.os.Build
import android.util.TypedValue
import androidx.exifinterface.media.ExifInterface
import com.zenvetia.calligraphy.base.AppContextHolder
import java.io.ByteArrayOutputStream
import java.util.Locale

/**
 * 设备与输入相关的工具: unit conversion, device and app facts, phone number and text checks,
 * picture rotation and size.
 */
object PhoneUtils {

    /**
     * Compiled once and reused by every check. MOBILE and NICKNAME must match the whole string,
     * while SPECIAL_CHARS needs only one matching character anywhere.
     */
    private val MOBILE = Regex("^1[3-9]\\d{9}$")
    private val SPECIAL_CHARS = Regex("[`~!@#$%^&*()+=|{}':;,\\[\\].<>/?\\\\￥…（）—【】‘；：”“’。，、？《》]")
    private val NICKNAME = Regex("^[\\u4e00-\\u9fa5A-Za-z0-9_]+$")

    /**
     * Density comes from the given context's resources, or else the application's, so the
     * null-context helpers still convert.
     */
    private fun metrics(context: Context?) =
        (context ?: AppContextHolder.getApplication()).resources.displayMetrics

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context))

    @JvmStatic
    fun dipToPixel(context: Context?, dp: Float): Float = dpToPx(context, dp)

    @JvmStatic
    fun fromDpToPx(context: Context?, dp: Float): Float = dpToPx(context, dp)

    @JvmStatic
    fun dp2px(context: Context?, dp: Float): Float = dpToPx(context, dp)

    /**
     * Truncates toward zero: at density 2.75, 3 dp gives 8.25 and returns 8.
     */
    @JvmStatic
    fun dp2px(context: Context?, dp: Int): Int = dpToPx(context, dp.toFloat()).toInt()

    @JvmStatic
    fun sp2px(context: Context?, sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context))

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = metrics(context).widthPixels

    @JvmStatic
    fun getOsType(): String = "android"

    @JvmStatic
    fun getOsVersion(): String = Build.VERSION.RELEASE ?: ""

    @JvmStatic
    fun getLanguage(): String = Locale.getDefault().language

    @JvmStatic
    fun getVendor(): String = Build.MANUFACTURER ?: ""

    @JvmStatic
    fun getModel(): String = Build.MODEL ?: ""

    /**
     * The app's version name, e.g. "1.0.0"; "" when the package cannot be read.
     */
    @JvmStatic
    fun getAppVersion(): String = getVersionName()

    @JvmStatic
    fun getVersionName(): String {
        val app = AppContextHolder.getApplication()
        return try {
            // Flags 0 asks only for basic package info; a missing package or any other failure
            // yields an empty string.
            app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Where the statistics come from: the app's package.
     */
    @JvmStatic
    fun getAppSource(context: Context): String = context.packageName

    @JvmStatic
    fun isDebugMode(context: Context?): Boolean {
        val info = (context ?: AppContextHolder.getApplication()).applicationInfo
        return info.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0
    }

    @JvmStatic
    fun isDebugBuild(context: Context?): Boolean = isDebugMode(context)

    /**
     * A mainland mobile number: 11 digits starting 13 to 19, e.g. "13800138000".
     */
    @JvmStatic
    fun isValidPhone(phone: String?): Boolean = phone != null && MOBILE.matches(phone)

    @JvmStatic
    fun isPhoneNumber(phone: String?): Boolean = isValidPhone(phone)

    @JvmStatic
    fun isMobileNumber(phone: String?): Boolean = isValidPhone(phone)

    @JvmStatic
    fun containsSpecialChars(text: String?): Boolean = text != null && SPECIAL_CHARS.containsMatchIn(text)

    /**
     * Chinese characters, letters, digits and underscores only.
     */
    @JvmStatic
    fun isValidNickname(nickname: String?): Boolean = nickname != null && NICKNAME.matches(nickname)

    /**
     * The clockwise rotation recorded in the picture's EXIF data: 0, 90, 180 or 270.
     */
    @JvmStatic
    fun readPictureDegree(path: String?): Int {
        if (path == null) return 0
        // A missing orientation tag reads as normal; mirrored or transposed orientations also fall
        // to the 0 branch, as do a null path and unreadable EXIF.
        return try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90
                ExifInterface.ORIENTATION_ROTATE_180 -> 180
                ExifInterface.ORIENTATION_ROTATE_270 -> 270
                else -> 0
            }
        } catch (e: Exception) {
            0
        }
    }

    @JvmStatic
    fun rotateBitmap(degree: Int, bitmap: Bitmap?): Bitmap? {
        // Returns the same instance when there is nothing to do, otherwise a new bitmap; the input
        // is not recycled here.
        if (bitmap == null || degree == 0) return bitmap
        val matrix = Matrix()
        matrix.postRotate(degree.toFloat())
        // Filtering smooths the rotated pixels; for 90 or 270 the new bitmap's width and height
        // swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    /**
     * Scales the bitmap down until it fits in maxBytes as a JPEG (WeChat's thumbnail limit).
     */
    @JvmStatic
    fun compressBitmap(bitmap: Bitmap, maxBytes: Int): Bitmap {
        var result = bitmap
        // Each pass re-encodes the current bitmap just to measure it. The 1-pixel guard ends the
        // loop even if the limit is never met.
        while (jpegSize(result) > maxBytes && result.width > 1 && result.height > 1) {
            // Each pass keeps 80% of each side, about 64% of the pixels, with integer division
            // rounding down: 1000x800 becomes 800x640, then 640x512.
            result = Bitmap.createScaledBitmap(result, result.width * 4 / 5, result.height * 4 / 5, true)
        }
        return result
    }

    private fun jpegSize(bitmap: Bitmap): Int {
        val out = ByteArrayOutputStream()
        // Quality 85 is used only for measuring. The returned bitmap is not encoded, so a caller
        // encoding at another quality may get a different size.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
        return out.size()
    }
}
