package callback

/**
 * A one-argument callback of the watch link, taken wherever a (Any?) -> Unit is.
 */
interface OneArgCallback : (Any?) -> Unit
