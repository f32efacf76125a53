/*
 * Builds a SportLocationProvider around a concrete location source chosen by an integer type code.
 * Every branch hands the same context to the wrapper. GPS status queries and the provider-change
 * receiver therefore live in the wrapper, while location fixes and start/stop behaviour come from
 * the inner source. The settings object reaches only the Baidu and system sources; the mock
 * ignores it.
 */
package com.transsion.module.sport.maps.lcoation

import android.content.Context
import app.map.provider.MapProviderRegistry
import settings.LocationRequestConfig

/**
 * Creates a [SportLocationProvider] for the requested location type.
 */
object LocationProviderFactory {

    /**
     * @param type 地图提供的方式
     */
    fun createProvider(
        context: Context,
        @LocationProviderType type: Int = 2,
        locationSettings: LocationRequestConfig = LocationRequestConfig.DEFAULT
    ): SportLocationProvider {
        // Type codes: 1 uses the map registry's Baidu provider, 2 (the default) the system
        // LocationManager with GPS plus network, 4 the system GPS only, and 3 the scripted mock.
        // Any other value, such as 0 or 5, throws IllegalArgumentException.
        return when (type) {
            1 -> {
                SportLocationProvider(
                    MapProviderRegistry.getProvider(MapProviderRegistry.TYPE_BAIDU).createMap(
                        context,
                        locationSettings
                    ),
                    context
                )
            }

            //system
            2 -> {
                SportLocationProvider(
                    SystemLocationProvider(
                        context,
                        locationSettings,
                        useNetworkProvider = true,
                    ),
                    context
                )
            }

            //system, gps only
            4 -> {
                SportLocationProvider(
                    SystemLocationProvider(
                        context,
                        locationSettings,
                        useNetworkProvider = false
                    ),
                    context
                )
            }

            //test
            3 -> {
                SportLocationProvider(
                    MockTestLocationProvider(),
                    context
                )
            }

            else -> {
                throw IllegalArgumentException("unknown type ,not supported")
            }
        }
    }

    /**
     * The marker carries no allowed values and is dropped after compilation, so an invalid code is
     * caught only by the else branch at runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class LocationProviderType
}
