/*
 * Carries one motion record from a remote source as plain data; every field is nullable, and all
 * metrics are strings except calories, an Int.
 */
package com.transsion.common.bean

import androidx.annotation.Keep

@Keep
data class MotionRecordRemoteEntity(
    val avgHeartRate: String?,              //平均心率
    val avgPace: String?,                   //平均配速
    val distance: String?,                  //运动距离
    val maximumHeartRate: String?,          //最大心率
    val maximumPace: String?,               //最快配速
    val minHeartRate: String?,              //最小心率
    val minPace: String?,                   //最慢配速
    val runBegin: String?,                  //运动开始时间
    val runDate: String?,                   //运动日期
    val runEnd: String?,                    //运动结束时间
    val runningFileAddress: String?,        //运动轨迹文件地址
    val calories: Int?,                     //卡路里
    val recordsFileAddress: String?,        //运动图表文件地址
)
