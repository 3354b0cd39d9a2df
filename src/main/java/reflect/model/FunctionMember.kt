/*
 * Extends Callable with function modifier flags and with Kotlin's Function<R>, so an
 * implementation is itself a function type returning R.
 */
package reflect.model

interface FunctionMember<R> : Callable<R>, Function<R> {
    override val isSuspend: Boolean
    val isOperator: Boolean
    val isInfix: Boolean
    val isInline: Boolean
    val isExternal: Boolean
}
