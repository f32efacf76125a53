/*
 * Generic interface with two type parameters and no members.
 */
package app.api.types

interface TypeReader<T, V>
