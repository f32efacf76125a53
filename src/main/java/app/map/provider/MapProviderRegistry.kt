/*
 * Discovers map backends once through ServiceLoader, indexes them by type, and makes type 1 the
 * default under a Chinese locale. Looking up an unregistered type throws.
 */
package app.map.provider

import java.util.Locale
import java.util.ServiceLoader

object MapProviderRegistry {
    private val providers = mutableMapOf<Int, MapProvider>()
    var defaultType = 0

    /** The map type in use. */
    val mapType: Int get() = defaultType
    const val TYPE_BAIDU = 1

    init {
        // If two providers report the same type, the one loaded later overwrites the earlier.
        ServiceLoader.load(MapProvider::class.java, javaClass.classLoader)
            .forEach { added ->
                providers[added.type] = added
            }

        // 中文环境下，若存在类型 1 的地图则作为默认地图
        val language = Locale.getDefault().language
        if (language.startsWith("zh") && providers[1] != null) {
            defaultType = 1
        }
    }

    /**
     * Callers can check isAvailable on the returned provider before using it.
     */
    fun getProvider(type: Int): MapProvider {
        return providers[type]
            ?: throw IllegalArgumentException("该地图类型不支持 $type")
    }


}
