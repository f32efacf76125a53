/*
 * Reads, sets and parses the night turn-wrist setting. The read and on/off overrides send fixed
 * CommandCodes arrays. The two setting overrides build a frame that starts with 0xAA, followed by
 * the open flag and the start and end hour and minute; the 7-byte form adds a level. The parser
 * branches on frame length. Replies of three bytes or fewer count as lacking custom times. Longer
 * replies carry the switch in byte 7, the times in bytes 3 to 6, and the levels in bytes 8 and 9.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import app.watch4.CommandCodes;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.INightTurnWristeDataListener;
import com.evmero.protocol.model.datas.NightTurnWristeData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.enums.ENightTurnWristeStatus;
import com.evmero.protocol.model.settings.NightTurnWristSetting;
import com.evmero.protocol.util.VpBleByteUtil;

public final class NightTurnWristProtocol extends com.evmero.protocol.a_2 {



    public INightTurnWristeDataListener turnWristListener;

    @Override
    public void t(com.inuker.bluetooth.library.a_2 client, String address,ResponseCallback response) {
        super.t(client, address,response);
        byte[] data = CommandCodes.READ_NIGHT_TURN_WRIST;
        send(data,client, address,response);
    }


    @Override
    public void a(com.inuker.bluetooth.library.a_2 client, String address,ResponseCallback response, NightTurnWristSetting nightTurnWriste) {
        super.a(client, address,response, nightTurnWriste);
        byte[] data = new byte[7];
        data[0] = (byte) 0xAA;
        byte open=0x00;
        if(nightTurnWriste.isOpen()){
            open=0x01;
        }
        data[1] = open;

        // Each field takes element 3 of the array returned by intToBytes, so every hour, minute
        // and level occupies exactly one byte.
        data[2] = VpBleByteUtil.intToBytes(nightTurnWriste.getStartTime().getHour())[3];
        data[3] = VpBleByteUtil.intToBytes(nightTurnWriste.getStartTime().getMinute())[3];
        data[4] = VpBleByteUtil.intToBytes(nightTurnWriste.getEndTime().getHour())[3];
        data[5] = VpBleByteUtil.intToBytes(nightTurnWriste.getEndTime().getMinute())[3];
        data[6] =  VpBleByteUtil.intToBytes(nightTurnWriste.getLevel())[3];
        send(data,client, address,response);
    }

    @Override
    public void a(com.inuker.bluetooth.library.a_2 client, String address,ResponseCallback response, final boolean isOpen, final TimeData start, final TimeData end) {
        super.a(client, address,response, isOpen, start, end);
        // This variant has the same layout as the 7-byte setter but carries no level byte.
        byte[] data = new byte[6];
        data[0] = (byte) 0xAA;
        byte open=0x00;
        if(isOpen){
            open=0x01;
        }
        data[1] = open;

        data[2] = VpBleByteUtil.intToBytes(start.getHour())[3];
        data[3] = VpBleByteUtil.intToBytes(start.getMinute())[3];
        data[4] = VpBleByteUtil.intToBytes(end.getHour())[3];
        data[5] = VpBleByteUtil.intToBytes(end.getMinute())[3];

        send(data,client, address,response);
    }


    @Override
    public void d(com.inuker.bluetooth.library.a_2 client, String address,ResponseCallback response, boolean onAndOffSetting) {
        super.d(client, address,response, onAndOffSetting);
        if (onAndOffSetting) {
            byte[] on = CommandCodes.NIGHT_TURN_WRIST_ON;
            send(on,client, address,response);
        } else {
            byte[] on = CommandCodes.NIGHT_TURN_WRIST_OFF;
            send(on,client, address,response);
        }
    }




    @Override
    public void a(byte[] data, IListener iListener) {
        turnWristListener= (INightTurnWristeDataListener) iListener;
        handler(data);
    }

    @Override
    public void handler(byte[] data) {

        NightTurnWristeData nightTurnWriste = new NightTurnWristeData();

        // Any reply longer than three bytes is marked as supporting custom setting times.
        nightTurnWriste.setSupportCustomSettingTime(data.length <= 3 ?false:true);

        ENightTurnWristeStatus status=ENightTurnWristeStatus.UNKONW;
        // A byte 1 of 1 gives SUCCESS and 0 gives FAIL; any other value, or a one-byte frame,
        // stays UNKONW.
        if (data.length >= 2 && (data[1] == 1 || data[1] == 0)) {
            status = data[1] == 1 ? ENightTurnWristeStatus.SUCCESS : ENightTurnWristeStatus.FAIL;
        }
        nightTurnWriste.setOprateStauts(status);
        // For a reply of three bytes or fewer, the switch is open only when byte 2 is 1. For a
        // longer reply it is open only when byte 7 is 1, so a 5-byte reply always reads as closed.
        boolean switchStatus=(data.length <= 3) ? data.length > 2 && (data[2] == 1 || data[2] == 0)&&data[2]==1 : data.length > 7 && (data[7] == 1 || data[7] == 2)&&(data[7]==1?true:false);

        nightTurnWriste.setNightTureWirsteStatusOpen(switchStatus);
        // A reply of 4 to 7 bytes counts as custom-time capable yet still gets the default times
        // below, because the time bytes need at least 8 bytes.
        int[] hex = VpBleByteUtil.byte2HexToIntArr(data);

        // short responses carry no custom time, so the default 8:00-22:00 applies
        int hhStart = data.length < 8 ? 8 : hex[3];
        int mmStart = data.length < 8 ? 0 : hex[4];
        int hhEd = data.length < 8 ? 22 : hex[5];
        int mmEd = data.length < 8 ? 0 : hex[6];

        nightTurnWriste.setStartTime(new TimeData(hhStart, mmStart));
        nightTurnWriste.setEndTime(new TimeData(hhEd, mmEd));
        int[] hex2 = VpBleByteUtil.byte2HexToIntArr(data);
        //返回手环提醒级别
        if (!(data.length <= 3) && hex2.length > 10) {
            nightTurnWriste.setLevel(hex2[8]);
            nightTurnWriste.setDefaultLevel(hex2[9]);
        }
        // The lambda reads turnWristListener when it runs, so a later parsing call that stores a
        // different listener changes who receives this result.
        a(() -> this.turnWristListener.onNightTurnWristeDataChange(nightTurnWriste));
    }
}
