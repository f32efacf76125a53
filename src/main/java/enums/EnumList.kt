/*
 * A List of one enum type's constants that adds no members.
 */
package enums

interface EnumList<E : Enum<E>> : List<E>
