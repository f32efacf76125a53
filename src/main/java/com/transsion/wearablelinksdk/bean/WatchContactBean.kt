/*
 * Immutable contact; avatar is a byte List, so equality compares its contents.
 */
package com.transsion.wearablelinksdk.bean

data class WatchContactBean(val id: Int,val name:String, val number:String, val avatar:List<Byte>)
