/*
 * Combines Member and Annotated with a label() method that returns a String for the element.
 */
package reflect.model

interface Named<T> : Member, Annotated {
    fun label(): String
}
