package cache

import com.tencent.mmkv.MMKV

/**
 * An Int value, mostly an id (user, site, brand), hence its other name [id].
 */
open class UserInfo(key: String, store: MMKV, defaultValue: Int = 0) :
    MMKVCache<Int>(key, store, defaultValue) {

    override fun read(defaultValue: Int): Int = store.decodeInt(key, defaultValue)

    override fun write(value: Int) {
        store.encode(key, value)
    }

    var id: Int
        get() = get()
        set(value) = put(value)

    fun getInt(defaultValue: Int): Int = get(defaultValue)
}
