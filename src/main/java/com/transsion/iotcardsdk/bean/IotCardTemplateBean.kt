package com.transsion.iotcardsdk.bean

import android.graphics.drawable.Icon
import android.os.Parcel
import android.os.Parcelable

/**
 * One device card as the OS IoT-card service shows it: the device's id, pid, name, type and
 * connection text, its battery text and icon, and the app and screen a tap opens. It goes to the
 * service inside an [IotCardOperation], so it is written to a parcel field by field.
 */
data class IotCardTemplateBean(
    var deviceId: String,
    var pid: String,
    var deviceName: String,
    var deviceIcon: Icon?,
    var deviceTypeName: String,
    var deviceType: Int,
    var stateText: String,
    var connected: Boolean,
    var batteryText: String,
    var batteryIcon: Icon?,
    var extraText: String,
    var extraIcon: Icon?,
    var packageName: String,
    var lastUpdateTime: Long,
    var appPackageName: String,
    var mainActivityClassName: String,
    var supportClick: Boolean,
    var customIcon: Icon?,
    var message: String,
    var priority: Int
) : Parcelable {

    /** The key the service files the card under: the app's package and the device id. */
    fun cardKey(): String = "$packageName/$deviceId"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(deviceId)
        dest.writeString(pid)
        dest.writeString(deviceName)
        dest.writeTypedObject(deviceIcon, flags)
        dest.writeString(deviceTypeName)
        dest.writeInt(deviceType)
        dest.writeString(stateText)
        dest.writeInt(if (connected) 1 else 0)
        dest.writeString(batteryText)
        dest.writeTypedObject(batteryIcon, flags)
        dest.writeString(extraText)
        dest.writeTypedObject(extraIcon, flags)
        dest.writeString(packageName)
        dest.writeLong(lastUpdateTime)
        dest.writeString(appPackageName)
        dest.writeString(mainActivityClassName)
        dest.writeInt(if (supportClick) 1 else 0)
        dest.writeTypedObject(customIcon, flags)
        dest.writeString(message)
        dest.writeInt(priority)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<IotCardTemplateBean> {
            override fun createFromParcel(source: Parcel) = IotCardTemplateBean(
                source.readString()!!, source.readString()!!, source.readString()!!,
                source.readTypedObject(Icon.CREATOR), source.readString()!!, source.readInt(),
                source.readString()!!, source.readInt() != 0, source.readString()!!,
                source.readTypedObject(Icon.CREATOR), source.readString()!!,
                source.readTypedObject(Icon.CREATOR), source.readString()!!, source.readLong(),
                source.readString()!!, source.readString()!!, source.readInt() != 0,
                source.readTypedObject(Icon.CREATOR), source.readString()!!, source.readInt()
            )

            override fun newArray(size: Int): Array<IotCardTemplateBean?> = arrayOfNulls(size)
        }
    }
}
