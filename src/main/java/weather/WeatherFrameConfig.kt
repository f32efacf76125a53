package weather

/**
 * Tags of the weather frame that WeatherSender builds: the frame, its header fields, and the
 * records of the hourly and daily lists. The values are chosen here, one distinct byte each.
 */
class WeatherFrameConfig {
    val frameTag: Byte = 0x30
    val crcTag: Byte = 0x01
    val cityTag: Byte = 0x02
    val sourceTag: Byte = 0x03
    val timeTag: Byte = 0x04
    val hourListTag: Byte = 0x10
    val hourItemTag: Byte = 0x11
    val hourTimeTag: Byte = 0x12
    val hourTempCTag: Byte = 0x13
    val hourTempFTag: Byte = 0x14
    val hourWeatherTag: Byte = 0x15
    val hourWindTag: Byte = 0x16
    val hourUvTag: Byte = 0x17
    val hourVisibilityTag: Byte = 0x18
    val dayListTag: Byte = 0x20
    val dayItemTag: Byte = 0x21
    val dayDateTag: Byte = 0x22
    val dayTempCTag: Byte = 0x23
    val dayTempFTag: Byte = 0x24
    val dayWeatherDayTag: Byte = 0x25
    val dayWeatherNightTag: Byte = 0x26
    val dayWindTag: Byte = 0x27
    val dayUvTag: Byte = 0x28
    val dayVisibilityTag: Byte = 0x29
}
