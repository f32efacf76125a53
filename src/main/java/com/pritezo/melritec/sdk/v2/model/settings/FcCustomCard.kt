/*
 * Carries a card's id, title and content between Android components by writing them into a Parcel
 * and rebuilding them through CREATOR, the static field Android looks up to recreate the object.
 */
package com.pritezo.melritec.sdk.v2.model.settings

import android.os.Parcel
import android.os.Parcelable

/**
 * Card
 */
data class FcCustomCard(
        val id: Int,
        val title: String,
        val content: String,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(id)
        writeString(title)
        writeString(content)
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, and throws
     * NullPointerException if either string comes back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            )

    companion object {
        @JvmField
        val CREATOR = CardCreator()
    }

    class CardCreator : Parcelable.Creator<FcCustomCard> {
        override fun createFromParcel(parcel: Parcel): FcCustomCard {
            return FcCustomCard(parcel)
        }

        override fun newArray(size: Int): Array<FcCustomCard?> {
            return arrayOfNulls(size)
        }
    }

}
