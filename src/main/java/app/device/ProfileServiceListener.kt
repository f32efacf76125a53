package app.device

import android.bluetooth.BluetoothProfile

/** Keeps the helper's profile proxy while the system service for the helper's profile type is connected. */
class ProfileServiceListener(private val helper: BondProfileHelper) : BluetoothProfile.ServiceListener {

    override fun onServiceConnected(profile: Int, proxy: BluetoothProfile?) {
        if (profile == helper.profileType) {
            helper.profile = proxy
        }
    }

    override fun onServiceDisconnected(profile: Int) {
        if (profile == helper.profileType) {
            helper.profile = null
        }
    }
}
