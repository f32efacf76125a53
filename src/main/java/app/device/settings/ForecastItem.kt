package app.device.settings

/** One forecast day of the weather command: condition code, low and high temperature. */
class ForecastItem(val code: Int, val low: Int, val high: Int)
