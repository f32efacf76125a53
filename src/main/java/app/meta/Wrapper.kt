/*
 * Generic interface with one unconstrained type parameter and no members.
 */
package app.meta

interface Wrapper<T>
