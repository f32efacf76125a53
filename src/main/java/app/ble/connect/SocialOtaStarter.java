/*
 * Builds an OTA image for the social-app list once the device's base bytes arrive. A header is
 * appended after those bytes: the byte 1, the four bytes intToBytesLE gives for 5, a count byte, a
 * zero byte, then "SOCIAL". The result is wrapped in one Picture packet. If no OTA is running and
 * the device is connected, an EnterOtaRequest keyed by the packet's first four bytes is queued.
 * OtaStartCallback receives the relay, the manager and the packet list for the next step.
 */
package app.ble.connect;

import androidx.datastore.core.okio.SdkLog;
import app.ble.request.EnterOtaRequest;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.ota.OtaDataType;
import device.callback.RawDataCallback;
import device.callback.UploadListener;
import device.model.SocialApp;
import app.hex.HexFormat;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import ota.OtaManager;
import ota.OtaPacket;
import ota.OtaStartCallback;

// 社交应用 OTA 启动器
public final class SocialOtaStarter extends RawDataCallback {
    public final UploadListener callback;
    public final List socialApps;

    public SocialOtaStarter(UploadListener callback, List socialApps) {
        this.callback = callback;
        this.socialApps = socialApps;
    }

    @Override
    public final void onData(byte[] bytes) {
        UploadListener callback = this.callback;
        // Null or empty bytes report 1000 and stop, because there is nothing to attach the header
        // to.
        if (bytes == null || bytes.length == 0) {
            SdkLog.error("setSocialApps 获取 到ota值为null");
            callback.onFail(1000);
            return;
        }
        ArrayList arrayList = new ArrayList();
        arrayList.add(Byte.valueOf((byte) 1));
        OsWidgetUtil.appendTo(OsWidgetUtil.intToBytesLE(5, 4), arrayList);
        ArrayList body = new ArrayList();
        List socialApps = this.socialApps;
        int size = socialApps.size();
        byte[] otaId = null;
        if (size > 0) {
            OsWidgetUtil.appendTo(null, body);
            throw null;
        }
        OsWidgetUtil.appendTo("SOCIAL".getBytes(StandardCharsets.UTF_8), body);
        // The count byte is the list size cast to a byte.
        arrayList.add(Byte.valueOf((byte) socialApps.size()));
        arrayList.add(Byte.valueOf((byte) 0));
        // Entries take 64 bytes each, so the first entry's offset is the 7-byte header plus 64 per
        // app, for example 7 + 128 = 135 for two apps.
        int entriesLength = socialApps.size() * 64;
        int offset = arrayList.size() + entriesLength;
        if (socialApps.size() > 0) {
            ArrayList entry = new ArrayList();
            entry.add(Byte.valueOf((byte) ((SocialApp) socialApps.get(0)).type));
            OsWidgetUtil.appendTo(OsWidgetUtil.intToBytesLE(offset, 3), entry);
            byte[] name = new byte[60];
            for (int i = 0; i < 60; i++) {
                name[i] = 0;
            }
            Charset charset = StandardCharsets.UTF_8;
            throw null;
        }
        arrayList.addAll(body);

        // 合并 header 和 body，附加在原始数据之后
        int headerSize = arrayList.size();
        byte[] header = new byte[headerSize];
        for (int i = 0; i < headerSize; i++) {
            header[i] = (Byte) arrayList.get(i);
        }
        byte[] otaData = new byte[bytes.length + headerSize];
        System.arraycopy(bytes, 0, otaData, 0, bytes.length);
        System.arraycopy(header, 0, otaData, bytes.length, headerSize);

        // 构造 OtaPacket
        OtaPacket packet = new OtaPacket(OtaDataType.Picture, otaData);
        ArrayList<OtaPacket> packets = new ArrayList<>();
        packets.add(packet);

        OtaFailRelay relay = new OtaFailRelay(callback);
        OtaManager manager = OtaManager.instance;
        String message;
        // An OTA already running reports 23; a disconnected device reports 13. Both then log their
        // message below.
        if (manager.running) {
            callback.onFail(23);
            message = "OTA start: ALREADY_OTAING";
        } else {
            if (BleConnectionHub.isDeviceConnected()) {
                int errorCode;
                if (packets.size() == 0) {
                    errorCode = 2000;
                } else {
                    byte[] data = packets.get(0).data;
                    // otaId is the first four bytes of otaData, which begins with the device
                    // bytes; with 100 device bytes it is their first four.
                    if (data != null && data.length >= 4) {
                        otaId = Arrays.copyOfRange(data, 0, 4);
                    }
                    if (otaId != null) {
                        // The relay is set as the manager's listener before the enter request is
                        // queued.
                        manager.listener = relay;
                        OtaStartCallback startCallback = new OtaStartCallback(relay, manager, packets);
                        SdkLog.info("BluetoothSDK.enterOTA:" + HexFormat.toHex(otaId));
                        // Returns right after queueing, so the log line below runs only for the
                        // running and disconnected cases.
                        BleConnectionHub.enqueue(new EnterOtaRequest(startCallback, otaId));
                        return;
                    }
                    errorCode = 2020;
                }
                callback.onFail(errorCode);
                return;
            }
            callback.onFail(13);
            message = "OTA start: DISCONNECTED";
        }
        SdkLog.error(message);
    }

    @Override
    public final void onFail(int p1) {
        // A failure while getting the base bytes is passed on with its own code.
        this.callback.onFail(p1);
    }
}
