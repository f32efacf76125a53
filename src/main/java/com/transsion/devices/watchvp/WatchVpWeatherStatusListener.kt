/*
 * Builds a weather packet from the app's future-weather list when this callback fires, then writes
 * it to the watch through VPOperateManager. Up to three days are taken. Each day's weather id is
 * translated to the watch's id set, and its temperatures are also given in Fahrenheit. Every day
 * adds 24 hourly entries built from its maximum temperature. The city comes from
 * WatchVpConnection.todayWeather, and CalendarTimeUtil.offset is stamped on the packet and
 * advanced after each send.
 */
package com.transsion.devices.watchvp

import com.transsion.spi.devicemanager.device.watch.WatchFutureWeatherBean
import com.evmero.protocol.VPOperateManager
import com.evmero.protocol.listener.data.IWeatherStatusDataListener
import com.evmero.protocol.model.datas.TimeData
import com.evmero.protocol.model.datas.WeatherStatusData
import com.evmero.protocol.model.datas.weather.WeatherData
import com.evmero.protocol.model.datas.weather.WeatherEvery3Hour
import com.evmero.protocol.model.datas.weather.WeatherEveryDay
import java.util.Calendar
import kotlin.math.min

class WatchVpWeatherStatusListener(val futureWeatherList: List<WatchFutureWeatherBean>) :
    IWeatherStatusDataListener {

    override fun onWeatherDataChange(weatherStatusData: WeatherStatusData?) {
        // A missing todayWeather leaves the city blank; the packet is still sent.
        val city = WatchVpConnection.todayWeather?.city ?: ""
        val temp = futureWeatherList
        // These fixed wind, UV and level values are reused for every hourly entry, and yellowLevel
        // also goes into the packet.
        val windLevel="3-4"
        val uvIntensity = 15.0
        val yellowLevel = 0
        var currentTime = System.currentTimeMillis()
        val vpWeatherEveryHoursList = mutableListOf<WeatherEvery3Hour>()
        // At most the first three forecast days are sent. A shorter list sends all it has, and an
        // empty list sends no days or hours.
        val vpForecastList = temp.subList(0, min(temp.size, 3)).map {
            var vpWeatherId = 2
            val vpWeatherEveryDay = WeatherEveryDay()
            val calendar = Calendar.getInstance().apply {
                timeInMillis = currentTime
            }
            val currentTimeData = TimeData(
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DAY_OF_MONTH],
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE],
                calendar[Calendar.SECOND]
            )
            // Several source ids share one watch id, and any id not listed maps to 0.
            when (it.weatherId) {
                2, 5 -> {
                    vpWeatherId = 14
                }

                1, 15, 17 -> {
                    vpWeatherId = 2
                }

                4 -> {
                    vpWeatherId = 5
                }

                3 -> {
                    vpWeatherId = 120
                }

                6 -> {
                    vpWeatherId = 18
                }

                7 -> {
                    vpWeatherId = 24
                }

                9, 10, 11, 16, 20 -> {
                    vpWeatherId = 84
                }

                18, 19 -> {
                    vpWeatherId = 16
                }

                8, 21 -> {
                    vpWeatherId = 37
                }

                12, 13, 14 -> {
                    vpWeatherId = 28
                }

                else -> {
                    vpWeatherId = 0
                }
            }
            //将未来天气与VP天气进行映射

            vpWeatherEveryDay.apply {

                // F = C * 1.8 + 32, truncated toward zero: 25 gives 77, and -3 gives 26.6, stored
                // as 26.
                temperatureMaxF = (it.highTemperature * 1.8 + 32).toInt()
                temperatureMinF = (it.lowTemperature * 1.8 + 32).toInt()
                temperatureMaxC = it.highTemperature
                temperatureMinC = it.lowTemperature
                weatherStateNightDay = vpWeatherId
                // Day and night states get the same id, since each source entry provides one
                // weather id.
                weatherStateWhiteDay = weatherStateNightDay
                timeBean = currentTimeData
                canSeeWay = 5.0
                // The daily entry uses "5-12", while the hourly entries use the local "3-4".
                this.windLevel = "5-12"
                this.yellowLevel = 0
            }
            // Each day adds hours 0 to 23 at minute 30, second 30, all with that day's maximum
            // temperature and weather id. Three days give 72 entries in one shared list.
            repeat(24) { hour ->
                val vpWeatherEveryHours = WeatherEvery3Hour(
                    TimeData(
                        currentTimeData.year,
                        currentTimeData.month,
                        currentTimeData.day,
                        hour,
                        30,
                        30
                    ),
                    vpWeatherEveryDay.temperatureMaxF,
                    vpWeatherEveryDay.temperatureMaxC,
                    yellowLevel,
                    vpWeatherId,
                    windLevel,
                    uvIntensity
                )
                vpWeatherEveryHoursList.add(vpWeatherEveryHours)
            }
            // Stepping one day ahead gives the next forecast entry the following date.
            currentTime += 24 * 60 * 60 * 1000L
            vpWeatherEveryDay
        }
        // currentTime has been advanced once per forecast day, so nowTime is taken from the
        // present time instead.
        val now = Calendar.getInstance().apply {
            timeInMillis = System.currentTimeMillis()
        }

        val nowTime = TimeData(
            now[Calendar.YEAR],
            now[Calendar.MONTH] + 1,
            now[Calendar.DAY_OF_MONTH],
            now[Calendar.HOUR_OF_DAY],
            now[Calendar.MINUTE],
            now[Calendar.SECOND]
        )
        // offset goes into the packet before it is incremented, so this send carries the current
        // value and the next send carries one more.
        val vpWeatherData = WeatherData(
            CalendarTimeUtil.offset,
            city,
            yellowLevel,
            nowTime,
            vpWeatherEveryHoursList,
            vpForecastList
        )
        CalendarTimeUtil.offset++
        VPOperateManager.getInstance().settingWeatherData(
            WatchVpConnection.NamedWriteResponse("sendFutureWeather"),
            vpWeatherData,
            WeatherResultListener()
        )
    }

}
