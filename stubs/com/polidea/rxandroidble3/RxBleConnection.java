// Stands in for RxAndroidBle 3's RxBleConnection (not served): an open link to a watch.
// The watch at the other end offers the MelriTec OTA service (a write and a notify characteristic) and takes a
// firmware image as the SDK's OTA engine sends it: frames of a little-endian command word, offset, CRC-16 of the
// data and data length, then the data, arriving in as many writes as the phone splits them into. It answers each
// frame on the notify characteristic, on a thread of its own: the start with its frame sizes (a fresh transfer),
// a header or data frame with OK, or with an offset or CRC error, the end with its end ack. It keeps what it took.
package com.polidea.rxandroidble3;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import com.pritezo.melritec.sdk.v2.ota.OtaCommand;
import crc.DatasyncCrcKt;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class RxBleConnection {

    public Single<RxBleDeviceServices> discoverServices() {
        BluetoothGattService ota = new BluetoothGattService(OTA_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        ota.addCharacteristic(new BluetoothGattCharacteristic(OTA_WRITE, BluetoothGattCharacteristic.PROPERTY_WRITE,
                BluetoothGattCharacteristic.PERMISSION_WRITE));
        ota.addCharacteristic(new BluetoothGattCharacteristic(OTA_NOTIFY, BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ));
        return Single.just(new RxBleDeviceServices(Collections.singletonList(ota)));
    }

    public Observable<Observable<byte[]>> setupNotification(BluetoothGattCharacteristic characteristic,
            NotificationSetupMode setupMode) {
        return Observable.just(notifications(characteristic.getUuid()).hide());
    }

    public Observable<Observable<byte[]>> setupNotification(UUID characteristicUuid) {
        return Observable.just(notifications(characteristicUuid).hide());
    }

    public Single<byte[]> writeCharacteristic(UUID characteristicUuid, byte[] data) {
        return Single.fromCallable(() -> {
            onWrite(characteristicUuid, data);
            return data;
        });
    }

    public LongWriteOperationBuilder createNewLongWriteBuilder() {
        return new LongWriteOperationBuilder();
    }

    /** A write longer than one packet, sent in batches of at most maxBatchSize bytes; emits each batch written. */
    public class LongWriteOperationBuilder {
        private byte[] bytes;
        private UUID characteristicUuid;
        private int maxBatchSize = 20;

        public LongWriteOperationBuilder setBytes(byte[] bytes) {
            this.bytes = bytes;
            return this;
        }

        public LongWriteOperationBuilder setCharacteristicUuid(UUID uuid) {
            this.characteristicUuid = uuid;
            return this;
        }

        public LongWriteOperationBuilder setMaxBatchSize(int maxBatchSize) {
            this.maxBatchSize = maxBatchSize;
            return this;
        }

        public Observable<byte[]> build() {
            byte[] data = bytes;
            UUID uuid = characteristicUuid;
            int batch = maxBatchSize;
            return Observable.defer(() -> {
                if (batch <= 0) return Observable.error(new IllegalArgumentException("maxBatchSize " + batch));
                List<byte[]> written = new ArrayList<>();
                for (int from = 0; from < data.length; from += batch) {
                    byte[] part = Arrays.copyOfRange(data, from, Math.min(data.length, from + batch));
                    onWrite(uuid, part);
                    written.add(part);
                }
                return Observable.fromIterable(written);
            });
        }
    }

    // The watch's side of the link.

    static final UUID OTA_SERVICE = UUID.fromString("00009966-3c17-d293-8e48-14fe2e4da212");
    static final UUID OTA_WRITE = UUID.fromString("0000ffb1-0000-1000-8000-00805f9b34fb");
    static final UUID OTA_NOTIFY = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb");
    /** The longest frame the watch takes in one piece, and the image bytes it takes in one data frame. */
    static final int MAX_FRAME = 244;
    static final int DATA_PER_FRAME = 200;

    private final Subject<byte[]> otaNotifications = PublishSubject.<byte[]>create().toSerialized();
    private final ByteArrayOutputStream frame = new ByteArrayOutputStream();
    /** The image header and data as the watch took them, in order. */
    public final ByteArrayOutputStream otaImage = new ByteArrayOutputStream();

    private Subject<byte[]> notifications(UUID characteristicUuid) {
        return OTA_NOTIFY.equals(characteristicUuid) ? otaNotifications : PublishSubject.create();
    }

    private synchronized void onWrite(UUID characteristicUuid, byte[] data) {
        if (!OTA_WRITE.equals(characteristicUuid)) return;
        frame.write(data, 0, data.length);
        byte[] got = frame.toByteArray();
        if (got.length < 12 || got.length < 12 + u16(got, 10)) return;
        frame.reset();
        byte[] reply = answer(got);
        if (reply != null) Schedulers.single().scheduleDirect(() -> otaNotifications.onNext(reply));
    }

    private byte[] answer(byte[] f) {
        int command = u16(f, 0) | (u16(f, 2) << 16);
        if (command == OtaCommand.OTA_CMD_START.getValue()) {
            otaImage.reset();
            byte[] ack = ack(OtaCommand.OTA_CMD_START_ACK, 32, 0);
            ack[28] = (byte) MAX_FRAME;
            ack[29] = (byte) (MAX_FRAME >> 8);
            ack[30] = (byte) DATA_PER_FRAME;
            ack[31] = (byte) (DATA_PER_FRAME >> 8);
            return ack;
        }
        if (command == OtaCommand.OTA_CMD_END.getValue()) return ack(OtaCommand.OTA_CMD_END_ACK, 13, 0);
        OtaCommand reply;
        if (command == OtaCommand.OTA_CMD_HEAD_SYNC.getValue()) reply = OtaCommand.OTA_CMD_HEAD_SYNC_ACK;
        else if (command == OtaCommand.OTA_CMD_DATA_SYNC.getValue()) reply = OtaCommand.OTA_CMD_DATA_SYNC_ACK;
        else return ack(OtaCommand.OTA_CMD_OTHER_ERROR_ACK, 13, 1);
        int offset = u16(f, 4) | (u16(f, 6) << 16);
        int crc = 0;
        for (int i = 12; i < f.length; i++) crc = (crc >> 8) ^ DatasyncCrcKt.sDatasyncStandardCrcTable[(f[i] ^ crc) & 0xff];
        // Status 2 is an offset error and 3 a CRC error, as the SDK's ack types read them.
        if (offset != otaImage.size()) return ack(reply, 13, 2);
        if ((crc & 0xffff) != u16(f, 8)) return ack(reply, 13, 3);
        otaImage.write(f, 12, f.length - 12);
        return ack(reply, 13, 0);
    }

    private static byte[] ack(OtaCommand command, int size, int status) {
        byte[] ack = new byte[size];
        ack[0] = (byte) command.getValue();
        ack[12] = (byte) status;
        return ack;
    }

    private static int u16(byte[] b, int at) {
        return (b[at] & 0xff) | ((b[at + 1] & 0xff) << 8);
    }
}
