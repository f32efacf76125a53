/*
 * Runs each block on a newly started BlockThread without waiting.
 */
package thread

object Launcher {
    @JvmStatic
    fun launch(block: () -> Unit) {
        BlockThread(block).start()
    }
}
