package com.transsion.devices.watchvp

/**
 * The weather settings' check value sent with the weather switch.
 */
internal object WeatherSettings {
    var crc: Int = 0
}
