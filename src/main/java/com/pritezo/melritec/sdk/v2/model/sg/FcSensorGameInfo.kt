/*
 * Holds the full description of one game and flattens it into a Parcel field by field. The parcel
 * constructor must read fields in the same order and with the same types that writeToParcel writes
 * them. Only label, background and urls may be null; every other string is asserted non-null on
 * read.
 */
package com.pritezo.melritec.sdk.v2.model.sg

import android.os.Parcel
import android.os.Parcelable

class FcSensorGameInfo(
    val id: Int,
    val name: String,
    val title: String,
    val details: String,
    val label: String?,
    val type: Int,
    val resourceUrl: String,
    val background: String?,
    val urls: String?,
    val version: Int,
    val vertical: Int,
    val keyboard: Int,
    val payFree: Boolean,
    val payMoney: String
) :
    Parcelable {

    /**
     * Reading order mirrors writeToParcel; label, background and urls are read without !!, so null
     * is kept for them, while a null in any other string field throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte().toInt() != 0,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeString(details)
        parcel.writeString(label)
        parcel.writeInt(type)
        parcel.writeString(resourceUrl)
        parcel.writeString(background)
        parcel.writeString(urls)
        parcel.writeInt(version)
        parcel.writeInt(vertical)
        parcel.writeInt(keyboard)
        // Parcel has no Boolean write here, so payFree is stored as one byte, 1 or 0, and any
        // nonzero byte reads back as true.
        parcel.writeByte(if (payFree) 1 else 0)
        parcel.writeString(payMoney)
    }

    /**
     * Rebuilds an instance from a parcel for readParcelable and createTypedArrayList, which
     * FcSensorGameBanner and FcSensorGameCategory use.
     */
    class InfoCreator : Parcelable.Creator<FcSensorGameInfo> {
        override fun createFromParcel(parcel: Parcel): FcSensorGameInfo {
            return FcSensorGameInfo(parcel)
        }

        override fun newArray(size: Int): Array<FcSensorGameInfo?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = InfoCreator()
    }
}
