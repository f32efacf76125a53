/*
 * Declares an empty interface that carries the MetaMarker and ResultLogger annotations.
 */
package app.api.marker2

import marker.MetaMarker

@MetaMarker
@ResultLogger
interface InternalApi
