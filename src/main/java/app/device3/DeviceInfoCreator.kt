/*
 * Parcelable creator that rebuilds a DeviceInfo through its Parcel constructor and allocates
 * null-filled DeviceInfo arrays of the requested size.
 */
package app.device3

import android.os.Parcel
import android.os.Parcelable
import com.obrevo.protocol.utils.DeviceInfo

class DeviceInfoCreator : Parcelable.Creator<DeviceInfo> {

    override fun createFromParcel(parcel: Parcel) : DeviceInfo {
        return DeviceInfo(parcel)
    }

    override fun newArray(size: Int) : Array<DeviceInfo?> {
        return arrayOfNulls(size)
    }

}
