/*
 * Plain holder of a date, a daily time goal and a completion flag, not annotated as an @Entity.
 */
package com.transsion.common.db.entity

data class DailyPlanEntity(

    var date:Long = 0, var dailyTimeGoal: Int = 0,var isComplete:Boolean = false)
