/*
 * Builds and parses 20-byte frames for the Spo2h24Hour auto-detect switch. The read and setting
 * overrides put protocolType in byte 1 and readCode or setSuccessCode in byte 2. The setting frame
 * also puts the switch state in byte 3. The parsing override checks the same byte 1, maps byte 2
 * to an operation status and byte 3 to a function status, and hands the result to a(...) wrapped
 * in an AutoDetectStateNotifier. The listener given to the parser is kept in customStateListener.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.ICustomProtocolStateListener;
import com.evmero.protocol.model.datas.AutoDetectStateData;
import com.evmero.protocol.model.enums.ECustomStatus;
import com.evmero.protocol.model.enums.EFunctionStatus;
import com.evmero.protocol.model.settings.AutoDetectStateSetting;

public final class AutoDetectStateProtocol extends com.evmero.protocol.a_2 {

    /**
     * These byte values are written into outgoing frames and also compared against incoming ones,
     * so changing one changes both directions.
     */
    public final byte protocolType = 0x02;
    public final byte setSuccessCode = 0x01;
    public final byte readCode = 0x02;

    /**
     * This byte-3 encoding is shared by the setter and the parser; a value of 0x00 means neither,
     * and the parser reads it as UNSUPPORT.
     */
    public final byte openData = 0x01;
    public final byte closeData = 0x02;

    public ICustomProtocolStateListener customStateListener;

    @Override
    public void g(com.inuker.bluetooth.library.a_2 client, String address,ResponseCallback response) {
        super.g(client, address,response);
        byte[] readCmd = new byte[20];
        readCmd[0] = 0x02;
        readCmd[1] = protocolType;
        readCmd[2] = readCode;
        send(readCmd,client, address,response);
    }


    @Override
    public void a(com.inuker.bluetooth.library.a_2 client, String address,ResponseCallback response, AutoDetectStateSetting bSpo2hAutoDetect) {
        super.a(client, address,response, bSpo2hAutoDetect);
        byte[] settingCmd = new byte[20];
        settingCmd[0] = 0x02;
        settingCmd[1] = protocolType;
        settingCmd[2] = setSuccessCode;

        // Any status other than SUPPORT_OPEN or SUPPORT_CLOSE leaves byte 3 at 0x00, and a null
        // setting fails at getSpo2h24Hour.
        byte spo2h24Hour = 0x00;
        EFunctionStatus spo2h24Hour1 = bSpo2hAutoDetect.getSpo2h24Hour();
        if (spo2h24Hour1 == EFunctionStatus.SUPPORT_OPEN) {
            spo2h24Hour = openData;
        } else if (spo2h24Hour1 == EFunctionStatus.SUPPORT_CLOSE) {
            spo2h24Hour = closeData;
        }
        settingCmd[3] = spo2h24Hour;

        send(settingCmd,client, address,response);
    }

    @Override
    public void a(byte[] data, IListener iListener) {
        // Null or short input is dropped silently before the listener field is assigned, so the
        // previously stored listener stays in place.
        if (iListener == null) return;
        if (data == null) return;
        if (data.length < 20) return;
        customStateListener = (ICustomProtocolStateListener) iListener;
        byte protocolType = data[1];
        // Frames for another protocol type are ignored, but by this point the listener has already
        // been stored.
        if (protocolType!=this.protocolType){
            return;
        }
        AutoDetectStateData autoDetectStateData=new AutoDetectStateData();
        byte runFlag = data[2];
        // Example: the bytes 02 02 02 01 give READ_SUCCESS and SUPPORT_OPEN; unmatched bytes in
        // either position stay UNKNOW or UNKONW.
        ECustomStatus eCustomStatus= ECustomStatus.UNKNOW;
        if(runFlag == readCode){
            eCustomStatus = ECustomStatus.READ_SUCCESS;
        }else if(runFlag == setSuccessCode){
            eCustomStatus = ECustomStatus.SETTING_SUCCESS;
        }
        autoDetectStateData.setOprateType(eCustomStatus);
        byte status = data[3];
        EFunctionStatus eFunctionStatus= EFunctionStatus.UNKONW;
        if(status==openData){
            eFunctionStatus = EFunctionStatus.SUPPORT_OPEN;
        }else if(status==closeData){
            eFunctionStatus = EFunctionStatus.SUPPORT_CLOSE;
        }else if(status==0x00){
            eFunctionStatus = EFunctionStatus.UNSUPPORT;
        }
        autoDetectStateData.setSpo2h24Hour(eFunctionStatus);
        a(new AutoDetectStateNotifier(this, autoDetectStateData));

    }
}
