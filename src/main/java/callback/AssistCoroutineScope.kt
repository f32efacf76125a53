package callback

/** Writes one packet of the assist channel; false when it could not be written. */
fun interface AssistCoroutineScope<T> {
    fun send(item: T): Boolean
}
