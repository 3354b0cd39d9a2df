/*
 * A property read through a receiver, joining ReceiverProperty's receiver-based get with
 * PropertyInfo's flags and adding nothing of its own.
 */
package reflect.model

interface ExtensionProperty<T, V> : ReceiverProperty<T, V>, PropertyInfo<V>
