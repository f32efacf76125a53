/*
 * Compares two values by a series of key selectors, stopping at the first one that tells them
 * apart.
 */
package app.util.range

import java.util.Comparator

internal class SelectorComparator(private val selectors: Array<out (Any?) -> Any?>) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        // Selectors apply in array order; a full tie, or an empty array, yields 0.
        for (selector in selectors) {
            val v1 = selector.invoke(a) as Comparable<*>?
            val v2 = selector.invoke(b) as Comparable<*>?
            val result = IntCompareUtil.compare(v1, v2)
            if (result != 0) return result
        }
        return 0
    }
}
