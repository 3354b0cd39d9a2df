/*
 * Extends Function with an arity value that implementers must supply.
 */
package kotlin.jvm.internal

interface i_2<out R> : Function<R> {
    val arity: Int
}
