/*
 * Decodes one sleep point sample of up to seven bytes into an index, a time and a SleepPointState.
 */
package device.model;

import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SleepPointState;
import app.dalnolix.callback.OsWidgetUtil;

import java.util.Arrays;

public final class SleepPoint
{
    public int index;
    public SleepPointState state;
    public long time;

    public SleepPoint(byte[] paramArrayOfbyte)
    {
        // A null array leaves every field at its default instead of throwing.
        if (paramArrayOfbyte == null) {
            return;
        }

        // Each field is read only when the array reaches that field's end offset. For example, 5
        // bytes set index but leave time at 0 and state null.
        if (paramArrayOfbyte.length >= 2) {
            this.index = OsWidgetUtil.bytesToIntLE(Arrays.copyOfRange(paramArrayOfbyte, 0, 2));
        }

        if (paramArrayOfbyte.length >= 6) {
            // Bytes 2 to 5 are multiplied by 1000 before being stored.
            this.time = OsWidgetUtil.bytesToLongLE(Arrays.copyOfRange(paramArrayOfbyte, 2, 6)) * 1000L;
        }

        if (paramArrayOfbyte.length >= 7) {
            this.state = SleepPointState.valueOf(paramArrayOfbyte[6]);
        }

    }

    public SleepPoint() {
    }

    @Override
    public String toString() {
        return (new StringBuilder()).append("SleepPoint{index=").append(index).append(", state=").append(state).append(", time=").append(time).append('}').toString();
    }
}
