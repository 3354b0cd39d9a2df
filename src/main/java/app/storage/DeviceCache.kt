/*
 * Generic key-value access to a separate MMKV store opened in multi-process mode (mode 2), with
 * keys chosen by the caller rather than declared as fields. Primitive values go through a fresh
 * LongCache or StringCache built per call. Objects are stored either with MMKV's Parcelable
 * encoding or as a JSON string.
 */
package app.storage

import android.os.Parcelable
import com.tencent.mmkv.MMKV
import prefs.LongCache
import cache.StringCache
import util.JsonUtils

/*** 设备缓存
 */
object DeviceCache {
    private val store: MMKV = MMKV.mmkvWithID(
        "DeviceCacheInfoWithUser", 2, "DeviceCacheInfoWithUser"
    )!!

    /**
     * Called by UserCache.logout, so everything in this store is dropped on logout.
     */
    fun clearAll() {
        store.clearAll()
    }

    fun remove(key: String) {
        store.removeValueForKey(key)
    }

    /**
     * Each call builds a new wrapper on the same store, so no value is held in memory between
     * calls.
     */
    fun getLong(key: String, defaultValue: Long): Long {
        return LongCache(key,store).get(defaultValue)
    }

    /**
     * A key must be read with the same kind of class it was written with. Parcelable classes are
     * decoded as parcels and every other class from a JSON string. A missing or blank string
     * yields null.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getObject(key: String, classItem: Class<T>): T? {
        if (Parcelable::class.java.isAssignableFrom(classItem)) {
            return store.decodeParcelable(key, classItem as Class<Parcelable>) as T?
        } else {
            val text = store.decodeString(key, null)
            if (!text.isNullOrBlank()) {
                return JsonUtils.fromJson(text, classItem)
            }
        }
        return null
    }


    fun getString(key: String, defaultValue: String): String {
        return StringCache(key,store).get(defaultValue)
    }

    fun putLong(key: String, value: Long) {
        LongCache(key,store).put(value)
    }

    fun putString(key: String, value: String) {
        StringCache(key,store).put(value);
    }

    /**
     * Returns MMKV's encode result. Non-Parcelable items are turned into JSON first, which
     * getObject later parses with the class it is given.
     */
    fun putObject(key: String, item: Any): Boolean {
        return if (item is Parcelable) {
            store.encode(key, item);
        } else {
            store.encode(key, JsonUtils.toJson(item))
        }
    }
}
