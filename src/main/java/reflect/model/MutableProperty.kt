/*
 * Adds a setter to a readable property. The setter is both a function from V to Unit and a
 * UnitFunction, so it also carries the function modifier flags.
 */
package reflect.model

interface MutableProperty<V>: Gettable<V>, PropertyInfo<V> {
    interface Setter<V>: UnitFunction<V>, Function1<V, Unit> {
    }
    val setter : Setter<V>
}
