/*
 * Records a device's reported Bluetooth address and starts or resumes bonding through the shared
 * BondConnector. It also provides static helpers for serialized emission. onAddress saves the
 * address against the current BLE connection address, chooses between a reflective and a public
 * createBond call by phone model, resets the connector's retry state, then acts on the bond state.
 * The drain helpers share an AtomicInteger work counter, which serializes delivery to a
 * CancelListener, and an AtomicThrowable that holds the terminal error.
 */
package palm.auth;

import android.bluetooth.BluetoothDevice;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import app.bond.BondConnector;
import app.settings.ConfigPrefs;
import ble.connect.BleConnectionManager;

import common.WatchDialManager;

import com.caltenex.ble.conn.CRPBleDevice;
import com.caltenex.ble.conn.callback.CRPBtAddressCallback;
import com.caltenex.ble.lordanix.dfu.a_2;
import com.caltenex.c0.CommonHelpers;
import com.tencent.qgame.animplayer.i_2;

import reactive.CancelListener;

import io.reactivex.rxjava3.internal.util.AtomicThrowable;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicInteger;

public final class AddressCallback implements CRPBtAddressCallback {

    /**
     * Passes the event and bundle on with the fixed number 7710, the same number EventTracker is
     * given for the auth events in AuthManager.
     */
    public static void sendAuthResult(String event, Bundle params) {
        a_2.c(event, 7710, params);
    }

    /**
     * Only a caller that raises wip from 0 terminates the consumer here; otherwise a running
     * emitNext sees the raised count and terminates it itself.
     */
    public static void completeDrain(CancelListener downstream, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
            errors.tryTerminateConsumer(downstream);
        }
    }

    /**
     * If the error cannot be stored, tryAddThrowableOrReport reports it and no termination happens
     * here.
     */
    public static void errorDrain(CancelListener downstream, Throwable ex, AtomicInteger wip, AtomicThrowable errors) {
        if (errors.tryAddThrowableOrReport(ex)) {
            if (wip.getAndIncrement() == 0) {
                errors.tryTerminateConsumer(downstream);
            }
        }
    }

    /**
     * When the counter is busy the item is not emitted. A nonzero decrementAndGet means a
     * completion or error arrived during onNext, so this thread delivers the termination.
     */
    public static void emitNext(CancelListener downstream, Object item, AtomicInteger wip, AtomicThrowable error) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            downstream.onNext(item);
            if (wip.decrementAndGet() != 0) {
                error.tryTerminateConsumer(downstream);
            }
        }
    }

    @Override
    public void onAddress(String address) {
        CommonHelpers.info("BT Address:" + address);
        BleConnectionManager manager = BleConnectionManager.ManagerHolder.instance;
        // The BLE connection address becomes the preference key and the reported address its
        // value, so nothing is stored while no BLE address is known.
        String craftAddress = manager.address;
        if (!TextUtils.isEmpty(craftAddress)) {
            ConfigPrefs.Holder.instance.editor.putString(craftAddress, address).apply();
        }

        BondConnector bondConnector = BondConnector.Holder.instance;
        String mf = Build.MANUFACTURER;
        String model = Build.MODEL;
        CommonHelpers.info("manufacturer: " + mf);
        CommonHelpers.info("model: " + model);
        // Stays true when manufacturer or model is empty. It becomes false only when the model
        // equals one of the first four ignoredModels entries; for example, a match at index 2
        // selects the public createBond().
        boolean useReflection = true;
        boolean z = true;
        if (!TextUtils.isEmpty(mf) && !TextUtils.isEmpty(model)) {
            String[] array = BondConnector.ignoredModels;
            int i = 0;
            while (true) {
                if (i >= 4) {
                    break;
                }
                if (TextUtils.equals(array[i], model)) {
                    z = false;
                    break;
                }
                i++;
            }
            useReflection = z;
        }
        bondConnector.useReflection = useReflection;
        CRPBleDevice crpBleDevice = WatchDialManager.bleClient.getBleDevice(address);
        bondConnector.pending = true;
        bondConnector.bondRequested = false;
        bondConnector.retryCount = 0;
        bondConnector.maxRetries = 0;
        bondConnector.device = crpBleDevice.getBluetoothDevice();
        int bondState = bondConnector.device.getBondState();
        i_2.a("bondState: ", bondState);
        // not bonded yet
        if (bondState == 10) {
            boolean ret = false;
            if (bondConnector.useReflection) {
                BluetoothDevice device = bondConnector.device;
                CommonHelpers.info("createBondOfClassic: " + device.getAddress());
                try {
                    // Calls the createBond(int) overload with argument 1; any reflection failure
                    // is printed and ret stays false, which is only logged.
                    Method method = device.getClass().getMethod("createBond", Integer.TYPE);
                    if (method != null) {
                        ret = (Boolean) method.invoke(device, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                BluetoothDevice device3 = bondConnector.device;
                CommonHelpers.info("createBond: " + device3.getAddress());
                ret = device3.createBond();
            }
            CommonHelpers.info("createBond: " + ret);
        } else if (bondState == 12) {
            // already bonded
            bondConnector.waiting = false;
            // Posts message 1 after 5000 ms; bond states other than these two take no action here.
            bondConnector.handler.sendEmptyMessageDelayed(1, 5000);
        }
    }
}
