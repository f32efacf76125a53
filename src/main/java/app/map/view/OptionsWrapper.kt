package app.map.view

/**
 * Holds a map SDK's own options object (such as its marker options) for the adapter that adds it.
 */
open class OptionsWrapper(val options: Any)
