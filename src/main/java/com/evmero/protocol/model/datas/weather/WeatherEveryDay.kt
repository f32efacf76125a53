/*
 * Holds one day's forecast: Fahrenheit and Celsius temperature ranges, day and night weather state
 * codes, yellowLevel, wind and visibility. toDes turns a filled instance into one readable line,
 * using getWeatherDes for both state codes, and compareTo sorts days by timeBean's dateForDb.
 */
package com.evmero.protocol.model.datas.weather

import com.evmero.protocol.model.datas.TimeData

class WeatherEveryDay: Comparable<Any?>{
    var timeBean: TimeData? = null
    var temperatureMaxF: Int? = null
    var temperatureMinF: Int? = null
    var temperatureMaxC: Int? = null
    var temperatureMinC: Int? = null
    var yellowLevel:Int? = null
    var weatherStateWhiteDay: Int? = null
    var weatherStateNightDay: Int? = null
    var windLevel: String? = null
    var canSeeWay: Double = 0.0

    constructor(
        timeBean: TimeData?,
        temperatureMaxF: Int?,
        temperatureMinF: Int?,
        temperatureMaxC: Int?,
        temperatureMinC: Int?,
        yellowLevel: Int?,
        weatherStateWhiteDay: Int?,
        weatherStateNightDay: Int?,
        windLevel: String?,
        canSeeWay: Double
    ) {
        this.timeBean = timeBean
        this.temperatureMaxF = temperatureMaxF
        this.temperatureMinF = temperatureMinF
        this.temperatureMaxC = temperatureMaxC
        this.temperatureMinC = temperatureMinC
        this.yellowLevel = yellowLevel
        this.weatherStateWhiteDay = weatherStateWhiteDay
        this.weatherStateNightDay = weatherStateNightDay
        this.windLevel = windLevel
        this.canSeeWay = canSeeWay
    }

    /**
     * Leaves every field null except temperatureMaxF (0) and canSeeWay (0.0), so toDes on such an
     * instance throws until both weather states are set.
     */
    constructor() {
        temperatureMaxF = 0
    }

    override fun toString(): String {
        // Leading and trailing newlines put each day on its own line when a list of days is
        // printed.
        return "\nWeatherEveryDay(" +
                " timeBean=${timeBean}, " +
                "temperatureMaxF=$temperatureMaxF, " +
                "temperatureMinF=$temperatureMinF, " +
                "temperatureMaxC=$temperatureMaxC, " +
                "temperatureMinC=$temperatureMinC, " +
                "yellowLevel=$yellowLevel, " +
                "weatherStateWhiteDay=$weatherStateWhiteDay, " +
                "weatherStateNightDay=$weatherStateNightDay, " +
                "windLevel=$windLevel, " +
                "canSeeWay=$canSeeWay)\n"
    }

    /**
     * 格式化当天的天气数据
     */
    fun toDes():String{
        // Both weather states are unwrapped with !!, so a null state throws NullPointerException,
        // while a null timeBean just prints as null.
        return "${timeBean?.dateAndClockForSleepSecond} " +
                "摄氏度=[${temperatureMinC} - ${temperatureMaxC}] " +
                "华氏度=[${temperatureMinF} - ${temperatureMaxF}] " +
                "白天天气=${getWeatherDes(weatherStateWhiteDay!!)} " +
                "夜间天气=${getWeatherDes(weatherStateNightDay!!)} " +
                "紫外线强度=$yellowLevel " +
                "风速=$windLevel " +
                "能见度=${canSeeWay}"
    }

    fun getWeatherDes(state:Int):String{
        // The ranges are closed and do not overlap: state 15 falls in 13..16 and gives the
        // overcast text, while negatives and values above 155 give the unknown text.
        when(state){
            in 0..4 -> return "晴"
            in 5..12 -> return "晴转多云"
            in 13..16 -> return "阴天"
            in 17..20 -> return "阵雨"
            in 21..24 -> return "雷阵雨"
            in 25..32 -> return "冰雹"
            in 33..40 -> return "小雨"
            in 41..48 -> return "中雨"
            in 49..56 -> return "大雨"
            in 57..72 -> return "暴雨"
            in 73..84 -> return "小雪"
            in 85..100 -> return "大雪"
            in 101..155 -> return "多云"

            else -> return "未知"
        }
    }


    override fun compareTo(other: Any?): Int {
        // The cast throws ClassCastException when other is not a WeatherEveryDay; a null other
        // passes and yields 0.
        other as com.evmero.protocol.model.datas.weather.WeatherEveryDay?
        var z=other?.timeBean?.dateForDb
        var result = 0
        if  (z != null && timeBean?.dateForDb != null && !z.equals(timeBean?.dateForDb)) {
            result = z!!.compareTo(timeBean!!.dateForDb)
        }
        // Negating other's comparison gives ascending order: when this day's date is earlier,
        // other's date compares greater and the negated result is negative, so this day sorts
        // first. Missing or equal dates give 0.
        return -result
    }
}
