/*
 * Groups one city's weather report: a crc, city name, source, time stamp, and lists of
 * three-hourly and daily forecasts. Reports compare by the dateForDb of timeBean, so a list of
 * them can be sorted directly.
 */
package com.evmero.protocol.model.datas.weather

import com.evmero.protocol.model.datas.TimeData

class WeatherData() : Comparable<Any?> {

    var crc: Int? = 0
    var cityName: String? = null
    var source: Int? = null
    var timeBean: TimeData? = null

    var weatherEvery3HourList: List<WeatherEvery3Hour>? = null
    var weatherEverdayList: List<WeatherEveryDay>? = null
    constructor(
        crc: Int?,
        cityName: String?,
        source: Int?,
        timeBean: TimeData?,
        weatherEvery3HourList: List<WeatherEvery3Hour>?,
        weatherEverdayList: List<WeatherEveryDay>?
    ) : this() {
        this.crc = crc
        this.cityName = cityName
        this.source = source
        this.timeBean = timeBean
        this.weatherEvery3HourList = weatherEvery3HourList
        this.weatherEverdayList = weatherEverdayList
    }


    /**
     * Negating other-versus-this gives the sign of this-versus-other, so reports sort ascending by
     * dateForDb. A missing time on either side, or equal times, gives 0, so a stable sort keeps
     * such reports in their existing order.
     */
    override fun compareTo(other: Any?): Int {
        // A non-null argument of any other type throws ClassCastException at this cast.
        val data = other as WeatherData?

        val otherTime = data?.timeBean?.dateForDb
        val thisTime = timeBean?.dateForDb
        if (otherTime != null && thisTime != null && !otherTime.equals(thisTime)) {
            return -otherTime.compareTo(thisTime)
        }

        return -0
    }

    override fun toString(): String {
        return "WeatherBeanKt(" +
                "crc=$crc" +
                ", cityName='$cityName'" +
                ", source=$source" +
                ", \ntimeBean=$timeBean" +
                ", \nweatherEvery3HourList=$weatherEvery3HourList" +
                ", \nweatherEverdayList=$weatherEverdayList" +
                ')'
    }


}
