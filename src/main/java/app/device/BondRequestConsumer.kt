/*
 * Handles tagged values of type 10001, which carry a peer address. It stores the address under the
 * current device's key, the key getSavedAddress reads. Then, only while connected and with the
 * receiver registered, it starts a bond to that address. It keeps the subscription in
 * manager.bondObserver, which ConnectStateListener disposes on any non-connected state.
 */
package app.device

import logging.AppLog as FcLog
import com.pritezo.melritec.sdk.connector.FcConnectorState
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Consumer
import app.sms.TaggedValue

class BondRequestConsumer(private val manager: BluetoothDeviceManager) : Consumer<TaggedValue> {
    override fun accept(value: TaggedValue) {
        if (value.type != 10001) return
        val address = value.value as String
        val device = manager.connector.device
        val deviceAddress = device?.address
        if (deviceAddress != null) {
            val sp = deviceAddress.replace(":", "")
            // The address is saved before the connection check, so it persists even if bonding is
            // skipped below.
            manager.sharedPreferences.edit().putString("ad2_$sp", address).apply()
        }

        val connector = manager.connector
        if (connector.state != FcConnectorState.CONNECTED) return
        if (!manager.receiverRegistered) return
        val ensureBond = connector.ensureBond()
        val audioHelper = manager.audioHelper
        val remoteDevice = audioHelper.adapter?.getRemoteDevice(address)
        val tag = audioHelper.logTag
        val bondCompletable: Completable
        if (remoteDevice == null) {
            FcLog.tag(tag)
            FcLog.d("createBond(%s) skip:device null", address)
            // A null remote device still yields a completed Completable, so bondObserver is
            // replaced in every path past the checks.
            bondCompletable = Completable.complete()
        } else {
            FcLog.tag(tag)
            FcLog.d("createBond (%s) ensure:%b", remoteDevice.address, ensureBond)
            // Deferral means CreateBondCallable runs only when the subscribe below happens, not
            // when it is built.
            bondCompletable = io.reactivex.rxjava3.internal.operators.completable.CompletableDefer(
                CreateBondCallable(audioHelper, remoteDevice, ensureBond)
            )
        }
        manager.bondObserver = io.reactivex.rxjava3.internal.operators.completable.CompletableHide(bondCompletable).subscribe()
    }
}
