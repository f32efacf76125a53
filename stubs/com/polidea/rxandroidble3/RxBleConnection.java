// Stands in for RxAndroidBle 3's RxBleConnection (not served): an open link to a watch.
package com.polidea.rxandroidble3;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.List;

import lk.ConnectionRequest;

public class RxBleConnection {
    /** The GATT services the watch answers discovery with: none until a test gives them. */
    public final List<BluetoothGattService> services = new ArrayList<>();

    public Single<ConnectionRequest> discoverServices() {
        return Single.fromCallable(() -> new ConnectionRequest(new ArrayList<>(services)));
    }

    /** The notification is set up at once; the watch sends nothing on it. */
    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic,
                                                            NotificationSetupMode mode) {
        return Observable.<Observable<byte[]>>never().startWithItem(Observable.never());
    }
}
