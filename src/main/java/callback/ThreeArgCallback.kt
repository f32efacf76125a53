package callback

/**
 * A three-argument callback of the watch link, taken wherever a (Any?, Any?, Any?) -> Any? is.
 */
interface ThreeArgCallback : (Any?, Any?, Any?) -> Any?
