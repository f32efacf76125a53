/*
 * Pairs one classic Bluetooth device and, once it is bonded, connects its headset (HFP) and A2DP
 * profiles. startPairing records the device and callback, arms a 22-second timeout message 10011
 * on a main-looper handler and starts discovery. About 2.5 seconds later it cancels discovery and
 * calls the hidden createBond. The result is reported by bondReceiver when the stored device
 * becomes bonded while 10011 is pending, which also cancels the timeout, or else by the timeout in
 * MessageHandler. Success requests both profile proxies, whose listeners write them back here.
 * removeBondWithRetry separately unbonds the device, checking again every 3 seconds.
 */
package app.bluetooth;

import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.datastore.core.okio.BluetoothSdkLog;

import annotation.Keep;

import app.ble.connect.BleConnectionHub;

import device.callback.EmptyCallback;
import device.callback.TaskCallback;

import gateway.BleGateway;

import nullability.NonNull;

public final class BluetoothConnector {
    /**
     * Written by HfpServiceListener, like a2dpProfile by A2dpServiceListener, when the service
     * connects, and set back to null when it disconnects.
     */
    public BluetoothHeadset headsetProfile;
    /**
     * The receiver, the handler and both profile listeners read this when they run, so a new
     * startPairing call redirects all of them.
     */
    public BluetoothDevice device;
    public BluetoothA2dp a2dpProfile;
    /**
     * Set by startPairing; the receiver and handler call it without a null check, so startPairing
     * must run before any broadcast or timeout they act on.
     */
    public TaskCallback callback;
    /**
     * 0 when nothing is awaited, otherwise the code of the awaited message; it is reset together
     * with removing that message.
     */
    public int pendingState = 0;
    public final MessageHandler handler = new MessageHandler(Looper.getMainLooper(), this);
    /**
     * Counts removeBondWithRetry calls that found the device still bonded; the fourth such call
     * fails with 5, so at most three removeBond attempts are made.
     */
    public int removeBondRetries = 0;

