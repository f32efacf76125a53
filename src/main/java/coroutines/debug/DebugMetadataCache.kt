/*
 * Holds three nullable reflective Method handles; cache starts null and EMPTY_CACHE has all three
 * null.
 */
package coroutines.debug

import java.lang.reflect.Method

internal object DebugMetadataCache {

    class Cache(
        @JvmField val labelAccessor: Method?,
        @JvmField val nameAccessor: Method?,
        @JvmField val sourceAccessor: Method?
    )

    @JvmField
    var cache: Cache? = null

    @JvmField
    val EMPTY_CACHE = Cache(null, null, null)

}
