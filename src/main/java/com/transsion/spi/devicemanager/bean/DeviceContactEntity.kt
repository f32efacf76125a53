/*
 * Holds one contact's id, name, number and avatar as a byte list.
 */
package com.transsion.spi.devicemanager.bean

data class DeviceContactEntity(
    val id: Int,
    val name: String,
    val number: String,
    val avatar: List<Byte>,
)
