package com.transsion.iotcardsdk.bean

import android.os.Parcel
import android.os.Parcelable

/** What the service is to do with a card: "register", "update" or "unRegister" it. */
data class IotCardOperation(val operation: String, val template: IotCardTemplateBean) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(operation)
        template.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IotCardOperation> {
            override fun createFromParcel(source: Parcel) =
                IotCardOperation(source.readString()!!, IotCardTemplateBean.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<IotCardOperation?> = arrayOfNulls(size)
        }
    }
}
