/*
 * Encodes a WomenSetting into a 20-byte frame that starts with 0x85, requests current state with a
 * fixed frame, and turns replies into a WomenData holding only an operation status. Byte 1 of the
 * setting frame holds a status code. Depending on that status, the frame then carries a 4-byte
 * date, the interval and length, and a baby birthday and sex; encodeDateBytes produces each date.
 * The parser checks the frame length, derives the status from bytes 1 and 2, and hands it to
 * a(...) in a WomenDataNotifier.
 */
package app.bluetooth.device;

import ble.ResponseCallback;
import com.evmero.protocol.listener.base.IListener;
import com.evmero.protocol.listener.data.IWomenDataListener;
import com.evmero.protocol.model.datas.TimeData;
import com.evmero.protocol.model.datas.WomenData;
import com.evmero.protocol.model.enums.ESex;
import com.evmero.protocol.model.enums.EWomenOprateStatus;
import com.evmero.protocol.model.enums.EWomenStatus;
import com.evmero.protocol.model.settings.WomenSetting;
import com.evmero.protocol.util.VpBleByteUtil;

import app.ble.codec.DateUtil;

public final class WomenDataProtocol extends com.evmero.protocol.a_2 {

    public IWomenDataListener womenDataListener;

    @Override
    public void a(com.inuker.bluetooth.library.a_2 client, String address,ResponseCallback response, WomenSetting women) {

        super.a(client, address,response, women);

        byte[] data = new byte[20];
        data[0] = (byte) 0x85;

        int duration = women.getMenesInterval();
        int preDuration = women.getMenseLength();
        TimeData yueJingTime = women.getMenesLasterday();
        TimeData yujingTime = women.getConfinementDay();
        TimeData babyTime = women.getBabyBirthday();
        EWomenStatus womenStatus = women.getWomenStatus();
        ESex babySex = women.getBabySex();
        byte isYueJing = 0x00;
        // The five named statuses map to codes 0 to 4, and a null status throws
        // NullPointerException at this switch.
        switch (womenStatus) {
            case NONE:
                isYueJing = 0x00;
                break;
            case MENES:
                isYueJing = 0x01;
                break;
            case PREREADY:
                isYueJing = 0x02;
                break;
            case PREING:
                isYueJing = 0x03;
                break;
            case MAMAMI:
                isYueJing = 0x04;
                break;
            default:
                break;
        }
        data[1] = isYueJing;
        // The status decides which fields follow. NONE sends only byte 1, and PREING sends only a
        // date. MENES and PREREADY add the interval and length in bytes 6 and 7. MAMAMI, like any
        // other status, also adds the baby birthday and sex in bytes 8 to 12.
        if (womenStatus != EWomenStatus.NONE) {
            byte[] yueJingTimeByte = null;
            // PREING uses the confinement day in place of the getMenesLasterday value; a missing
            // date throws before anything is sent.
            yueJingTime = womenStatus == EWomenStatus.PREING ? yujingTime : yueJingTime;
            if (yueJingTime != null) {
                yueJingTimeByte = encodeDateBytes(yueJingTime);
            } else {
                throw new NullPointerException("日期设置为空");
            }

            data[2] = yueJingTimeByte[0];
            data[3] = yueJingTimeByte[1];
            data[4] = yueJingTimeByte[2];
            data[5] = yueJingTimeByte[3];

            if (womenStatus != EWomenStatus.PREING) {
                // The interval and length each occupy one byte, produced by loUint16 from a short.
                data[6] = VpBleByteUtil.loUint16((short) duration);
                data[7] = VpBleByteUtil.loUint16((short) preDuration);

                if (womenStatus != EWomenStatus.MENES && womenStatus != EWomenStatus.PREREADY) {
                    byte[] babyTimeByte = null;
                    if (babyTime != null) {
                        babyTimeByte = encodeDateBytes(babyTime);
                    } else {
                        throw new NullPointerException("baby日期设置为空");
                    }
                    data[8] = babyTimeByte[0];
                    data[9] = babyTimeByte[1];
                    data[10] = babyTimeByte[2];
                    data[11] = babyTimeByte[3];
                    byte sex = 0x00;
                    // A null babySex throws at this switch; any value other than MAN or WOMEN
                    // sends 0.
                    switch (babySex) {
                        case MAN:
                            sex = (byte) 0x01;
                            break;
                        case WOMEN:
                            sex = (byte) 0x02;
                            break;
                        default:
                            break;
                    }
                    data[12] = sex;
                }
            }
        }

        send(data,client, address,response);
    }

