package app.device.settings

/** The day's weather that the weather command sends: condition code, low, high and current temperature, pressure, wind and visibility. */
class WeatherParams(
    val code: Int,
    val low: Int,
    val high: Int,
    val current: Int,
    val pressure: Int,
    val wind: Int,
    val visibility: Int,
)
