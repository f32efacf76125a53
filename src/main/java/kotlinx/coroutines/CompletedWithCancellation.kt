/*
 * Gives the completed-result holder value semantics: two instances are equal when both result and
 * onCancellation are equal, and hashCode and toString are built from the same pair.
 */
package kotlinx.coroutines

/**
 * Result of a completed coroutine together with the handler to invoke on its cancellation.
 */
@PublishedApi
internal class CompletedWithCancellation(
    @JvmField val onCancellation: (cause: Throwable) -> Unit,
    @JvmField val result: Any?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompletedWithCancellation) return false
        if (result != other.result) return false
        if (onCancellation != other.onCancellation) return false
        return true
    }

    /**
     * A null result contributes 0, and its hash is multiplied by 31 before the handler's hash is
     * added, so equal instances always hash alike.
     */
    override fun hashCode(): Int {
        var result1 = result?.hashCode() ?: 0
        result1 = 31 * result1 + onCancellation.hashCode()
        return result1
    }

    override fun toString(): String {
        return "CompletedWithCancellation(result=$result, onCancellation=$onCancellation)"
    }
}
