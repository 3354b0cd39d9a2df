package cache

import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.lang.reflect.Type

/**
 * Any value, kept as its Gson JSON text; [type] keeps the generic type for reading it back.
 * Text that no longer reads as [type] gives the default.
 */
open class TypedCache<T>(key: String, store: MMKV, private val type: Type) :
    MMKVCache<T?>(key, store, null) {

    override fun read(defaultValue: T?): T? = try {
        gson.fromJson<T>(store.decodeString(key, null), type) ?: defaultValue
    } catch (e: Exception) {
        defaultValue
    }

    override fun write(value: T?) {
        if (value == null) remove() else store.encode(key, gson.toJson(value, type))
    }

    fun save(value: T?) = put(value)

    fun load(): T? = get()

    private companion object {
        val gson = Gson()
    }
}
