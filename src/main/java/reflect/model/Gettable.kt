/*
 * A property read without a receiver: the object itself, its getter and get() all yield the
 * current value. delegate is typed Any? and may be null.
 */
package reflect.model

interface Gettable<V> : PropertyInfo<V>, () -> V {
    interface GetterAccessor<V>: PropertyInfo.Accessor<V>, () -> V {
    }
    val getter : GetterAccessor<V>
    fun get():V
    val delegate: Any?
}
