/*
 * Extends TypeReader with the same two type parameters and adds no members.
 */
package app.api.types

interface ExtendedTypeReader<T, V> : TypeReader<T, V>
