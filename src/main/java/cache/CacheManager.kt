package cache

import java.util.concurrent.ConcurrentHashMap

/**
 * Values the app keeps for the rest of the process (the site of an IM group, the web page's
 * WeChat-auth callback ...), by key. A null value removes the key.
 */
class CacheManager private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    fun put(key: String, value: Any?) {
        if (value == null) values.remove(key) else values[key] = value
    }

    fun putString(key: String, value: String?) = put(key, value)

    companion object {
        private val instance = CacheManager()

        @JvmStatic
        fun getInstance(): CacheManager = instance
    }
}
