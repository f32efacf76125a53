/*
 * Carries an EPO timestamp and a file map; either may be null.
 */
package com.transsion.wearablelinksdk.listener

data class EpoFileBean(
    val epoTime: Long? = null,
    /**
     * epo files
     */
    val epoFiles: Map<String, String>? = null
)
