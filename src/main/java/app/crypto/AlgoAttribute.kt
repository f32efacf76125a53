/*
 * Pairs an algorithm name with a size as an immutable value with structural equality.
 */
package app.crypto

data class AlgoAttribute(
    val algo: String,
    val size: Int
) {
    override fun toString(): String = "AlgoAttibute(algo=$algo, size=$size)"
}
