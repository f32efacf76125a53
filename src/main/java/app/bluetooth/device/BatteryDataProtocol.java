/*
 * Requests battery state with one of two fixed CommandCodes arrays and decodes replies into
 * BatteryData. The parsing override stores the listener and passes the frame to handler. Handler
 * fills fields from bytes 1 to 7 and then always hands a BatteryDataNotifier to a(...), even for a
 * short frame.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import app.watch4.CommandCodes;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IBatteryDataListener;
import com.evmero.protocol.model.datas.BatteryData;

public final class BatteryDataProtocol extends com.evmero.protocol.a_2 {


    public IBatteryDataListener batteryListener;


    @Override
    public void i(com.inuker.bluetooth.library.a_2 client, String address,ResponseCallback response) {
        super.i(client, address,response);
        byte[] battery = CommandCodes.READ_BATTERY;
        send(battery,client, address,response);
    }


    @Override
    public void d(com.inuker.bluetooth.library.a_2 client, String address,ResponseCallback response) {

        // Unlike the other request override, this one sends without first calling the superclass
        // method.
        byte[] battery = CommandCodes.READ_BATTERY_DETAIL;
        send(battery,client, address,response);
    }


    @Override
    public void a(byte[] data, IListener iListener) {
        batteryListener = (IBatteryDataListener) iListener;
        handler(data);
    }

    @Override
    public void handler(byte[] data) {
        super.handler(data);
        BatteryData batteryData = new BatteryData();
        // Frames shorter than 8 bytes produce a BatteryData with its default fields, and a
        // notification is still issued.
        if (data.length >= 8) {

            byte be = data[1];
            byte bEd = data[2];
            byte charge = data[3];
            byte powerEd = data[4];
            byte combinePer = data[5];
            byte per = data[6];
            byte state = data[7];

            // Only byte 4 values 0 to 4 are copied; any other value, including a negative byte,
            // leaves the level at 0.
            int batteryLevel = 0;
            if (powerEd == 0x00) {
                batteryLevel = 0;
            } else if (powerEd == 0x01) {
                batteryLevel = 1;
            } else if (powerEd == 0x02) {
                batteryLevel = 2;
            } else if (powerEd == 0x03) {
                batteryLevel = 3;
            } else if (powerEd == 0x04) {
                batteryLevel = 4;
            }
            batteryData.setBatteryLevel(batteryLevel);
            // Byte 5 equal to 1 sets the percent flag, byte 6 is stored as the percentage either
            // way, and byte 7 equal to 2 sets the low-battery flag.
            batteryData.setPercent(combinePer == 0x01);
            batteryData.setBatteryPercent(per);
            batteryData.setPowerModel(be);
            batteryData.setState(charge);
            batteryData.setLowBattery(state == 0X02 ? true : false);
            batteryData.setBat(bEd);
        }

        a(new BatteryDataNotifier(this, batteryData));
    }

}
