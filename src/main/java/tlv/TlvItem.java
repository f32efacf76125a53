package tlv;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One type-length-value item of a watch message: one type byte, one length byte, then the value.
 * Numbers are written little-endian in the given number of bytes.
 */
public final class TlvItem {
    public final int type;
    public final int tag;
    public final int length;
    public final byte[] value;

    public TlvItem(int type, int length, byte[] value) {
        this.type = type;
        this.tag = type;
        this.length = length;
        this.value = value;
    }

    public TlvItem(int type, byte[] value) {
        this(type, value.length, value);
    }

    public TlvItem(int type, String text) {
        this(type, text.getBytes(StandardCharsets.UTF_8));
    }

    public TlvItem(int type, int length, int number) {
        this(type, length, toBytesLE(number, length));
    }

    private static byte[] toBytesLE(int number, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length && i < 4; i++) {
            bytes[i] = (byte) (number >> (8 * i));
        }
        return bytes;
    }

    public static byte[] encode(List<TlvItem> items) {
        int size = 0;
        for (TlvItem item : items) {
            size += 2 + item.value.length;
        }
        byte[] out = new byte[size];
        int pos = 0;
        for (TlvItem item : items) {
            out[pos++] = (byte) item.type;
            out[pos++] = (byte) item.value.length;
            System.arraycopy(item.value, 0, out, pos, item.value.length);
            pos += item.value.length;
        }
        return out;
    }

    public static byte[] encodeList(List<TlvItem> items) {
        return encode(items);
    }

    /** Reads items until the data ends; an item whose value runs past the end is dropped. */
    public static ArrayList<TlvItem> decode(byte[] data) {
        ArrayList<TlvItem> items = new ArrayList<>();
        if (data == null) {
            return items;
        }
        int pos = 0;
        while (pos + 2 <= data.length) {
            int type = data[pos] & 0xFF;
            int length = data[pos + 1] & 0xFF;
            pos += 2;
            if (pos + length > data.length) {
                break;
            }
            items.add(new TlvItem(type, length, Arrays.copyOfRange(data, pos, pos + length)));
            pos += length;
        }
        return items;
    }

    public static ArrayList<TlvItem> parse(byte[] data) {
        return decode(data);
    }

    public static ArrayList<TlvItem> parseAll(byte[] data) {
        return decode(data);
    }

    public static ArrayList<TlvItem> parseList(byte[] data) {
        return decode(data);
    }
}
