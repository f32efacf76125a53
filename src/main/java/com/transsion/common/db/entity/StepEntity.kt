/*
 * Room entity storing a step count for one hour, keyed by its millisecond timestamp and tagged
 * with the current user's id. The secondary constructor turns a date string and an hour into that
 * timestamp. Equality and hashing compare only the formatted date, the hour and the step, so
 * minutes within the hour and openId are ignored.
 */
package com.transsion.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

import com.transsion.common.api.PalmIDUtil
import com.transsion.common.global.Contants
import com.transsion.common.utils.HealthCalculator

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Entity
data class StepEntity(
    @PrimaryKey
    var time : Long,
    var step : Int,
    @ColumnInfo
    var openId : String = PalmIDUtil.token
) {
    constructor(date : String, hour: Int, step: Int) : this(
        HealthCalculator.getMillisAtHour(hour, date),
        step
    )

    fun getDate(): String = Contants.getDateFormat().format(Date(time))
    fun getHour() = Date(time).hours
    override fun equals(other: Any?): Boolean {
        return if (other is StepEntity) {
            other.getDate() == getDate() && other.getHour() == getHour() && other.step == step
        } else {
            false
        }
    }

    /**
     * Built from the same three values that equals compares, so entities that are equal also hash
     * equally.
     */
    override fun hashCode(): Int {
        return (getDate().hashCode() * 31 + getHour()) * 31 + step
    }

    override fun toString(): String {
        val fmt = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(time))
        return "StepEntity(time=$time($fmt), step=$step)"
    }
}
