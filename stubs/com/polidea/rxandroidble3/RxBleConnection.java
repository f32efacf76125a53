// Stands in for RxAndroidBle 3's RxBleConnection (not served): an open link to a watch.
// A write is taken by the link and its bytes given back, as the library does; the watch's
// notifications come on the stream setupNotification hands out (none arrive: no watch answers).
package com.polidea.rxandroidble3;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import java.util.UUID;

public class RxBleConnection {

    public Single<byte[]> writeCharacteristic(UUID characteristicUuid, byte[] data) {
        return Single.just(data);
    }

    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid) {
        return Observable.just(Observable.<byte[]>never());
    }
}
