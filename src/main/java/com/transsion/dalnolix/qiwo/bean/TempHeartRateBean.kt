/*
 * Holds a date, a sampling interval and the list of heart-rate readings taken at it.
 */
package com.transsion.dalnolix.qiwo.bean

import java.util.Date

data class TempHeartRateBean(val date:Date,
                             val timeInterval: Int,
                             var heartRateList:List<Int>)
