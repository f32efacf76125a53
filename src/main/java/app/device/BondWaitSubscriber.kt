/*
 * Subscribes as a Completable that finishes once the given device has no bond. It registers
 * BondStateReceiver first, then starts removeBond, so the resulting broadcast cannot be missed.
 */
package app.device

import android.bluetooth.BluetoothDevice
import android.content.IntentFilter
import bluetooth.bond.BondHelper as BluetoothBondUtil
import com.transsion.hubsdk.common.bp.TranTimeOutOrExceptionExecute
import com.transsion.hubsdk.core.trancare.TranThubTrancareNative
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

class BondWaitSubscriber(target: Any?, value: Any?) : CompletableOnSubscribe,
    TranTimeOutOrExceptionExecute.TimeOutAndExceptionRunnable<Any?> {


    /**
     * The caller supplies these untyped values. subscribe needs target to be a BondProfileHelper
     * and value to be a BluetoothDevice, or the casts throw.
     */
    private var target: Any? = null
    private var value: Any? = null

    init {

        this.target = target;
        this.value = value;
    }

    override fun subscribe(emitter: CompletableEmitter) {
        val helper: BondProfileHelper = target as BondProfileHelper
        val device = value as BluetoothDevice
        val receiver = BondStateReceiver(device, emitter)
        val filter = IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        helper.context.registerReceiver(receiver, filter)
        // The emitter runs this when it completes or is disposed, which unregisters the receiver.
        emitter.setCancellable(ReceiverCancelHandler(helper, receiver))
        // A device that is already unbound completes at once and produces no broadcast.
        if (device.bondState == BluetoothDevice.BOND_NONE) {
            emitter.onComplete()
        } else {
            BluetoothBondUtil.removeBond(device)
        }
    }

    override fun run(): Any? {
        return TranThubTrancareNative.e(target as String?,value as String?);
    }
}
