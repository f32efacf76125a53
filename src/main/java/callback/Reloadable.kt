package callback

/**
 * A page that can run its query again.
 */
interface Reloadable {
    fun reloadWeight()
}
