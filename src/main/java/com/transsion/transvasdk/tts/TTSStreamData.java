package com.transsion.transvasdk.tts;

/**
 * One piece of a synthesised audio stream: type 0 starts it, 1 carries audio, 2 ends it.
 */
public class TTSStreamData {
    public static final int TYPE_START = 0;
    public static final int TYPE_DATA = 1;
    public static final int TYPE_END = 2;

    public int type;
    public byte[] data;
    /** False when the stream comes from the on-device synthesiser. */
    public boolean online;

    public TTSStreamData(int type, byte[] data) {
        this(type, data, true);
    }

    public TTSStreamData(int type, byte[] data, boolean online) {
        this.type = type;
        this.data = data;
        this.online = online;
    }
}
