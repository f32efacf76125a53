/*
 * Room entity for a city keyed by cityId, also passed between Android components as a Parcelable
 * through writeToParcel and its Creator.
 */
package com.transsion.common.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import core.annotations.ClassMarker

@Keep
@TypeConverters
@Entity
@ClassMarker
data class City(@PrimaryKey(autoGenerate = false) val cityId: String,
                val cityName: String,
                val latitude: Float = 0f,
                val longitude: Float = 0f,
                var keyString :List<String>? = null): Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order, and createFromParcel must read them back in the
     * same sequence or the values shift.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cityId)
        out.writeString(cityName)
        out.writeFloat(latitude)
        out.writeFloat(longitude)
        out.writeStringList(keyString)
    }

    class Creator : Parcelable.Creator<City> {
        /**
         * Reads mirror writeToParcel; a null keyString comes back as null from
         * createStringArrayList.
         */
        override fun createFromParcel(parcel: Parcel) = City(
            parcel.readString()!!, parcel.readString()!!, parcel.readFloat(),parcel.readFloat(),parcel.createStringArrayList()
        )

        override fun newArray(size: Int) = arrayOfNulls<City>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<City> = Creator()
    }

}
