/*
 * Steps char codes from start by step, ending once the endInclusive code is returned.
 */
package app.range

private class CharRangeIterator(start: Char, endInclusive: Char, private val step: Int) : CharIterator() {
    private val last: Int = endInclusive.code

    private var hasMore: Boolean = if (step > 0) start <= endInclusive else start >= endInclusive

    private var next = if (hasMore) start.code else last

    override fun hasNext(): Boolean = hasMore

    override fun nextChar(): Char {
        val value = next
        // 'a'..'c' with step 1 yields a, b, c; an empty range starts at last with hasMore false,
        // so nextChar throws at once.
        if (value == last) {
            if (!hasMore) throw NoSuchElementException()
            hasMore = false
        }
        else {
            next += step
        }
        return value.toChar()
    }
}
