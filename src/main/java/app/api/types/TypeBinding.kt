/*
 * Generic interface with no members, tagged with TypeMarker.
 */
package app.api.types

import meta.TypeMarker

@TypeMarker
interface TypeBinding<T, D>
