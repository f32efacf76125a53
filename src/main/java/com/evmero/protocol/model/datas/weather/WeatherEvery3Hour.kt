/*
 * Holds one three-hour weather slot: its time, Fahrenheit and Celsius temperatures, a UV level, a
 * weather code, wind level and visibility. Slots sort by the dateForDb of timeBean in the same way
 * as WeatherData. getWeatherDes maps the weather code to a Chinese label, which toDes puts into a
 * readable one-line summary.
 */
package com.evmero.protocol.model.datas.weather

import com.evmero.protocol.model.datas.TimeData

class WeatherEvery3Hour() : Comparable<Any?> {

    var timeBean: TimeData? = null

    var temperatureF: Int? = 0
    var temperatureC: Int? = null
    var yellowLevel: Int? = null
    var weatherState: Int? = null
    var windLevel: String? = null //风级
    var canSeeWay: Double = 0.0 //能见度

    constructor(timeBean:TimeData?,temperatureF:Int?,temperatureC:Int?,yellowLevel:Int?,weatherState:Int?,windLevel:String?,canSeeWay:Double):this(){
        this.temperatureF=temperatureF
        this.temperatureC=temperatureC
        this.yellowLevel=yellowLevel
        this.weatherState=weatherState
        this.windLevel=windLevel
        this.canSeeWay=canSeeWay

        this.timeBean=timeBean
    }

    /**
     * Sorts ascending by dateForDb. A null or equal time on either side returns 0, and a non-null
     * argument of another type throws ClassCastException.
     */
    override fun compareTo(other: Any?): Int {

        val otherTime = (other as WeatherEvery3Hour?)?.timeBean?.dateForDb
        val thisTime = timeBean?.dateForDb
        if (otherTime != null && thisTime != null && !otherTime.equals(thisTime)) {
            return -otherTime.compareTo(thisTime)
        }

        return -0
    }


    /**
     * Ranges are inclusive and are checked top to bottom, so a shared bound goes to the earlier
     * range: 4 gives the sunny label rather than sunny-to-cloudy, and 12 gives sunny-to-cloudy.
     * Codes below 0 or above 155 fall through to the unknown label.
     */
    fun getWeatherDes(weatherState: Int): String {
        var weatherDes = "未知"
        if (weatherState in 0..4) {
            weatherDes = "晴"
        } else if (weatherState in 4.rangeTo(12)) {
            weatherDes = "晴转多云"
        } else if (weatherState in 12.rangeTo(16)) {
            weatherDes = "阴天"
        } else if (weatherState in 16.rangeTo(20)) {
            weatherDes = "阵雨"
        } else if (weatherState in 20.rangeTo(24)) {
            weatherDes = "雷阵雨"
        } else if (weatherState in 24.rangeTo(32)) {
            weatherDes = "冰雹"
        } else if (weatherState in 32.rangeTo(40)) {
            weatherDes = "小雨"
        } else if (weatherState in 40.rangeTo(48)) {
            weatherDes = "中雨"
        } else if (weatherState in 48.rangeTo(56)) {
            weatherDes = "大雨"
        } else if (weatherState in 56.rangeTo(72)) {
            weatherDes = "暴雨"
        } else if (weatherState in 72.rangeTo(84)) {
            weatherDes = "小雪"
        } else if (weatherState in 84.rangeTo(100)) {
            weatherDes = "大雪"
        } else if (weatherState in 100.rangeTo(155)) {
            weatherDes = "多云"
        } else {
            weatherDes = "未知"
        }
        return weatherDes
    }

    fun toDes(): String {
        // weatherState must be set, or the !! throws NullPointerException. A null timeBean or any
        // other null field is printed as the text null.
        return timeBean?.dateAndClockForSleepSecond + " 摄氏度=" + temperatureC + "  华氏度=" + temperatureF + " 天气="+ getWeatherDes(weatherState!!) +" 紫外线强度=" + yellowLevel + " 风速=" + windLevel + " 能见度=" + canSeeWay;
    }

    override fun toString(): String {
        return "WeatherEvery3Hour(timeBean=$timeBean, temperatureF=$temperatureF, temperatureC=$temperatureC, yellowLevel=$yellowLevel, weatherState=$weatherState, windLevel=$windLevel, canSeeWay=$canSeeWay)\n"
    }


}
