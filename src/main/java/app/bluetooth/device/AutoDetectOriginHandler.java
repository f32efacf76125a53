/*
 * Requests automatically detected records from the device from a given start time and collects the
 * replies. a(...) clears the shared originList, keeps the listener and sends one 20-byte request.
 * handler(...) then reads reply packets that each carry up to two 8-byte records, which
 * parseOriginData turns into AutoDetectOriginData after checking the timestamp. A packet whose
 * byte 2 is 0 ends the run by passing an AutoDetectNotifyTask to a(Runnable). dispatchMusicControl
 * is a separate static decoder that maps a two-byte code to calls on a music-control listener.
 */
package app.bluetooth.device;

import app.ble.codec.DateUtil;
import com.evmero.protocol.listener.data.IAutoDetectOriginDataListener;
import com.evmero.protocol.listener.data.IMusicControlListener;
import com.evmero.protocol.model.datas.AutoDetectOriginData;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.util.VpBleByteUtil;
import ble.ResponseCallback;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public final class AutoDetectOriginHandler extends com.evmero.protocol.a_2 {
    
    /**
     * Sent as byte 1 of the request and compared with byte 1 of each reply; replies carrying any
     * other value are ignored.
     */
    public final byte detectType = 2;
    /**
     * Grows across reply packets and is cleared only when a() sends a new request, so records from
     * an earlier run are lost at that point.
     */
    public final ArrayList<AutoDetectOriginData> originList = new ArrayList<>();
    public IAutoDetectOriginDataListener originListener;

    public AutoDetectOriginHandler() {
    }

    @Override
    public final void a(com.inuker.bluetooth.library.a_2 mInterface, String mac, ResponseCallback iBiListener, TimeData timeData, IAutoDetectOriginDataListener autoDetectOriginListener) {
        super.a(mInterface, mac, iBiListener, timeData, autoDetectOriginListener);
        originList.clear();
        originListener = autoDetectOriginListener;
        // Byte 0 is the command header, byte 1 the detect type, and bytes 2 to 7 the start time,
        // with the year sent as its offset from 2000; bytes 8 to 19 stay zero.
        byte[] cmd = new byte[20];
        cmd[0] = -103;
        cmd[1] = this.detectType;
        cmd[2] = VpBleByteUtil.loUint16((short) (timeData.getYear() - 2000));
        cmd[3] = VpBleByteUtil.loUint16((short) timeData.getMonth());
        cmd[4] = VpBleByteUtil.loUint16((short) timeData.getDay());
        cmd[5] = VpBleByteUtil.loUint16((short) timeData.getHour());
        cmd[6] = VpBleByteUtil.loUint16((short) timeData.getMinute());
        cmd[7] = VpBleByteUtil.loUint16((short) timeData.getSecond());
        super.send(cmd, mInterface, mac, iBiListener);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public final void handler(byte[] response) {
        // Both records are read from fixed offsets up to byte 18, so shorter packets are dropped.
        if (null == response
                || response.length < 20) {
            return;
        }
        int cmdType = response[1];
        if (cmdType != detectType) {

            return;
        }
        // Byte 2 is read as a signed value, and 0 marks the end of the data. When no listener is
        // set, a 0 falls through and the packet is parsed like any other.
        int idx = response[2];
        if (idx==0 && originListener != null) {
            Runnable runnable = new AutoDetectNotifyTask(this);
            a(runnable);
            return;
        }
        // The first record is bytes 3 to 10 and the second is bytes 11 to 18; a record whose date
        // fails validation comes back null and is not added.
        byte[] bytes1 = new byte[8];
        System.arraycopy(response,3,bytes1,0,8);
        AutoDetectOriginData autoDetectOriginData1 = parseOriginData(bytes1);
        if (null!=autoDetectOriginData1) {
            originList.add(autoDetectOriginData1);
        }

        byte[] bytes2 = new byte[8];
        System.arraycopy(response,11,bytes2,0,8);
        AutoDetectOriginData autoDetectOriginData2 = parseOriginData(bytes2);
        if (null!=autoDetectOriginData2) {
            originList.add(autoDetectOriginData2);
        }
    }

    /**
     * Byte 1 selects the group and byte 2 the action: 1/0 fail, 1/1 success, 2/1 to 2/4 play,
     * pause, previous and next, 3/5 and 3/6 volume up and down. Any other pair, or a null or short
     * packet, calls nothing, so the listener must be non-null whenever a matched pair arrives.
     */
    public static void dispatchMusicControl(byte[] response, IMusicControlListener musicControlListener) {
        if (null==response
                || response.length<20) {
            return;
        }
        int firstType = response[1];
        int secondType = response[2];
        switch (firstType) {
            case 0x01:
                switch (secondType) {
                    case 0x00:
                        musicControlListener.oprateMusicFail();
                        break;
                    case 0x01:
                        musicControlListener.oprateMusicSuccess();
                        break;
                    default:
                        break;
                }
                break;
            case 0x02:
                switch (secondType) {
                    case 0x01:
                        musicControlListener.playMusic();
                        break;
                    case 0x02:
                        musicControlListener.pauseMusic();
                        break;
                    case 0x03:
                        musicControlListener.previousMusic();
                        break;
                    case 0x04:
                        musicControlListener.nextMusic();
                        break;
                    default:
                        break;
                }
                break;
            case 0x03:
                switch (secondType) {
                    case 0x05:
                        musicControlListener.voiceUp ();
                        break;
                    case 0x06:
                        musicControlListener.voiceDown ();
                        break;
                    default:break;
                }
                break;
            default:break;
        }
    }

    /**
     * Expects at least 8 entries: 0 to 5 are year offset, month, day, hour, minute and second, 6
     * is the heart value and 7 the blood value.
     */
    public static AutoDetectOriginData parseOriginData(byte[] bytesTwo) {
        int[] convertArray = VpBleByteUtil.byte2HexToIntArr(bytesTwo);
        int year = convertArray[0] + 2000;
        int month = convertArray[1];
        int day = convertArray[2];
        int hour = convertArray[3];
        int minute = convertArray[4];
        int second = convertArray[5];
        TimeData timeData = new TimeData(year, month, day, hour, minute, second);
        int heart = convertArray[6];
        int blood = convertArray[7];
        SimpleDateFormat dbDateFormat = DateUtil.DATE_FORMAT;
        String dateTime = timeData.getDateAndClockAndSecondForDb();
        boolean isDateTime = false;
        // Non-lenient parsing rejects out-of-range fields, so a string carrying month 13 or hour
        // 25 throws ParseException and the method returns null.
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
        try {
            format.setLenient(false);
            format.parse(dateTime);
            isDateTime = true;
        } catch (ParseException e) {
            // not a valid date, the record is skipped
        }
        if (isDateTime) {
            return new AutoDetectOriginData(timeData, heart, blood);
        }
        return null;
    }
}
