/*
 * Walks an array by index; past the end, next throws NoSuchElementException carrying the bounds
 * error's message.
 */
package kotlin.jvm.internal

internal class a_2<T>(array: Array<T>) : Iterator<T> {
    private val a: Array<T> = array
    private var b = 0

    override fun hasNext(): Boolean {
        return b < a.size
    }

    override fun next(): T {
        try {
            return a[b++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the post-increment so the index stays at the array size after a failed call.
            b--
            throw NoSuchElementException(e.message)
        }
    }
}
