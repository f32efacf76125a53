/*
 * Sealed, memberless subtype of ClosedRange; implementations must share its module and package.
 */
package app.range

sealed interface SealedRange<T : Comparable<T>> : ClosedRange<T> {

}
