/*
 * Source-retained annotation whose empty @Target lists no allowed targets.
 */
package core.annotations

@Retention(AnnotationRetention.SOURCE)
@Target
annotation class SourceOnlyMarker
