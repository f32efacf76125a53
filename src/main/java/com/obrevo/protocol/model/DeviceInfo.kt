/*
 * Carries a device's dress, type and name through Android Parcels; CREATOR rebuilds it with the
 * Parcel constructor, which reads the fields in the same order writeToParcel writes them.
 */
package com.obrevo.protocol.model

import android.os.Parcel
import android.os.Parcelable

data class DeviceInfo(val dress: String, val type: Int, val name: String) : Parcelable {
    /**
     * A null string read turns into the text "null" through toString, so both string fields stay
     * non-null.
     */
    constructor(parcel: Parcel) : this(
    parcel.readString().toString(),
    parcel.readInt(),
    parcel.readString().toString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(dress)
        parcel.writeInt(type)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeviceInfo> {
        override fun createFromParcel(parcel: Parcel): DeviceInfo {
            return DeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<DeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
