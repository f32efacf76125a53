/*
 * Generic marker interface with no members, parameterized by T.
 */
package core.annotations

interface TypeMarker<T>
