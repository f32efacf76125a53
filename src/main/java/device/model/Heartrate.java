/*
 * Decodes a seven-byte heart-rate sample: a two-byte index, a four-byte time that is multiplied by
 * 1000, and a bpm byte.
 */
package device.model;

import app.dalnolix.callback.OsWidgetUtil;

public final class Heartrate
{
    public int index;
    public long time;
    public int bpm;

    public Heartrate(byte[] paramArrayOfbyte)
    {
        this.index = OsWidgetUtil.bytesToIntRange(paramArrayOfbyte, 0, 2);
        this.time = OsWidgetUtil.bytesToLongRange(paramArrayOfbyte, 2, 6) * 1000L;
        // Masking keeps bpm in the range 0 to 255 rather than letting it go negative, so 0xB4
        // gives 180.
        this.bpm = paramArrayOfbyte[6] & 0xff;
    }

    public Heartrate() {
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("Heartrate{index=").append(index).append(", bpm=").append(bpm).append(", time=").append(time).append('}').toString();
    }
}
