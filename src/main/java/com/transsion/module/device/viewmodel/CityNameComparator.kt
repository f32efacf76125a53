/*
 * Orders City entries by cityName with String.compareTo, which is case-sensitive.
 */
package com.transsion.module.device.viewmodel

import com.transsion.common.db.entity.City
import java.util.Comparator

class CityNameComparator : Comparator<City> {
    override fun compare(o1: City, o2: City): Int {
        return o1.cityName.compareTo(o2.cityName)
    }
}
