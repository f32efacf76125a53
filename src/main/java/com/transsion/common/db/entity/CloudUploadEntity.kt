/*
 * Room row pairing an API path with a JSON payload, keyed by id.
 */
package com.transsion.common.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CloudUploadEntity(
    var apiPath: String?, val json: String?, @PrimaryKey var id: Int = 0
)