    @Keep
    public final BroadcastReceiver placeholderReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
        }
    };
    public final BroadcastReceiver bondReceiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
            int intExtra = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
            int intExtra2 = intent.getIntExtra("android.bluetooth.device.extra.PREVIOUS_BOND_STATE", -1);
            BluetoothSdkLog.info("previous state:" + intExtra2);
            BluetoothSdkLog.info("bond state:" + intExtra);
            BluetoothConnector bluetoothConnector = BluetoothConnector.this;
            // Only broadcasts for the device being paired count, matched by hardware address; a
            // missing state extra reads as -1 and matches no case below.
            if (bluetoothConnector.device == null || bluetoothDevice == null || !bluetoothDevice.getAddress().equals(bluetoothConnector.device.getAddress())) {
                return;
            }
            MessageHandler messageHandler = bluetoothConnector.handler;
            // Bond states follow BluetoothDevice: 10 is BOND_NONE, 11 BOND_BONDING, 12
            // BOND_BONDED.
            if (intExtra != 10) {
                if (intExtra != 12) {
                    return;
                }
                // A bonded report counts only while the pairing timeout is pending; state and
                // message are cleared before onSuccess so the timeout cannot also report failure.
                if (bluetoothConnector.pendingState == 10011) {
                    bluetoothConnector.pendingState = 0;
                    messageHandler.removeMessages(10011);
                    bluetoothConnector.callback.onSuccess();
                    BleGateway bleGateway = BleConnectionHub.gateway;
                    Application application = bleGateway.application;
                    BluetoothAdapter bluetoothAdapter = bleGateway.adapter;
                    // Profile 1 is BluetoothProfile.HEADSET and 2 is A2DP.
                    bluetoothAdapter.getProfileProxy(application, new HfpServiceListener(bluetoothConnector), 1);
                    bluetoothAdapter.getProfileProxy(application, new A2dpServiceListener(bluetoothConnector), 2);
                    return;
                }
                return;
            }
            // A fall from bonding back to none is ignored here, so a rejected pairing ends through
            // the 10011 timeout.
            if (intExtra2 == 11) {
                return;
            }
            // Losing an existing bond while 10012 is awaited only cancels that message; no
            // callback is made.
            if (intExtra2 == 12 && bluetoothConnector.pendingState == 10012) {
                bluetoothConnector.pendingState = 0;
                messageHandler.removeMessages(10012);
            }
        }
    };

    /**
     * Runs the connector's timeout messages on the given looper, which BluetoothConnector sets to
     * the main looper.
     */
    public static final class MessageHandler extends Handler {
        public final BluetoothConnector connector;

        public MessageHandler(Looper looper, BluetoothConnector bluetoothConnector) {
            super(looper);
            this.connector = bluetoothConnector;
        }

        @Override // android.os.Handler
        @Keep
        public final void handleMessage(@NonNull Message message) {
            // The pairing timeout reports success only if the device is set and already bonded,
            // connecting profiles first. Otherwise, or on the 10012 timeout, it
            // reports failure 403.
            int i = message.what;
            BluetoothConnector bluetoothConnector = this.connector;
            if (i == 10011) {
                BluetoothDevice bluetoothDevice = bluetoothConnector.device;
                if (bluetoothDevice != null) {
                    // A device already bonded when the timeout fires still counts as success, even
                    // if no matching broadcast was handled.
                    if (bluetoothDevice.getBondState() == 12) {
                        BleGateway bleGateway = BleConnectionHub.gateway;
                        Application application = bleGateway.application;
                        BluetoothAdapter bluetoothAdapter = bleGateway.adapter;
                        bluetoothAdapter.getProfileProxy(application, new HfpServiceListener(bluetoothConnector), 1);
                        bluetoothAdapter.getProfileProxy(application, new A2dpServiceListener(bluetoothConnector), 2);
                        bluetoothConnector.callback.onSuccess();
                        return;
                    }
                }
            } else if (i != 10012) {
                super.handleMessage(message);
                return;
            }
            bluetoothConnector.callback.onFail(403);
        }
    }

    /**
     * Succeeds as soon as the device is no longer bonded and fails with 5 once the counter passes
     * 3. Example: a device still bonded at 0, 3 and 6 seconds gets three removeBond calls; if it
     * is still bonded at 9 seconds the counter reaches 4 and onFail(5) is called.
     */
    @Keep
    public final void removeBondWithRetry(@NonNull final EmptyCallback emptyCallback) {
        if (this.device.getBondState() != 12) {
            emptyCallback.onSuccess();
            return;
        }
        int i = this.removeBondRetries + 1;
        this.removeBondRetries = i;
        if (i > 3) {
            emptyCallback.onFail(5);
            return;
        }
        // Synchronized on this, like the createBond block in startPairing, so the two reflective
        // bond calls never run at once.
        synchronized (this) {
            BluetoothDevice bluetoothDevice = this.device;
            if (bluetoothDevice == null) {
                BluetoothSdkLog.info("removeBond bluetoothDevice is null, callback error.");
            } else if (bluetoothDevice.getBondState() != 10) {
                try {
                    BluetoothDevice bluetoothDevice2 = this.device;
                    // The result of the hidden removeBond is only logged, and an exception is
                    // logged without stopping the retry.
                    BluetoothSdkLog.info("removeBond return : " + bluetoothDevice2.getClass().getMethod("removeBond", new Class[0]).invoke(bluetoothDevice2, new Object[0]));
                } catch (Exception e) {
                    BluetoothSdkLog.info("removeBond exception:" + e);
                }
            }
        }
        this.handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                BluetoothConnector.this.removeBondWithRetry(emptyCallback);
            }
        }, 3000L);
    }

    /**
     * taskCallback later gets onSuccess, onFail(403) from the timeout, or onFail(6) if createBond
     * cannot be invoked.
     */
    @Keep
    public final void startPairing(@NonNull BluetoothDevice bluetoothDevice, @NonNull TaskCallback taskCallback) {
        this.device = bluetoothDevice;
        this.callback = taskCallback;
        MessageHandler messageHandler = this.handler;
        // Removing an earlier 10011 first makes a repeated call restart the 22-second window
        // instead of leaving two timeouts queued.
        messageHandler.removeMessages(10011);
        messageHandler.sendEmptyMessageDelayed(10011, 22000);
        this.pendingState = 10011;
        try {
            BleGateway.AdapterHolder.INSTANCE.adapter.startDiscovery();
        } catch (Exception e) {
            // discovery is only a best-effort step before bonding
        }
        messageHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                try {
                    BleGateway.AdapterHolder.INSTANCE.adapter.cancelDiscovery();
                } catch (Exception e2) {
                    // failing to stop discovery does not block bonding
                }
                BluetoothConnector bluetoothConnector = BluetoothConnector.this;
                synchronized (bluetoothConnector) {
                    try {
                        BluetoothDevice bluetoothDevice2 = bluetoothConnector.device;
                        // Argument 1 is BluetoothDevice.TRANSPORT_BREDR, the classic transport. A
                        // false result is only logged, leaving the outcome to the broadcast or the
                        // timeout.
                        Boolean bool = (Boolean) bluetoothDevice2.getClass().getMethod("createBond", Integer.TYPE).invoke(bluetoothDevice2, 1);
                        if (!bool.booleanValue()) {
                            BluetoothSdkLog.info("createBond return " + bool);
                        }
                    } catch (Exception e3) {
                        BluetoothSdkLog.info("createBond exception:" + e3);
                        // Pending state and timeout are cleared before onFail(6), so no 403
                        // follows.
                        bluetoothConnector.pendingState = 0;
                        bluetoothConnector.handler.removeMessages(10011);
                        bluetoothConnector.callback.onFail(6);
                    }
                }
            }
        }, 2500L);
    }
}
