// Stands in for RxAndroidBle 3's RxBleDevice (not served): a watch in range. establishConnection
// hands out a connection, as the library does, on a thread of its own while subscribed; disposing
// the subscription ends the link. deviceInfo is what this watch answers when the SDK asks for its
// device info (none until a test gives it).
package com.polidea.rxandroidble3;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class RxBleDevice {
    private final String macAddress;

    public volatile byte[] deviceInfo;

    RxBleDevice(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public Observable<RxBleConnection> establishConnection(boolean autoConnect) {
        return Observable.<RxBleConnection>create(emitter -> emitter.onNext(new RxBleConnection()))
                .subscribeOn(Schedulers.io());
    }
}
