/*
 * Room entity whose primary key id is supplied by the caller, since autoGenerate is false.
 */
package com.transsion.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class AiWatchHistoryEntity(
    @PrimaryKey(autoGenerate = false)
    val id: Int, val taskId: Int,  val imgUrl: String, val path: String, val isRead:Boolean,val  pid: String ,val dialStoreId:Int)
