/*
 * Closed character range with step 1 whose equality treats every empty range as equal.
 */
package app.range

class CharRange(
    val start: Char,
    val endInclusive: Char
) : CharProgression(start, endInclusive, 1), ClosedRange<Char>, OpenEndRange<Char> {
    /**
     * All empty ranges are equal, so 'z'..'a' equals 'c'..'b', and hashCode returns -1 for each of
     * them to match.
     */
    override fun equals(other: Any?): Boolean = other is CharRange && (start > endInclusive && other.start > other.endInclusive || start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int = if (start > endInclusive) -1 else (31 * start.code + endInclusive.code)

    override fun toString(): String = "$start..$endInclusive"

    companion object {
        const val ZERO = 0
    }
}