    @Override
    public void F(com.inuker.bluetooth.library.a_2 client, String address,ResponseCallback response) {
        super.F(client, address,response);
        // Byte 1 is 5, the same code the parser looks for in byte 2 of a reply to mark a read
        // rather than a setting.
        byte[] womenDataToday = new byte[20];
        womenDataToday[0] = (byte) 0x85;
        womenDataToday[1] = 0x05;
        send(womenDataToday, client, address,response);
    }

    @Override
    public void a(byte[] data, IListener iListener) {
        super.a(data, iListener);
        this.womenDataListener = (IWomenDataListener) iListener;

        WomenData womenData = new WomenData(EWomenOprateStatus.UNKONW);

        // Frames under 19 bytes throw IllegalArgumentException instead of being dropped, and by
        // then the listener has already been stored.
        if (data.length < 19) throw new IllegalArgumentException("返回的女性数据有误，不足20个字节 ");
        byte womenType = data[1];

        byte womenData1 = data[2];

        // Byte 2 must be 0 to 5 and byte 1 must be 0 or 1, otherwise the status is UNKONW. Byte 1
        // of 1 means success and 0 means failure; byte 2 of 5 marks a read and 0 to 4 a setting.
        // Example: 85 01 05 gives READ_SUCCESS and 85 00 02 gives SETTING_FAIL.
        boolean contains = womenData1 == 0x00 || womenData1 == 0x01 || womenData1 == 0x03
                || womenData1 == 0x02 || womenData1 == 0x04 || womenData1 == 0x05;

        EWomenOprateStatus womenOprateStatus = (womenType == 0 || womenType == 1) && contains ? (womenType == 1 ? (womenData1 == 5 ? EWomenOprateStatus.READ_SUCCESS : EWomenOprateStatus.SETTING_SUCCESS) : (womenData1 == 5 ? EWomenOprateStatus.READ_FAIL : EWomenOprateStatus.SETTING_FAIL)) : EWomenOprateStatus.UNKONW;
        womenData.setOprateStatus(womenOprateStatus);

        a(new WomenDataNotifier(this, womenData));
    }


    /**
     * Checks the date through DateUtil, then packs it as year in two bytes, then month and day in
     * one byte each. A date that fails the check throws IllegalArgumentException.
     */
    public byte[] encodeDateBytes(TimeData date) {
        if (!DateUtil.isValidDateTime(date.getDateAndClockForDb())) {
            throw new IllegalArgumentException("日期不合法！");
        }
        byte[] dateByte = new byte[4];
        int year = date.getYear();
        int month = date.getMonth();
        int day = date.getDay();
        // year as two big-endian bytes taken from its zero-padded hex string
        String yearHexStr = "0" + Integer.toHexString(year);
        // Example: 2024 is hex 7e8, which is padded to 07e8 and split into the pieces 07 and e8
        // for bytes 0 and 1.
        byte year1 = VpBleByteUtil.HexStringToBinary(yearHexStr.substring(0, 2))[0];
        byte year2 = VpBleByteUtil.HexStringToBinary(yearHexStr.substring(2, 4))[0];
        byte month1 = VpBleByteUtil.loUint16((short) month);
        byte day1 = VpBleByteUtil.loUint16((short) day);
        dateByte[0] = year1;
        dateByte[1] = year2;
        dateByte[2] = month1;
        dateByte[3] = day1;
        return dateByte;
    }
}
