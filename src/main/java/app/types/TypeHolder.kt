/*
 * Empty class carrying only a covariant type parameter; it holds no values.
 */
package app.types

class TypeHolder<out T> {
}
