/*
 * Copies a collection's elements into an array, trusting size only as a first guess: extra
 * elements grow the array and too few trim it. a returns a new Object array, or the shared empty
 * array when nothing is there; b fills the caller's array when it is big enough and otherwise
 * builds one of the same component type.
 */
@file:JvmName("f_2")

package kotlin.jvm.internal

private val a: Array<Any?> = arrayOf()

fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return a
    var result = arrayOfNulls<Any>(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by about half, capped near the largest array size
            var newSize = (index * 3 + 1) ushr 1
            // When growth gives no gain, jump to the cap; if already there, there is no room left.
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // The iterator ended early, so trim the unused tail, e.g. size 5 but 3 elements gives
            // length 3.
            return result.copyOf(index)
        }
    }
}

fun b(collection: Collection<*>, a: Array<Any?>?): Array<Any?> {
    if (a == null) throw NullPointerException()
    var result: Array<Any?> = a
    val size = collection.size
    // An empty collection returns the caller's array with a null in slot 0 to mark the end.
    if (size == 0) {
        if (result.isNotEmpty()) {
            result[0] = null
        }
        return result
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (result.isNotEmpty()) {
            result[0] = null
        }
        return result
    }
    if (size > result.size) {
        @Suppress("UNCHECKED_CAST")
        result = java.lang.reflect.Array.newInstance(a.javaClass.componentType, size) as Array<Any?>
    }
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by about half, capped near the largest array size
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = result.copyOf(newSize)
        } else if (!iterator.hasNext()) {
            // A new array is trimmed to fit; the caller's own array is returned with a null after
            // the last element, e.g. length 5 and 2 elements puts null at index 2 and leaves 3 and
            // 4 untouched.
            if (result !== a) {
                return result.copyOf(index)
            }
            result[index] = null
            return result
        }
    }
}
