/*
 * Read-only record of an id, title and url; equality compares all three.
 */
package com.transsion.wearablelinksdk.bean

data class WatchElectronCardBean constructor(val id: Int, val title: String, val url: String)
