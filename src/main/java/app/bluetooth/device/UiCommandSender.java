/*
 * Packs watch-face and UI commands into 20-byte frames and sends them over BLE, and parses the
 * device's UI replies. Most write commands share one layout: a header byte, a sub-command byte
 * (flag or flagAlt), a type code from EUIFromType, then little-endian address and length fields.
 * buildImageFrame holds that layout for the four image targets. Each send method first calls its
 * super counterpart, then sends through send or the inherited a(byte[], ...). Replies go through
 * a(byte[], IListener), which picks a path from bytes 1 to 3, rebuilds a data object with
 * parseCustomUi or inline shifts, and posts a task only if the matching listener field is set.
 */
package app.bluetooth.device;

import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IUIBaseInfoListener;
import com.evmero.protocol.listener.data.IUIOprateListener;
import com.evmero.protocol.model.datas.UICustomSetData;
import com.evmero.protocol.model.datas.UIDataAGPS;
import com.evmero.protocol.model.datas.UIDataCustom;
import com.evmero.protocol.model.datas.UIDataG15Img;
import com.evmero.protocol.model.datas.UIDataServer;
import com.evmero.protocol.model.datas.UiData;
import com.evmero.protocol.model.enums.EUIFromType;
import com.evmero.protocol.model.enums.EWatchUIElementPosition;
import com.evmero.protocol.model.enums.EWatchUIElementType;
import com.evmero.protocol.model.enums.EWatchUIType;
import com.evmero.protocol.util.VpBleByteUtil;
import ble.ResponseCallback;

/**
 * UiCommandSender
 * UI command sender — packs the UI-related commands (theme, custom background, image transfer,
 * A-GPS etc.) into 20-byte protocol frames, sends them over BLE and parses the device's UI replies.
 * UI 命令发送器 —— 把 UI 相关命令（主题、自定义背景、图片传输、A-GPS 等）打包成 20 字节协议帧
 *                      通过蓝牙发给设备，并解析设备返回的 UI 信息。
 */
public final class UiCommandSender extends com.evmero.protocol.a_2 {

    /**
     * Holds the last listener passed to a(byte[], IListener) that implements this interface, and
     * is reused for later replies until another one arrives. Replies with sub-command 2 or 3
     * notify it.
     */
    public IUIBaseInfoListener baseInfoListener;
    /**
     * Notified for replies whose sub-command byte is 1, the same value the write frames carry in
     * byte 1.
     */
    public IUIOprateListener operateListener;

