/*
 * Holds three mutable popup and status flags and moves them through Android Parcels at one byte
 * per flag; CREATOR calls the Parcel constructor, which must read the bytes in the same order
 * writeToParcel writes them.
 */
package com.obrevo.protocol.model

import android.os.Parcel
import android.os.Parcelable

data class TransInfo(var transferredToOtherPhonePopup: Boolean, var transferredToThisPhonePopup: Boolean, var manualChangeStatus: Boolean) : Parcelable {
    /**
     * Any non-zero byte reads as true, and writeToParcel only writes 1 or 0, so a round trip keeps
     * each value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (transferredToOtherPhonePopup) 1 else 0)
        parcel.writeByte(if (transferredToThisPhonePopup) 1 else 0)
        parcel.writeByte(if (manualChangeStatus) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TransInfo> {
        override fun createFromParcel(parcel: Parcel): TransInfo {
            return TransInfo(parcel)
        }

        override fun newArray(size: Int): Array<TransInfo?> {
            return arrayOfNulls(size)
        }
    }
}
