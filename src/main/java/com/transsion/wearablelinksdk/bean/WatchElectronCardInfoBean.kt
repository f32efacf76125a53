/*
 * Immutable data class that groups a list of electron cards with a count and a per-URL byte limit.
 */
package com.transsion.wearablelinksdk.bean

data class WatchElectronCardInfoBean (
    val count: Int,            //已推送卡片数量
    val urlBytesLimit: Int,    //单个cardUrl 字节限制
    val electronCardList: List<WatchElectronCardBean>
)
