/*
 * Extends FcAlarm with an integer type that travels through a Parcel after the parent's own
 * fields. The Parcel constructor and writeToParcel both handle the parent first, so type is always
 * read and written last; changing either order breaks the round trip.
 */
package com.pritezo.melritec.sdk.v2.model.settings

import android.os.Parcel
import android.os.Parcelable
import kotlin.jvm.JvmField

/**
 * Schedule
 */
class FcSchedule : FcAlarm {

    var type: Int = 0

    constructor(id: Int) : super(id)

    constructor(parcel: Parcel) : super(parcel) {
        type = parcel.readInt()
    }

    @Throws(CloneNotSupportedException::class)
    public override fun clone(): FcSchedule {
        return super.clone() as FcSchedule
    }

    /**
     * After the parent's adjustment, the id is reset to 0, the same value as SCHEDULE_ID_MIN.
     */
    override fun adjust() {
        super.adjust()
        id = 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        dest.writeInt(type)
    }

    companion object {
        const val SCHEDULE_ID_MIN = 0
        const val SCHEDULE_ID_MAX = 9

        @JvmField
        val CREATOR = object : Parcelable.Creator<FcSchedule> {
            override fun createFromParcel(parcel: Parcel) = FcSchedule(parcel)
            override fun newArray(size: Int) = arrayOfNulls<FcSchedule>(size)
        }
    }

}
