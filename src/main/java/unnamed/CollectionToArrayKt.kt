/*
 * Copies a collection's elements into an array in the manner of Collection.toArray, using
 * collection.size as the starting length but letting the iterator decide the real count. Both
 * overloads share one fill loop: when the array is full and more elements remain, it grows by
 * about half; when the iterator ends early, the result is trimmed.
 */
package unnamed

import java.util.Arrays

@JvmField
val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

public fun toArray(collection: Collection<*>): Array<Any?> {
    val thisSize = collection.size
    if (thisSize != 0) {
        val iterator = collection.iterator()
        if (iterator.hasNext()) {
            var result = arrayOfNulls<Any>(thisSize)
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) return result
                    // grow by about half, capped just below Int.MAX_VALUE
                    var newSize = (i * 3 + 1) ushr 1
                    // For example, i = 4 gives newSize 6; for very large i the product overflows,
                    // newSize drops to i or below, and the size is pinned at Int.MAX_VALUE - 2.
                    if (newSize <= i) {
                        if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                        newSize = Int.MAX_VALUE - 2
                    }
                    result = Arrays.copyOf(result, newSize)
                } else if (!iterator.hasNext()) {
                    return Arrays.copyOf(result, i)
                }
            }
        }
    }
    // Empty collections get the shared zero-length array.
    return EMPTY_ARRAY
}

@Suppress("UNCHECKED_CAST")
public fun toArray(collection: Collection<*>, array: Array<Any?>?): Array<Any?> {
    if (array == null) throw NullPointerException()
    val thisSize = collection.size
    if (thisSize == 0) {
        // Even with nothing to copy, a null is written at index 0 of the caller's array.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = collection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    var result: Array<Any?> = if (thisSize <= array.size) {
        array
    } else {
        // Too small: a new array with the caller's array component type, sized to the collection.
        java.lang.reflect.Array.newInstance(array.javaClass.componentType, thisSize) as Array<Any?>
    }
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // grow by about half, capped just below Int.MAX_VALUE
            var newSize = (i * 3 + 1) ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            if (result === array) {
                // mark the end of the elements in the caller's array
                array[i] = null
                return array
            }
            return Arrays.copyOf(result, i)
        }
    }
}
