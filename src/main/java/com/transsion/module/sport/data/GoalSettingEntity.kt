package com.transsion.module.sport.data

import android.os.Parcel
import android.os.Parcelable

/**
 * A workout goal: type 0 is distance in km, 1 duration, 2 calories; motiontype is the sport it
 * belongs to. Stored as JSON per sport and handed to the workout screen as a parcel.
 */
data class GoalSettingEntity(
    val type: Int,
    val value: Float,
    val motiontype: Int,
) : Parcelable {

    fun isHalfMar(): Boolean = type == 0 && value == 21.0975f

    fun isFullMar(): Boolean = type == 0 && value == 42.195f

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        parcel.writeFloat(value)
        parcel.writeInt(motiontype)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GoalSettingEntity> {
            override fun createFromParcel(parcel: Parcel): GoalSettingEntity =
                GoalSettingEntity(parcel.readInt(), parcel.readFloat(), parcel.readInt())

            override fun newArray(size: Int): Array<GoalSettingEntity?> = arrayOfNulls(size)
        }
    }
}
