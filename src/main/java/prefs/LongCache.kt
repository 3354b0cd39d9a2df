/*
 * MMKVCache for a Long: decodeLong reads the key, falling back to the given default; encode stores
 * it.
 */
package prefs

import cache.MMKVCache
import com.tencent.mmkv.MMKV

open class LongCache(key: String, store: MMKV, defaultValue: Long = 0L) :
    MMKVCache<Long>(key, store, defaultValue) {

    override fun read(defaultValue: Long): Long = store.decodeLong(key, defaultValue)

    override fun write(value: Long) {
        store.encode(key, value)
    }
}
