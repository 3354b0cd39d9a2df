/*
 * Describes a callable member in a small reflection model: its name, parameters, return type as a
 * kotlin.reflect KType, type parameters, visibility and modifier flags. It can be invoked either
 * positionally through call or with a map through callBy.
 */
package reflect.model

import kotlin.reflect.KType

interface Callable<R> : Annotated {
    val name: String
    val parameters: List<Any>
    val returnType: KType
    val typeParameters: List<Any>
    /**
     * Nullable, so an implementation may report no visibility at all.
     */
    val visibility: Visibility?
    val isFinal: Boolean
    val isOpen: Boolean
    val isAbstract: Boolean
    val isSuspend: Boolean
    fun call(vararg args: Any?): R
    fun callBy(args: Map<Any, Any?>): R
}
