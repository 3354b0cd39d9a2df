/*
 * A FunctionMember whose call result is Unit; MutableProperty's setter builds on it.
 */
package reflect.model

interface UnitFunction<V> : FunctionMember<Unit>
