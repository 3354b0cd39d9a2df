/*
 * MMKVCache for a Boolean: decodeBool reads the key, returning the given default when absent;
 * encode stores it.
 */
package prefs

import cache.MMKVCache
import com.tencent.mmkv.MMKV

open class BooleanCache(key: String, store: MMKV, defaultValue: Boolean = false) :
    MMKVCache<Boolean>(key, store, defaultValue) {

    override fun read(defaultValue: Boolean): Boolean = store.decodeBool(key, defaultValue)

    override fun write(value: Boolean) {
        store.encode(key, value)
    }
}
