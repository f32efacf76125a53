/*
 * Creates an all-null array typed as Array<E> and rejects a negative capacity. Also clears the
 * half-open range from start to end, which does nothing when start >= end.
 */
package core.arrays

@Suppress("UNCHECKED_CAST")
fun <E> newNullArray(capacity: Int): Array<E> {
    require(capacity >= 0) { "capacity must be non-negative." }
    return arrayOfNulls<Any>(capacity) as Array<E>
}

fun clearRange(start: Int, end: Int, array: Array<Any?>) {
    for (i in start..<end) {
        array[i] = null
    }
}
