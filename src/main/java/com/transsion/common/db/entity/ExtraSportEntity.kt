/*
 * Single sport session that Room stores and Gson reads or writes, keyed by its start time.
 */
package com.transsion.common.db.entity

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.transsion.common.api.PalmIDUtil

@Keep
@Entity
class ExtraSportEntity {
    /**
     * Two sessions with the same start time share one primary key; in JSON the field is read from
     * and written as "mStartTime".
     */
    @PrimaryKey
    @SerializedName(value = "mStartTime")
    var startTime: Long = 0

    @SerializedName(value = "mDuration")
    var duration: Int = 0

    @SerializedName(value = "mCalories")
    var calories: Int = 0
    /**
     * Without a SerializedName, Gson uses the field name "endTime" as its JSON key.
     */
    var endTime: Long = 0

    @SerializedName(value = "type")
    var type: Int = 0

    /**
     * The default is read from PalmIDUtil.token when each object is created.
     */
    @ColumnInfo
    var openId: String = PalmIDUtil.token
}
