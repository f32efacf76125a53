/*
 * Reads and sets a screen-light time using 20-byte frames. Byte 0 is 0xB4, and byte 1 selects
 * setting (1) or reading (2). The parser turns a reply into a ScreenLightTimeData holding a status
 * and four values, then hands it to a(...) inside a ScreenLightTimeNotifier.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IScreenLightTimeListener;
import com.evmero.protocol.model.datas.ScreenLightTimeData;
import com.evmero.protocol.model.enums.EScreenLightTime;
import com.evmero.protocol.util.VpBleByteUtil;

public final class ScreenLightTimeProtocol extends com.evmero.protocol.a_2 {

    public IScreenLightTimeListener screenLightTimeListener;

    @Override
    public void x(com.inuker.bluetooth.library.a_2 client, String address,ResponseCallback response) {
        super.x(client, address,response);

        byte[] data = new byte[20];
        data[0] = (byte) 0xB4;
        data[1] = (byte) 0x02;

        send(data,client, address,response);
    }


    @Override
    public void d(com.inuker.bluetooth.library.a_2 client, String address,ResponseCallback response, int screenLightTime) {
        super.d(client, address,response, screenLightTime);


        byte[] data = new byte[20];
        data[0] = (byte) 0xB4;
        data[1] = (byte) 0x01;


        // Only element 3 of the intToBytes result is sent, so the time is carried in a single
        // byte.
        byte[] base = VpBleByteUtil.intToBytes(screenLightTime);
        data[2] = base[3];

        send(data,client, address,response);

    }


    @Override
    public void a(byte[] data, IListener iListener) {
        super.a(data, iListener);
        screenLightTimeListener = (IScreenLightTimeListener) iListener;

        // Replies shorter than 20 bytes are dropped, but only after the listener has been stored.
        if (data.length < 20) return;


        byte mainCmd = data[1];
        byte subCmd = data[2];

        EScreenLightTime screenLightTime = EScreenLightTime.UNKONW;
        // In a reply, byte 2 names the operation and byte 1 gives its outcome, with 1 meaning
        // success. Example: B4 01 02 gives READ_SUCCESS; a byte 2 other than 1 or 2 leaves UNKONW.
        if(subCmd==(byte)0x01){
            screenLightTime = mainCmd == (byte)0x01  ? EScreenLightTime.SETTING_SUCCESS : EScreenLightTime.SETTING_FAIL;

        }else if(subCmd==(byte)0x02){
            screenLightTime = mainCmd == (byte)0x01  ? EScreenLightTime.READ_SUCCESS : EScreenLightTime.READ_FAIL;
        }

        int[] results = VpBleByteUtil.byte2HexToIntArr(data);

        // Bytes 3 to 6 supply the default, app start, min and max values in that order, whatever
        // the status.
        int defaultTime = results[3];
        int appStartTime = results[4];
        int min = results[5];
        int max = results[6];
        final ScreenLightTimeData screenLightTimeData = new ScreenLightTimeData(screenLightTime,defaultTime,appStartTime,min,max);
        a(new ScreenLightTimeNotifier(this, screenLightTimeData));
    }
}
