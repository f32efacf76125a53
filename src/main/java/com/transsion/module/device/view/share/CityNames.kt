/*
 * Derives display parts from City.cityName: its first character as a string, and its trimmed text
 * before any comma.
 */
package com.transsion.module.device.view.share

import com.transsion.common.db.entity.City

val City.firstLetter: String
    get() {
        val first = cityName.firstOrNull()
        return first?.toString() ?: ""
    }

val City.primaryName: String
    get() = cityName.split(",")[0].trim()
