package com.obrevo.protocol.utils

import android.os.Parcel
import android.os.Parcelable
import app.bluetooth.scan2.EarBudsInfo
import app.device3.DeviceInfoCreator

/**
 * What a scanned device's broadcast tells: product sub-type and brand bytes, the product code (penId:
 * the four hex characters that end the device's pid), an address and, for earbuds, their state.
 */
data class DeviceInfo(
    val productSubType: Byte,
    val productBrandName: Byte,
    val penId: String?,
    val penMac: String?,
    val isTwin: Boolean,
    val earBudsInfo: EarBudsInfo?,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readByte(), parcel.readByte(), parcel.readString(), parcel.readString(), parcel.readByte() != 0.toByte(), null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(productSubType)
        parcel.writeByte(productBrandName)
        parcel.writeString(penId)
        parcel.writeString(penMac)
        parcel.writeByte(if (isTwin) 1 else 0)
    }

    /** The product code of the device's pid, as the device manager matches it. */
    val productNameCode: String? get() = penId

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceInfo> = DeviceInfoCreator()
    }
}
