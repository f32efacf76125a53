/*
 * Groups a list of games under a category id and name and passes them through a Parcel as a typed
 * list of FcSensorGameInfo.
 */
package com.pritezo.melritec.sdk.v2.model.sg

import android.os.Parcel
import android.os.Parcelable

class FcSensorGameCategory(val id: Int, val name: String, val games: List<FcSensorGameInfo>) :
    Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createTypedArrayList(FcSensorGameInfo.CREATOR)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeTypedList(games)
    }

    class CategoryCreator : Parcelable.Creator<FcSensorGameCategory> {
        override fun createFromParcel(parcel: Parcel): FcSensorGameCategory {
            return FcSensorGameCategory(parcel)
        }

        override fun newArray(size: Int): Array<FcSensorGameCategory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR = CategoryCreator()
    }
}
