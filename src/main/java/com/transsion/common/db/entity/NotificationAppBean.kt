/*
 * Pairs an app package name with an enable flag.
 */
package com.transsion.common.db.entity

data class NotificationAppBean(
    var packageName: String,
    var enable: Boolean
)
