/*
 * Wraps a possibly null value in a data class, compared by value.
 */
package app.optional

data class Optional<T>(
    val value: T?
)
