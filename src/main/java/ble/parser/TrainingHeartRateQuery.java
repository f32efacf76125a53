/*
 * Sends a request for training heart rate data for one id at a given offset through
 * BleCommandQueue.
 */
package ble.parser;

import app.util.CommandPacketBuilder;

import com.caltenex.ble.util.BleLog;

import java.util.HashMap;

import app.codec.ByteUtils;
import app.command.BleCommandQueue;

public final class TrainingHeartRateQuery {

    public static final HashMap trainingHeartRates = new HashMap();
    public static final HashMap trainingCache = new HashMap();

    public static void queryTrainingHeartRate(int value, int offset) {
        BleLog.d("queryTrainingHeartRate: id = " + value + ", offset = " + offset);
        BleCommandQueue commandQueue = BleCommandQueue.getInstance();
        // The payload is 0x04, the low 8 bits of value, and the first two bytes of
        // ByteUtils.intToBytes(offset). It is wrapped with command byte -78 (0xB2) and queued with
        // 0.
        byte[] bytes = new byte[4];
        bytes[0] = 0x04;
        byte valueByte = (byte) value;
        bytes[1] = valueByte;
        byte[] offsetBytes = ByteUtils.intToBytes(offset);
        bytes[2] = offsetBytes[0];
        bytes[3] = offsetBytes[1];
        byte[] data = CommandPacketBuilder.build(-78, bytes);
        commandQueue.sendCommand(data, 0);
    }


}
