package callback

/** Takes one item: a frame from a queue, or a packet to write. */
fun interface Callback2<T> {
    fun handle(item: T)
}
