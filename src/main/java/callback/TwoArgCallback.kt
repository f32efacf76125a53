package callback

/**
 * A two-argument callback of the watch link, taken wherever a (Any?, Any?) -> Any? is.
 */
interface TwoArgCallback : (Any?, Any?) -> Any?
