/*
 * Marker interface with no members over a Comparable type parameter.
 */
package app.range

interface OpenEndRange<T : Comparable<T>> {

}
