/*
 * Holds one banner entry with its image, name, title, type and weight and the game it points to,
 * and sends it through a Parcel. The game is nested as its own Parcelable and is rebuilt with
 * FcSensorGameInfo's class loader.
 */
package com.pritezo.melritec.sdk.v2.model.sg

import android.os.Parcel
import android.os.Parcelable

class FcSensorGameBanner(
    val image: String,
    val name: String,
    val title: String,
    val type: Int,
    val weight: Int,
    val game: FcSensorGameInfo
) :
    Parcelable {

    /**
     * The !! assertions make a parcel carrying a null string or a null game throw a
     * NullPointerException instead of building a partly empty banner.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readParcelable(FcSensorGameInfo::class.java.classLoader)!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(name)
        parcel.writeString(title)
        parcel.writeInt(type)
        parcel.writeInt(weight)
        // writeParcelable also records the game's class name, which readParcelable needs in order
        // to find FcSensorGameInfo's creator.
        parcel.writeParcelable(game, flags)
    }

    class BannerCreator : Parcelable.Creator<FcSensorGameBanner> {
        override fun createFromParcel(parcel: Parcel): FcSensorGameBanner {
            return FcSensorGameBanner(parcel)
        }

        override fun newArray(size: Int): Array<FcSensorGameBanner?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = BannerCreator()
    }
}
