/*
 * Mutable latitude and longitude pair stored as Double values.
 */
package com.transsion.wearablelinksdk.bean

data class TransLocation(var latitude: Double, var longitude: Double) {
}
