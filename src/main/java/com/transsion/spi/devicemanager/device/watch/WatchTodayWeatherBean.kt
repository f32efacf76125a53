package com.transsion.spi.devicemanager.device.watch

/**
 * lunar, festival, lowTemp and highTemp have no defaults, so every construction must supply them.
 */
data class WatchTodayWeatherBean(
    //City name, such as Shenzhen
    var city: String? = null,
    //Lunar date
    val lunar: String,
    //Festival, such as Mid-Autumn Festival
    val festival: String,
    //The AQI index
    val pm25: Int = 0,
    //Current Temperature
    var temp: Int = 0,
    //Weather Id
    val weatherId: Int = 0,
    //Low Temperature
    val lowTemp: Int,
    //High Temperature
    val highTemp: Int
)
