/*
 * Adapts a two-argument function to take a single Pair, passing its first and second values; any
 * non-Pair argument fails the cast.
 */
package adapter

class PairArgAdapter(
    private val function: (Any?, Any?) -> Any?
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val pair = p1 as Pair<*, *>
        return function.invoke(pair.first, pair.second)
    }
}
