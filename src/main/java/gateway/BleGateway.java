package gateway;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;

import app.bluetooth.BluetoothPool;
import ble.callback2.ErrorDataCallback;
import ble.callback2.GattCallback;
import ble.callback2.NotifyCallback;
import ble.callback2.ResultCallback;
import com.prisavan.sdk.bluetoothsdk.core.bluetooth.Bluetooth;
import com.prisavan.sdk.bluetoothsdk.core.exception.BleException;
import com.prisavan.sdk.bluetoothsdk.core.exception.OtherException;
import com.prisavan.sdk.bluetoothsdk.core.model.Device;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

/**
 * The GATT manager of the watch link: one instance (AdapterHolder.INSTANCE) holding the
 * application, the adapter and the pool of watches with an open GATT link. BleConnectionHub
 * fills application, manager, adapter and the pool when it initializes.
 */
public final class BleGateway {
    /** Client characteristic configuration descriptor. */
    private static final UUID CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public static final class AdapterHolder {
        public static final BleGateway INSTANCE = new BleGateway();

        private AdapterHolder() {
        }
    }

    public Application application;
    public BluetoothManager manager;
    public BluetoothAdapter adapter;
    public BluetoothPool bluetoothBox;
    /** Bytes a write may carry: the MTU less the 3-byte ATT header (23 until an MTU change). */
    public int packetSize = 20;
    public long connectTimeoutMs;
    public long mtuTimeoutMs;
    public final LifecycleObserver lifecycleObserver = new DefaultLifecycleObserver() {
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    /** Pending writes and enabled notifications, keyed by address and characteristic UUID. */
    private final HashMap<String, ErrorDataCallback> writeCallbacks = new HashMap<>();
    private final HashMap<String, NotifyCallback> notifyCallbacks = new HashMap<>();

    private static String key(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        return gatt.getDevice().getAddress() + "/" + characteristic.getUuid().toString().toLowerCase();
    }

    private static String key(Device device, String characteristicUuid) {
        return device.getKey() + "/" + characteristicUuid.toLowerCase();
    }

    /**
     * Opens a GATT link to the watch at mac. The callback hears onDeviceUpdate once the services
     * are discovered, onConnectResult when the link closes, and onError when the link is not up
     * within timeoutMs or the address is not valid.
     */
    public void connect(String mac, long timeoutMs, final GattCallback callback) {
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            callback.onError(new Device(null, 0, null, 0L), new OtherException("Bluetooth is not available or the address is not valid"));
            return;
        }
        BluetoothDevice remote = adapter.getRemoteDevice(mac);
        final Device device = new Device(remote, 0, null, 0L);
        final Bluetooth bluetooth = new Bluetooth(device);
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                synchronized (bluetooth) {
                    bluetooth.isDisconnected = true;
                    bluetooth.disconnect();
                }
                callback.onError(device, new BleException(100, "Timeout"));
            }
        };
        BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                if (newState == BluetoothProfile.STATE_CONNECTED) {
                    handler.removeCallbacks(timeout);
                    bluetoothBox.put(bluetooth);
                    gatt.discoverServices();
                } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                    handler.removeCallbacks(timeout);
                    bluetoothBox.remove(bluetooth);
                    boolean active;
                    synchronized (bluetooth) {
                        active = bluetooth.isDisconnected;
                        bluetooth.disconnect();
                    }
                    callback.onConnectResult(active, device, status);
                }
                callback.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    callback.onDeviceUpdate(device);
                } else {
                    callback.onError(device, new BleException(status, "Service discovery failed"));
                }
                callback.onFinished();
            }

            @Override
            public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
                ResultCallback request;
                synchronized (bluetooth) {
                    request = bluetooth.requestCallback;
                    bluetooth.requestCallback = null;
                }
                if (request == null) {
                    return;
                }
                if (request.handler != null) {
                    request.handler.removeMessages(97, request);
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    request.onResult(mtu);
                } else {
                    request.onError(new BleException(status, "MTU change failed"));
                }
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
                ErrorDataCallback write;
                synchronized (writeCallbacks) {
                    write = writeCallbacks.remove(key(gatt, characteristic));
                }
                if (write == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    write.onData(characteristic.getValue());
                } else {
                    write.onError(new BleException(status, "Write failed"));
                }
            }

            @Override
            public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
                NotifyCallback notify;
                synchronized (notifyCallbacks) {
                    notify = notifyCallbacks.get(key(gatt, characteristic));
                }
                if (notify != null) {
                    notify.onData(characteristic.getValue());
                }
                callback.onCharacteristicChanged(gatt, characteristic);
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
                NotifyCallback notify;
                synchronized (notifyCallbacks) {
                    notify = notifyCallbacks.get(key(gatt, descriptor.getCharacteristic()));
                }
                if (notify == null) {
                    return;
                }
                if (status == BluetoothGatt.GATT_SUCCESS) {
                    notify.onStart();
                } else {
                    synchronized (notifyCallbacks) {
                        notifyCallbacks.remove(key(gatt, descriptor.getCharacteristic()));
                    }
                    notify.onStop();
                }
            }
        };
        handler.postDelayed(timeout, timeoutMs);
        synchronized (bluetooth) {
            bluetooth.gatt = remote.connectGatt(application, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
        }
        if (bluetooth.gatt == null) {
            handler.removeCallbacks(timeout);
            callback.onError(device, new OtherException("connectGatt failed"));
        }
    }

    /** True when the watch has an open GATT link in the pool and the adapter is on. */
    public boolean isAvailable(Device device) {
        if (device == null || adapter == null || !adapter.isEnabled() || bluetoothBox == null) {
            return false;
        }
        Bluetooth bluetooth = bluetoothBox.get(device);
        return bluetooth != null && bluetooth.gatt != null && !bluetooth.isDisconnected;
    }

    private BluetoothGattCharacteristic characteristic(Device device, String serviceUuid, String characteristicUuid) throws BleException {
        Bluetooth bluetooth = bluetoothBox == null ? null : bluetoothBox.get(device);
        if (bluetooth == null || bluetooth.gatt == null) {
            throw new OtherException("This device is not connected!");
        }
        BluetoothGattService service = bluetooth.gatt.getService(UUID.fromString(serviceUuid));
        BluetoothGattCharacteristic characteristic = service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        if (characteristic == null) {
            throw new OtherException("Characteristic not found: " + characteristicUuid);
        }
        return characteristic;
    }

    /**
     * Turns on notifications of one characteristic: the callback hears onStart once the watch
     * accepts it, then onData for each value; onStop when the watch refuses.
     */
    public void enableNotify(Device device, String serviceUuid, String characteristicUuid, NotifyCallback callback) throws BleException {
        BluetoothGattCharacteristic characteristic = characteristic(device, serviceUuid, characteristicUuid);
        BluetoothGatt gatt = bluetoothBox.get(device).gatt;
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CCCD);
        if (!gatt.setCharacteristicNotification(characteristic, true) || descriptor == null) {
            throw new OtherException("Notification not supported: " + characteristicUuid);
        }
        synchronized (notifyCallbacks) {
            notifyCallbacks.put(key(device, characteristicUuid), callback);
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (!gatt.writeDescriptor(descriptor)) {
            synchronized (notifyCallbacks) {
                notifyCallbacks.remove(key(device, characteristicUuid));
            }
            throw new OtherException("Notification could not be enabled: " + characteristicUuid);
        }
    }

    /** Writes data to one characteristic; the callback hears the data written or the error. */
    public void write(Device device, String serviceUuid, String characteristicUuid, byte[] data, ErrorDataCallback callback) {
        BluetoothGattCharacteristic characteristic;
        try {
            characteristic = characteristic(device, serviceUuid, characteristicUuid);
        } catch (BleException e) {
            callback.onError(e);
            return;
        }
        synchronized (writeCallbacks) {
            writeCallbacks.put(key(device, characteristicUuid), callback);
        }
        characteristic.setValue(data);
        if (!bluetoothBox.get(device).gatt.writeCharacteristic(characteristic)) {
            synchronized (writeCallbacks) {
                writeCallbacks.remove(key(device, characteristicUuid));
            }
            callback.onError(new OtherException("gatt writeCharacteristic fail"));
        }
    }

    /** Asks every watch in the pool to close its link; each reports through its callback. */
    public void disconnect() {
        if (bluetoothBox == null) {
            return;
        }
        ArrayList<Bluetooth> bluetooths;
        synchronized (bluetoothBox) {
            bluetooths = new ArrayList<>(bluetoothBox.bluetoothMap.values());
        }
        for (Bluetooth bluetooth : bluetooths) {
            synchronized (bluetooth) {
                bluetooth.isDisconnected = true;
                if (bluetooth.gatt != null) {
                    bluetooth.gatt.disconnect();
                }
            }
        }
    }

    /** Closes every link at once and empties the pool; no callback hears of it. */
    public void close() {
        if (bluetoothBox == null) {
            return;
        }
        ArrayList<Bluetooth> bluetooths;
        synchronized (bluetoothBox) {
            bluetooths = new ArrayList<>(bluetoothBox.bluetoothMap.values());
            bluetoothBox.bluetoothMap.clear();
        }
        for (Bluetooth bluetooth : bluetooths) {
            bluetooth.disconnect();
        }
        synchronized (writeCallbacks) {
            writeCallbacks.clear();
        }
        synchronized (notifyCallbacks) {
            notifyCallbacks.clear();
        }
    }
}
