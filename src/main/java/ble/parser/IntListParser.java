/*
 * Reads two-byte values from an offset onward, passing byte i + 1 and then byte i to
 * ByteUtils.bytesToInt.
 */
package ble.parser;

import java.util.ArrayList;

import app.codec.ByteUtils;

public final class IntListParser {
    public static ArrayList parseShorts(int start, byte[] data) {
        ArrayList<Integer> result = new ArrayList<>();
        // A start past the end gives null, a start equal to the length gives an empty list, and a
        // trailing odd byte is ignored.
        if (data.length < start) {
            return null;
        }
        for (int i = start; i + 1 < data.length; i += 2) {
            byte highByte = (byte) data[i + 1];
            byte lowByte = (byte) data[i];
            int value = ByteUtils.bytesToInt(highByte, lowByte);
            result.add(value);
        }
        return result;
    }

}
