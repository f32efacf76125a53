package com.transsion.spi.devicemanager.device.watch

/**
 * One title and address pair; every field is read-only once constructed.
 */
data class WatchElectronCardBean(
    val id: Int,//ID
    val title: String,//标题
    val url: String,//网址
)
