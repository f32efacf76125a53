/*
 * Sets up Bluetooth bonding support as soon as it is constructed. It registers BondEventReceiver
 * for bond, pairing and ACL broadcasts, and it asks the adapter for an A2DP profile proxy. Its
 * context and logTag are shared with the bond receivers, cancel handlers and actions in this
 * package. bondDelayed wraps a delayed bonding step in a Completable.
 */
package app.device

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.content.IntentFilter
import app.keep.Keep2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.internal.operators.completable.CompletableAndThenCompletable
import io.reactivex.rxjava3.internal.operators.completable.CompletableObserveOn
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction
import io.reactivex.rxjava3.internal.operators.completable.CompletableHide
import java.util.concurrent.TimeUnit

@Keep2
class BondProfileHelper(context: Application, val adapter: BluetoothAdapter?) {

    /**
     * BondWaitSubscriber, ReceiverCancelHandler and ReceiverCanceller register and unregister
     * their receivers through this context.
     */
    val context: Context = context

    /**
     * RemoveBondAction passes this tag to AppLog before it logs.
     */
    val logTag: String

    init {
        logTag = ("Fc#" + "BondProfileHelper")

        // 注册监听广播的 receiver
        context.registerReceiver(
                BondEventReceiver(this),
                IntentFilter().apply {
                    addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                    @Suppress("DEPRECATION")
                    addAction(BluetoothDevice.ACTION_PAIRING_REQUEST)
                    // This action is written as a raw string because the public SDK has no
                    // constant for it.
                    addAction("android.bluetooth.device.action.PAIRING_CANCEL")
                    addAction(BluetoothDevice.ACTION_ACL_CONNECTED)
                    addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                    addAction(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)
                }
        )

        // 获取 A2DP 的 profile 代理
        val profileType = BluetoothProfile.A2DP
        // With a null adapter no proxy is requested. Otherwise the proxy is delivered later,
        // asynchronously, to ProfileServiceListener.
        adapter?.getProfileProxy(
                context,
                ProfileServiceListener(this),
                profileType
        )
    }

    /**
     * Nothing happens until the result is subscribed. Each subscription starts its own 3-second
     * timer.
     */
    fun bondDelayed(device: BluetoothDevice): CompletableHide {
        // Waits 3 seconds, then continues on the scheduler from AndroidSchedulers before
        // BondDeviceAction runs.
        val on = CompletableObserveOn(Completable.timer(3L, TimeUnit.SECONDS), AndroidSchedulers.mainThread())
        // andThen runs BondDeviceAction only after the timer completes, so the action runs on the
        // main thread.
        val completable = CompletableAndThenCompletable(on, CompletableFromAction(BondDeviceAction(device, this)))
        return CompletableHide(completable)
    }

    val profileType = BluetoothProfile.A2DP

    /**
     * This stays null until something assigns it, so readers must handle null.
     */
    var profile: BluetoothProfile? = null

}
