package app.goal

import androidx.lifecycle.MutableLiveData

/**
 * What the empty page of a watch sport shows: its picture, the supported-devices text and the
 * brands that support the sport ([supportDevices], filled after the page is shown).
 */
class SportBaseViewModel(
    @JvmField val iconRes: Int,
    @JvmField val labelText: String,
    @JvmField val valueLiveData: MutableLiveData<String>
) {
    val supportDevices: MutableLiveData<String>
        get() = valueLiveData
}
