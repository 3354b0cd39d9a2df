/*
 * Caller-keyed value access to its own multi-process MMKV store, "CacheInfo". This store is
 * separate from those in AppInfoCache, UserCache and DeviceCache, so UserCache.logout leaves it
 * untouched. Every call builds a short-lived typed wrapper around the given key on that one store.
 */
package app.storage

import com.tencent.mmkv.MMKV
import prefs.BooleanCache
import prefs.LongCache
import cache.StringCache
import cache.UserInfo

/*
 *       缓存
 */
object SimpleCache {

    private val store: MMKV = MMKV.mmkvWithID(
        "CacheInfo", 2, "CacheInfo"
    )!!

    fun remove(key: String) {
        store.removeValueForKey(key)
    }

    /**
     * UserInfo serves as the Int-typed wrapper here. This object has no matching putInt.
     */
    fun getInt(key: String, defaultValue: Int): Int {
        return UserInfo(key,store).get(defaultValue)
    }

    fun getLong(key: String, defaultValue: Long): Long {
        return LongCache(key,store).get(defaultValue)
    }

    fun getString(key: String, defaultValue: String): String {
        return StringCache(key,store).get(defaultValue)
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return BooleanCache(key,store).get(defaultValue)
    }

    fun putLong(key: String, value: Long) {
        LongCache(key,store).put(value)
    }

    fun putString(key: String, value: String) {
        StringCache(key,store).put(value)
    }

    fun putBoolean(key: String, value: Boolean) {
        BooleanCache(key,store).put(value)
    }

    val instance get() = this
}
