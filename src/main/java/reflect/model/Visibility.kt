/*
 * Lists the four visibility levels a Callable can report. ordinal and compareTo follow declaration
 * order, so reordering the constants changes both.
 */
package reflect.model

enum class Visibility {
    PUBLIC,

    PROTECTED,

    INTERNAL,

    PRIVATE
}
