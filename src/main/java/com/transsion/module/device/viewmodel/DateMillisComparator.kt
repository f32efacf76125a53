/*
 * Orders weather details by dateMillis ascending, so sorting with it puts the earliest entries
 * first.
 */
package com.transsion.module.device.viewmodel

import com.transsion.common.bean.WeatherDetail

class DateMillisComparator : Comparator<WeatherDetail> {
    override fun compare(first: WeatherDetail, second: WeatherDetail): Int {
        return compareValues(first.dateMillis, second.dateMillis)
    }
}
