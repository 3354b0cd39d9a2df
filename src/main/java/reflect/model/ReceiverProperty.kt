/*
 * A property that needs a receiver T to be read: get and getter both map a receiver to V, and
 * getDelegate takes the receiver whose delegate is wanted.
 */
package reflect.model

interface ReceiverProperty<T, V> : PropertyInfo<V>, Function1<T, V> {
    interface ReceiverAccessor<T, V>: PropertyInfo.Accessor<V>, Function1<T, V>{
    }

    val getter : ReceiverAccessor<T, V>
    fun get(receiver:T):V
    fun getDelegate(receiver:T): Any?
}
