/*
 * Wraps the electron card list together with the limits its entries must respect.
 */
package com.transsion.spi.devicemanager.device.watch

data class WatchElectronCardInfoBean(
    val count: Int,//支持多少个网址标题
    val urlBytesLimit: Int,//单个网址字节长度，非字符长度
    val electronCardList: List<WatchElectronCardBean>,//卡片列表
)
