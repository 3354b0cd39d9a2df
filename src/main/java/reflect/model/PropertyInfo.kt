/*
 * Adds lateinit and const flags to Callable. Its nested Accessor, a FunctionMember returning V, is
 * the base for the getter types in Gettable and ReceiverProperty.
 */
package reflect.model

interface PropertyInfo<V>: Callable<V> {

    val isLateinit: Boolean
    val isConst: Boolean

    interface Accessor<V>: FunctionMember<V> {

    }

}
