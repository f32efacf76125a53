package app.map.view

/**
 * The options of a track line before it is added to a map; each map adapter has its own subclass.
 */
abstract class PolylineSpec {
    /** Drawn as dots rather than a solid line. */
    var isDotted = false

    /** A new spec with the same style and no points. */
    abstract fun copy(): PolylineSpec
}
