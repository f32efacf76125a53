/*
 * Carries one forecast entry, a weather code plus low and high temperatures, with every field
 * defaulting to zero.
 */
package com.transsion.spi.devicemanager.device.watch

/**
 * Only weatherId is a var, so it is the one field that can be reassigned after construction.
 */
data class WatchFutureWeatherBean(
    //Weather Id
    var weatherId: Int = 0,
    //Low Temperature
    val lowTemperature: Int = 0,
    //High Temperature
    val highTemperature: Int = 0,
) {
    /**
     * Lists the weather codes as constants numbered 1 to 21, so a weatherId left at its default of
     * 0 matches none of them.
     */
    object WeatherId {
        const val WEATHER_ICON_SUNNY = 1
        const val WEATHER_ICON_HAZY = 2
        const val WEATHER_ICON_MOSTLY_CLOUDY = 3
        const val WEATHER_ICON_CLOUDY = 4
        const val WEATHER_ICON_FOGGY = 5
        const val WEATHER_ICON_SHOWERS = 6
        const val WEATHER_ICON_THUNDERSTORMS = 7
        const val WEATHER_ICON_RAINY = 8
        const val WEATHER_ICON_FLURRIES = 9
        const val WEATHER_ICON_SNOWY = 10
        const val WEATHER_ICON_ICE = 11
        const val WEATHER_ICON_SLEET = 12
        const val WEATHER_ICON_FREEZING_RAIN = 13
        const val WEATHER_ICON_RAIN_AND_SNOW_MIXED = 14
        const val WEATHER_ICON_HOT = 15
        const val WEATHER_ICON_COLD = 16
        const val WEATHER_ICON_WINDY = 17
        const val WEATHER_ICON_TORNADO = 18
        const val WEATHER_ICON_HURRICANE = 19
        const val WEATHER_ICON_MIXED_SNOW_AND_SLEET = 20
        /**
         * 21 is the highest code defined here; no code above it has a named constant.
         */
        const val WEATHER_ICON_HAIL = 21
    }
}
