package com.transsion.iotcardsdk.bean

import android.os.Parcel
import android.os.Parcelable

/** One item a provider publishes to the subscribed service: a card operation. */
data class IotCardTemplatePublisherWrapper(val operation: IotCardOperation) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        operation.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IotCardTemplatePublisherWrapper> {
            override fun createFromParcel(source: Parcel) =
                IotCardTemplatePublisherWrapper(IotCardOperation.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<IotCardTemplatePublisherWrapper?> = arrayOfNulls(size)
        }
    }
}
