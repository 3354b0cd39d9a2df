/*
 * Keeps a String under the key in MMKV; a null decode falls back to the default.
 */
package cache

import com.tencent.mmkv.MMKV

open class StringCache(key: String, store: MMKV, defaultValue: String = "") :
    MMKVCache<String>(key, store, defaultValue) {

    override fun read(defaultValue: String): String = store.decodeString(key, defaultValue) ?: defaultValue

    override fun write(value: String) {
        store.encode(key, value)
    }
}
