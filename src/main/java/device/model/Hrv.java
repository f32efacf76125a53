/*
 * Decodes one Hrv sample of 8 to 11 bytes. The index, time and fatigue come first, followed by an
 * optional stress value and an optional spo2 byte.
 */
package device.model;

import app.dalnolix.callback.OsWidgetUtil;

public final class Hrv
{
    public int index;
    public long time;
    public int fatigue;
    public int stress;
    public int spo2;

    public Hrv(byte[] paramArrayOfbyte)
    {
        this.index = OsWidgetUtil.bytesToIntRange(paramArrayOfbyte, 0, 2);
        // Bytes 2 to 5 are multiplied by 1000. The first three fields together need at least 8
        // bytes.
        this.time = OsWidgetUtil.bytesToLongRange(paramArrayOfbyte, 2, 6) * 1000L;
        this.fatigue = OsWidgetUtil.bytesToIntRange(paramArrayOfbyte, 6, 8);
        // Shorter records leave stress and spo2 at 0, so a zero cannot tell a missing value from a
        // real one. A 10-byte array sets stress but not spo2.
        if (paramArrayOfbyte.length >= 10) {
            this.stress = OsWidgetUtil.bytesToIntRange(paramArrayOfbyte, 8, 10);
        }

        if (paramArrayOfbyte.length >= 11) {
            this.spo2 = paramArrayOfbyte[10] & 0xff;
        }

    }

    public Hrv() {
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("Hrv{index=").append(index).append(", time=").append(time).append(", fatigue=").append(fatigue).append(", stress=").append(stress).append(", spo2=").append(spo2).append('}').toString();
    }
}
