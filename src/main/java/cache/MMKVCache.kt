package cache

import com.tencent.mmkv.MMKV

/**
 * One value kept under [key] in an MMKV store, read and written through under several names.
 * [defaultValue] is what get() gives while nothing is stored.
 */
abstract class MMKVCache<T>(val key: String, protected val store: MMKV, private val defaultValue: T) {

    protected abstract fun read(defaultValue: T): T

    protected abstract fun write(value: T)

    open fun get(): T = get(defaultValue)

    open operator fun get(defaultValue: T): T = if (store.containsKey(key)) read(defaultValue) else defaultValue

    open fun put(value: T) = write(value)

    fun set(value: T) = put(value)

    @get:JvmName("readValue")
    @set:JvmName("writeValue")
    var value: T
        get() = get()
        set(value) = put(value)

    fun getValue(): T = get()

    fun setValue(value: T) = put(value)

    fun getNotNullValue(): T = get()

    fun remove() = store.removeValueForKey(key)

    /** Callers also reach the cache as `Holder.name()`. */
    operator fun invoke() = this
}