    /**
     * Used as byte 1 only by the request that carries just an EUIFromType code.
     */
    public final byte flagAlt = 2;
    /**
     * Byte 1 of every frame that carries an address and a length, and the sub-command value the
     * reply parser routes to operateListener.
     */
    public final byte flag = 1;

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, int i, long j) {
        super.a(client, deviceMac, callback, i, j);
        a(new byte[]{}, client, deviceMac, callback);
    }

    @Override
    public final void b(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, int i) {
        super.b(client, deviceMac, callback, i);
        // The four header bytes are followed by byte 4 and then i in little-endian order in bytes
        // 5 to 8. For example, i = 0x12345678 is sent as 78 56 34 12.
        byte[] cmd = new byte[20];
        cmd[0] = 68;
        cmd[1] = 79;
        cmd[2] = 79;
        cmd[3] = 71;
        cmd[4] = 3;
        // Masking with 255 after each shift keeps one byte each, so a negative i still splits into
        // its four two's-complement bytes.
        cmd[5] = (byte) (i & 255);
        cmd[6] = (byte) ((i >> 8) & 255);
        cmd[7] = (byte) ((i >> 16) & 255);
        cmd[8] = (byte) ((i >> 24) & 255);
        a(cmd, client, deviceMac, callback);
    }

    @Override
    public final void c(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback) {
        super.c(client, deviceMac, callback);
        // Same four header bytes as b(..., int) with a different byte 4 and no argument, so bytes
        // 5 to 19 stay zero.
        byte[] cmd = new byte[20];
        cmd[0] = 68;
        cmd[1] = 79;
        cmd[2] = 79;
        cmd[3] = 71;
        cmd[4] = 2;
        a(cmd, client, deviceMac, callback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, UICustomSetData uICustomSetData) {
        super.a(client, deviceMac, callback, uICustomSetData);
        int defaultUi;
        // The default-UI flag becomes bit 5 of byte 3.
        if (uICustomSetData.isDefalutUI()) {
            defaultUi = 1;
        } else {
            defaultUi = 0;
        }
        EWatchUIElementPosition timePosition = uICustomSetData.getTimePosition();
        EWatchUIElementType upTimeType = uICustomSetData.getUpTimeType();
        EWatchUIElementType downTimeType = uICustomSetData.getDownTimeType();
        int color888 = uICustomSetData.getColor888();
        byte[] cmd = new byte[20];
        cmd[0] = 0x50; // 80
        cmd[1] = 0x03;
        cmd[2] = 0x02;
        // The position is ORed into the low bits under the flag. If the value from loUint16 is 32
        // or more, it collides with the flag bit. For example, default 1 and position 3 give 0x20
        // | 0x03 = 0x23. parseCustomUi undoes this split.
        cmd[3] = (byte) ((defaultUi << 5) | VpBleByteUtil.loUint16((short) (timePosition.getValue())));
        // The upper time element fills the high nibble and the lower element the low nibble, so up
        // 2 and down 5 give 0x25. A down value above 15 spills into the high nibble.
        cmd[4] = (byte) (VpBleByteUtil.loUint16((short) (upTimeType.getValue())) << 4 | VpBleByteUtil.loUint16((short) (downTimeType.getValue())));
        // The colour goes out low byte first, so 0xAABBCC is sent as CC BB AA. The int's top byte
        // is dropped.
        cmd[5] = (byte) (color888 & 255);
        cmd[6] = (byte) ((color888 >> 8) & 255);
        cmd[7] = (byte) ((color888 >> 16) & 255);
        send(cmd, client, deviceMac, callback);
    }

    @Override
    public final void b(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, UIDataG15Img uIDataG15Img) {
        super.b(client, deviceMac, callback, uIDataG15Img);
        // Profile image upload, using the shared image frame with the G15_IMG_PROFILE type.
        send(buildImageFrame(uIDataG15Img, EUIFromType.G15_IMG_PROFILE.code), client, deviceMac, callback);
    }

    @Override
    public final void c(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, UIDataG15Img uIDataG15Img) {
        super.c(client, deviceMac, callback, uIDataG15Img);
        // Theme-1 image upload, using the shared image frame.
        send(buildImageFrame(uIDataG15Img, EUIFromType.G15_IMG_THEME_1.code), client, deviceMac, callback);
    }

    @Override
    public final void b(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, byte[] bytes) {
        super.b(client, deviceMac, callback, bytes);
        // The raw bytes are passed on unchanged to the inherited sender with the array first, not
        // to this class's b overload.
        super.b(bytes, client, deviceMac, callback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, UIDataAGPS uIDataAGPS, int i) {
        super.a(client, deviceMac, callback, uIDataAGPS, i);
        // Layout: bytes 3 to 6 hold the address, 7 to 10 the low 32 bits of the file length, 11 to
        // 12 the low 16 bits of i, 13 to 16 the low 32 bits of the timestamp. Bytes 17 to 19 stay
        // zero. All fields are little-endian.
        byte[] cmd = new byte[20];
        cmd[0] = 0x50; // 80
        cmd[1] = flag;
        cmd[2] = EUIFromType.A_GPS.code;
        int dataReceiveAddress = uIDataAGPS.getDataReceiveAddress();
        long fileLength = uIDataAGPS.getFileLength();
        cmd[3] = (byte) (dataReceiveAddress & 255);
        cmd[4] = (byte) ((dataReceiveAddress >> 8) & 255);
        cmd[5] = (byte) ((dataReceiveAddress >> 16) & 255);
        cmd[6] = (byte) ((dataReceiveAddress >> 24) & 255);
        // fileLength is a long, so any bits above 32 are dropped.
        cmd[7] = (byte) (255 & fileLength);
        cmd[8] = (byte) ((fileLength >> 8) & 255);
        cmd[9] = (byte) ((fileLength >> 16) & 255);
        cmd[10] = (byte) ((fileLength >> 24) & 255);
        int lowByte = i & 255;
        cmd[11] = (byte) lowByte;
        cmd[12] = (byte) ((i >> 8) & 255);
        long timeStamp = uIDataAGPS.getTimeStamp();
        // As with the length, only the low 32 bits of the timestamp are sent.
        cmd[13] = (byte) (255 & timeStamp);
        cmd[14] = (byte) ((timeStamp >> 8) & 255);
        cmd[15] = (byte) ((timeStamp >> 16) & 255);
        cmd[16] = (byte) ((timeStamp >> 24) & 255);
        send(cmd, client, deviceMac, callback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, UIDataCustom uIDataCustom) {
        super.a(client, deviceMac, callback, uIDataCustom);
        // Same layout as buildImageFrame but with the CUSTOM type code, and bytes 11 to 19 stay
        // zero.
        byte[] cmd = new byte[20];
        cmd[0] = 0x50; // 80
        cmd[1] = flag;
        cmd[2] = EUIFromType.CUSTOM.code; // custom
        int dataReceiveAddress = uIDataCustom.getDataReceiveAddress();
        long fileLength = uIDataCustom.getFileLength();
        cmd[3] = (byte) (dataReceiveAddress & 255);
        cmd[4] = (byte) ((dataReceiveAddress >> 8) & 255);
        cmd[5] = (byte) ((dataReceiveAddress >> 16) & 255);
        cmd[6] = (byte) ((dataReceiveAddress >> 24) & 255);
        cmd[7] = (byte) (255 & fileLength);
        cmd[8] = (byte) ((fileLength >> 8) & 255);
        cmd[9] = (byte) ((fileLength >> 16) & 255);
        cmd[10] = (byte) ((fileLength >> 24) & 255);
        send(cmd, client, deviceMac, callback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, UIDataG15Img uIDataG15Img) {
        super.a(client, deviceMac, callback, uIDataG15Img);
        // QR-code image upload, using the shared image frame.
        send(buildImageFrame(uIDataG15Img, EUIFromType.G15_IMG_QR_CODE_APP_DOWNLOAD.code), client, deviceMac, callback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, UIDataServer uIDataServer) {
        super.a(client, deviceMac, callback, uIDataServer);
        int dataReceiveAddress = uIDataServer.getDataReceiveAddress();
        long dataFileLength = uIDataServer.getDataFileLength();
        int binDataType = uIDataServer.getBinDataType();
        uIDataServer.getDeviceAialShape();
        int imgCrcId = uIDataServer.getImgCrcId();
        // Layout: address in bytes 3 to 6, the low 32 bits of the length in 7 to 10, then the low
        // 16 bits of binDataType in 11 to 12 and of imgCrcId in 13 to 14, all little-endian, with
        // byte 15 set to 1.
        byte[] cmd = new byte[20];
        cmd[0] = 80;    // 0x50
        cmd[1] = flag;
        cmd[2] = EUIFromType.SERVER.code;
        cmd[3] = (byte) (dataReceiveAddress & 255);
        cmd[4] = (byte) (255 & (dataReceiveAddress >> 8));
        cmd[5] = (byte) ((dataReceiveAddress >> 16) & 255);
        cmd[6] = (byte) ((dataReceiveAddress >> 24) & 255);
        cmd[7] = (byte) (dataFileLength & 255);
        cmd[8] = (byte) ((dataFileLength >> 8) & 255);
        cmd[9] = (byte) ((dataFileLength >> 16) & 255);
        cmd[10] = (byte) ((dataFileLength >> 24) & 255);
        cmd[11] = (byte) (binDataType & 255);
        cmd[12] = (byte) ((binDataType >> 8) & 255);
        cmd[13] = (byte) (imgCrcId & 255);
        cmd[14] = (byte) ((imgCrcId >> 8) & 255);
        cmd[15] = 1;
        send(cmd, client, deviceMac, callback);
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, EUIFromType eUIFromType) {
        super.a(client, deviceMac, callback, eUIFromType);
        byte code = eUIFromType.code;
        // The frame carries only the header, flagAlt and the type code, and bytes 3 to 19 stay
        // zero.
        byte[] cmd = new byte[20];
        cmd[0] = 80;     // 0x050
        cmd[1] = flagAlt;
        cmd[2] = code;
        send(cmd, client, deviceMac, callback);
    }

    @Override
    public final void a(byte[] bytes, IListener listener) {
        super.a(bytes, listener);
        // A listener implementing both interfaces is stored in both fields. A null or unrelated
        // listener leaves the earlier ones in place.
        if (listener != null && (listener instanceof IUIBaseInfoListener)) {
            baseInfoListener = (IUIBaseInfoListener) listener;
        }
        if (listener != null && (listener instanceof IUIOprateListener)) {
            operateListener = (IUIOprateListener) listener;
        }
        // Null or short replies are ignored entirely, with no notification.
        if (bytes != null && bytes.length >= 20) {
            int[] values = VpBleByteUtil.byte2HexToIntArr(bytes);
            int opcode = values[1];
            int uiType = values[2];
            int state = values[3];
            int lastValue = values[19];
            // Routing uses the raw signed bytes 1 and 3, while the type comparisons just below use
            // the int array.
            if (bytes[1] == 2 && bytes[3] == 1) {
                Runnable task = null;
                if (uiType == EUIFromType.SERVER.code) {
                    // Little-endian address from bytes 4 to 7. For example, 00 10 00 00 gives
                    // 0x1000 = 4096. A top byte of 0x80 or more makes the int negative.
                    int address = ((values[5] << 8) & 0xff00) | (values[4] & 0xff) | ((values[6] << 16) & 0xff0000) | ((values[7] << 24) & 0xff000000);
                    int fileLength = (values[8] & 0xff) | ((values[9] << 8) & 0xff00) | ((values[10] << 16) & 0xff0000) | ((values[11] << 24) & 0xff000000);
                    // Three little-endian 16-bit fields at offsets 12, 14 and 16 are passed in
                    // that order, followed by byte 19.
                    int shortAt12 = ((values[13] << 8) & 0xff00) | (values[12] & 0xff);
                    int shortAt14 = ((values[14] & 0xff) | ((values[15] << 8) & 0xff00));
                    int shortAt16 = ((values[16] & 0xff) | ((values[17] << 8) & 0xff00));
                    UIDataServer uIDataServer = new UIDataServer(uiType, opcode, state, address, fileLength, shortAt12, shortAt14, shortAt16, lastValue);
                    // With no base-info listener the decoded reply is dropped.
                    if (baseInfoListener == null) {
                        return;
                    }
                    a(new BaseUiInfoTask(this, uIDataServer));
                    return;
                }
               else if (uiType != EUIFromType.CUSTOM.code) {
                    byte typeCode = bytes[2];
                    if (typeCode == EUIFromType.A_GPS.code) {
                        int address = (values[4] & 0xff) | ((values[5] << 8) & 0xff00) | ((values[6] << 16) & 0xff0000) | ((values[7] << 24) & 0xff000000);
                        // The outer 65535 and 16777215 masks do not change the result, since the
                        // inner masks already confine each byte to its slot.
                        int fileLength = (values[8] & 0xff) | (65535 & ((values[9] << 8) & 0xff00)) | (16777215 & ((values[10] << 16) & 0xff0000)) | ((values[11] << 24) & 0xff000000);
                        int shortAt12 = ((values[12] & 0xff) | ((values[13] << 8) & 0xff00));
                        UIDataAGPS uIDataAGPS = new UIDataAGPS(address, fileLength, 0, shortAt12, lastValue, 0L);
                        if (baseInfoListener == null) {
                            return;
                        } else {
                            task = new tasks.AgpsUiRunnable(1, this, uIDataAGPS);
                        }
                    } else if (typeCode == EUIFromType.G15_IMG_QR_CODE_APP_DOWNLOAD.code ||
                            typeCode == EUIFromType.G15_IMG_PROFILE.code ||
                            typeCode == EUIFromType.G15_IMG_THEME_1.code ||
                            typeCode == EUIFromType.G15_IMG_THEME_2.code) {
                        // The four image types share the A-GPS reply layout: address in bytes 4 to
                        // 7, length in 8 to 11 and a 16-bit field at 12.
                        UIDataG15Img uIDataG15Img = new UIDataG15Img((values[4] & 0xff) | ((values[5] << 8) & 0xff00) | ((values[6] << 16) & 0xff0000) | ((values[7] << 24) & 0xff000000), (values[8] & 0xff) |  ((values[9] << 8) & 0xff00) | ((values[10] << 16) & 0xff0000) | ((values[11] << 24) & 0xff000000), 0, ((values[12] & 0xff) | ((values[13] << 8) & 0xff00)), lastValue, 0L);
                        if (baseInfoListener == null) {
                            return;
                        } else {
                            task = new BaseUiInfoNotifyTask(this, uIDataG15Img);
                        }
                    }
                    // Type codes matched by neither branch leave task null, so the reply is
                    // dropped.
                    if (task == null) {
                        return;
                    }
                    a(task);
                    return;
                }
                else {
                    // A custom reply on this path is decoded with the same helper as the
                    // sub-command-3 path below.
                    UIDataCustom customUis = parseCustomUi(values);
                    if (baseInfoListener == null) {
                        return;
                    }
                    task = new questionnaire.QuestionnaireWriteTask(1, this, customUis);
                }
                a(task);
                return;
            }
            else if (bytes[1] == 3 && bytes[3] == 1) {
                // Only type 2 is handled here, which matches bytes 1 and 2 (3 and 2) of the frame
                // built by a(..., UICustomSetData).
                if (uiType != 2) {
                    return;
                }
                UIDataCustom customUis2 = parseCustomUi(values);
                if (baseInfoListener == null) {
                    return;
                }
                a(new questionnaire.QuestionnaireWriteTask(1, this, customUis2));
                return;
            } else if (bytes[1] == 1) {
                // Sub-command-1 replies do not check bytes[3]. Byte 3 is passed to UiData as the
                // state for server, custom and the four image types.
                if (uiType == EUIFromType.SERVER.code || uiType == EUIFromType.CUSTOM.code) {
                    UiData uiData = new UiData(1, uiType, state);
                    if (operateListener == null) {
                        return;
                    }
                    a(new questionnaire.QuestionnaireDeleteTask(1, this, uiData));
                    return;
                }
                byte typeCode = bytes[2];
                if (!(typeCode == EUIFromType.G15_IMG_QR_CODE_APP_DOWNLOAD.code ||
                        typeCode == EUIFromType.G15_IMG_PROFILE.code ||
                        typeCode == EUIFromType.G15_IMG_THEME_1.code ||
                        typeCode == EUIFromType.G15_IMG_THEME_2.code)) {
                    // Other type codes on sub-command 1 produce no notification.
                    return;
                }
                UiData uiData2 = new UiData(1, uiType, state);
                if (operateListener == null) {
                    return;
                }
                a(new questionnaire.QuestionnaireDeleteTask(1, this, uiData2));
            }
        }
    }

    /**
     * Decodes a custom-UI reply from at least 20 values. It reads a little-endian address in 4 to
     * 7 and a 24-bit length in 8 to 10, with byte 11 as the UI type. Byte 12 holds the default
     * flag and position, and byte 13 the two time nibbles. A 24-bit field sits in 14 to 16, a
     * 16-bit field in 17 to 18, and byte 19 is the last value.
     */
    public static UIDataCustom parseCustomUi(final int[] values) {
        boolean defaultUi;
        EWatchUIType eWatchUIType;
        EWatchUIElementPosition watchUIElementPosition;
        EWatchUIElementType upTimeType;
        EWatchUIElementType downTimeType;
        final int opcode = values[1];
        final int uiType = values[2];
        final int state = values[3];
        final int lastValue = values[19];
        // -16777216 is the 0xff000000 mask, so the top byte lands in bits 24 to 31.
        final int address = values[5] << 8 & 65280 | (values[4] & 255) | values[6] << 16 & 16711680 | (values[7] << 24 & -16777216);
        // Only three bytes are used, so the length tops out at 16777215.
        final int fileLength = ((values[8] & 255) | values[9] << 8 & 65280 | values[10] << 16 & 16711680);
        final int watchUiTypeValue = values[11];
        final int positionValue = values[12];
        final int timeTypeValue = values[13];
        // high nibble: upper time element, low nibble: lower time element
        final int upTimeValue = timeTypeValue >> 4 & 15;
        final int downTimeValue = timeTypeValue & 15;
        final int field14to16 = values[15] << 8 & 65280 | (values[14] & 255) | values[16] << 16 & 16711680;
        final int field17to18 = (values[17] & 255) | values[18] << 8 & 65280;

        eWatchUIType = EWatchUIType.getEWatchUIType(watchUiTypeValue);
        // Bits 5 to 7 must equal exactly 1. For example, 0x23 gives 1, so it is default with
        // position 3, while 0x43 gives 2 and is not default.
        if ((positionValue >> 5 & 7) == 1) {
            defaultUi = true;
        }
        else {
            defaultUi = false;
        }
        // The low five bits are the position, matching the packing in the send path.
        watchUIElementPosition = EWatchUIElementPosition.getWatchUIElementPosition(positionValue & 31);
        upTimeType = EWatchUIElementType.getEWatchUIElementType(upTimeValue);
        downTimeType = EWatchUIElementType.getEWatchUIElementType(downTimeValue);

        return new UIDataCustom(address, fileLength, eWatchUIType, defaultUi, watchUIElementPosition, upTimeType, downTimeType, field14to16, field17to18, 0, lastValue);
    }

    /**
     * Shared frame for the four image uploads: the caller supplies the type code, the address goes
     * in bytes 3 to 6 and the low 32 bits of the length in 7 to 10. Bytes 11 to 19 stay zero.
     */
    public final byte[] buildImageFrame(UIDataG15Img uIDataG15Img, byte b) {
        byte[] cmd = new byte[20];
        cmd[0] = 0x50; // 80
        cmd[1] = flag;
        cmd[2] = b;
        int dataReceiveAddress = uIDataG15Img.getDataReceiveAddress();
        long fileLength = uIDataG15Img.getFileLength();
        cmd[3] = (byte) (dataReceiveAddress & 255);
        cmd[4] = (byte) ((dataReceiveAddress >> 8) & 255);
        cmd[5] = (byte) ((dataReceiveAddress >> 16) & 255);
        cmd[6] = (byte) ((dataReceiveAddress >> 24) & 255);
        cmd[7] = (byte) (255 & fileLength);
        cmd[8] = (byte) ((fileLength >> 8) & 255);
        cmd[9] = (byte) ((fileLength >> 16) & 255);
        cmd[10] = (byte) ((fileLength >> 24) & 255);

        return cmd;
    }

    @Override
    public final void d(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, UIDataG15Img uIDataG15Img) {
        super.d(client,deviceMac,callback,uIDataG15Img);
        // Theme-2 image upload, using the shared image frame.
        this.send(buildImageFrame(uIDataG15Img, EUIFromType.G15_IMG_THEME_2.code), client,deviceMac,callback);
    }

    @Override
    public final void e(com.inuker.bluetooth.library.a_2 client, String deviceMac, ResponseCallback callback, boolean on) {
        super.e(client,deviceMac,callback,on);
        byte[] payload;
        if (on) {
            payload = new byte[]{};
        } else {
            payload = new byte[]{};
        }
        this.a(payload, client, deviceMac, callback);
    }

}
