/*
 * Pairs a device MAC with a mutable count that starts at zero.
 */
package com.transsion.common.device

data class DeviceUnpairedCountEntity(val mac: String, var count: Int = 0)
