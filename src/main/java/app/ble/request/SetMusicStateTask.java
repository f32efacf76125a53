/*
 * Sends the current music play state to the device with no callback, followed by UTF-8 title
 * bytes.
 */
package app.ble.request;

import app.bluetooth.task.NullTask;
import app.dalnolix.callback.OsWidgetUtil;
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.MusicState;

import java.nio.charset.StandardCharsets;

public final class SetMusicStateTask extends NullTask {
    public final MusicState state;
    public final String text;


    public SetMusicStateTask(MusicState musicState) {
        this.state = musicState;
        // The title is always empty from this constructor.
        this.text = "";
    }


    @Override
    public final byte[] buildData() {
        if (this.state == MusicState.None) {
            // None uses a separate fixed packet instead of a state byte.
            return new byte[]{111, -48, -128, 1, 0, -1, -113};
        }
        byte[] titleSrc = new byte[0];
        if (this.text != null) {
            titleSrc = this.text.getBytes(StandardCharsets.UTF_8);
        }
        // Playing sends 0, and every other state except None sends 1.
        byte playState = (byte) (this.state == MusicState.Playing ? 0 : 1);
        // The length counts the state byte plus the title bytes. The packet adds five header bytes
        // and the closing byte, so an empty title gives length 1 and seven bytes.
        int payloadLen = titleSrc.length + 1;
        byte[] lengthBytes = OsWidgetUtil.intToBytesLE(payloadLen, 2);
        byte[] packet = new byte[payloadLen + 6];
        System.arraycopy(new byte[]{111, -48, -128, lengthBytes[0], lengthBytes[1]}, 0, packet, 0, 5);
        packet[packet.length - 1] = -113;
        packet[5] = playState;
        System.arraycopy(titleSrc, 0, packet, 6, titleSrc.length);
        return packet;
    }
}
