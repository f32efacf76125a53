/*
 * Immutable dial reference whose dialType takes one of the DIAL_TYPE_ strings, with an index;
 * isCirCle is null unless given.
 */
package com.transsion.wearablelinksdk.bean

data class WatchDialBean(val dialType:String, val dialIndex: Int, val isCirCle: Boolean? = null){
    companion object{
        const val DIAL_TYPE_IN_WATCH = "dial_type_in_watch"
        const val DIAL_TYPE_BIN = "dial_type_bin"
        const val DIAL_TYPE_CUSTOM = "dial_type_custom"
        const val DIAL_TYPE_OTHER = "dial_type_other"
    }
}
