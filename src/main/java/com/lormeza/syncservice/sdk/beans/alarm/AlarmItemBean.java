/*
 * Represents one alarm as a fixed 37-byte record and converts between that record and the fields.
 * The byte-array constructor decodes a record, and getPayLoad, also reached through toInt8List,
 * encodes one. The static toList and AlarmBeanListToUintList split or join back-to-back records
 * for list messages. The layout is id, type, hour, minute, a packed enabled/repeat byte, delay
 * minutes, repeat times, the delay switch and a 29-byte song-name field at offset 8.
 */
package com.lormeza.syncservice.sdk.beans.alarm;

import com.lormeza.syncservice.sdk.property.WizSwitchState;

import java.util.ArrayList;
import java.util.List;

/** 闹钟信息 */
public class AlarmItemBean {
    /**
     * Each record is 37 bytes: eight single-byte fields plus the 0x1D (29) byte name field.
     */
    public static final int MAX_SIZE = 0x25;
    private int mId;// 闹钟ID 1字节 0xff 有效闹钟
    private int mType;// 闹钟类型 1字节 0
    private int mHour;// 小时 1字节 0~23
    private int mMin;// 分钟 1字节 0~59
    private int mRepeat;// 7位重复设置 1~7， 本地闹钟，bit0 周一 bit1 周二 bit2 周三 bit 3 周四 bit4周五
                        // bit5 周六 bit6 周日————————延时唤醒，bit0 默认为延时唤醒 1-0-0-0-0-0-0
    private boolean enabled;// 使能状态 1 为有效
    private int mDelayMin; // 播放歌曲时长 Play 1~60 min
    private int mRepeatTimes;// 播放歌曲次数 1~100
    /**
     * Fixed at 29 bytes so getPayLoad can copy it straight into offsets 8–36; in this class only
     * the byte-array constructor writes into it.
     */
    private byte[] mData = new byte[0x1D];// 播放歌曲名称
    private WizSwitchState mDelaySw;// 延迟音乐开关 0x00 开 0xFF 关
    private final int length = 0x25;
    private final int version = 1;

    public enum ALARM_TYPE 
    {
        ALARM_TYPE_LOCAL,
        ALARM_TYPE_DELAY
    }

    public AlarmItemBean()
    {
    }

    /**
     * rspByte must hold at least 37 bytes; the final copy reads up to index 36 and throws
     * otherwise.
     */
    public AlarmItemBean(byte[] rspByte)
    {
        this.mId = rspByte[0] & 0xff;
        this.mType = rspByte[1] & 0xff;
        this.mHour = rspByte[2] & 0xff;
        this.mMin = rspByte[3] & 0xff;
        // Byte 4 packs enabled in bit 0 and the seven repeat bits above it. For example, 0x0B
        // gives enabled true and repeat 0x0B >> 1 = 5.
        this.enabled = ((rspByte[4] & 0xff) & 0x01) != 0 ? true : false;
        this.mRepeat = ((rspByte[4] & 0xff) >> 1) & 0x7F;
        this.mDelayMin = rspByte[5] & 0xff;
        this.mRepeatTimes = rspByte[6] & 0xff;
        WizSwitchState delaySw = WizSwitchState.fromValue(rspByte[7] & 0xff);
        // If fromValue yields null for the received byte, the delay switch falls back to WIZ_ON,
        // the same default getPayLoad writes for a null switch.
        this.mDelaySw = null != delaySw ? delaySw : WizSwitchState.WIZ_ON;
        System.arraycopy(rspByte, 0x08, mData, 0, 0x1D);

    }

    public static byte[] AlarmBeanListToUintList(List<AlarmItemBean> data)
    {
        int size = 0;
        // Each record is 37 bytes, so the output is 37 × n bytes, and an empty list gives an empty
        // array.
        byte[] bytes = new byte[37 * data.size()];
        for (AlarmItemBean alarmItemBean : data)
        {
            // 当前ALarmItemBean需要填入的字段个数
            byte[] byteList = alarmItemBean.toInt8List();
            System.arraycopy(byteList, 0, bytes, size, byteList.length);
            size += byteList.length;
        }
        return bytes;
    }

    public static List<AlarmItemBean> toList(byte[] data)
    {
        List<AlarmItemBean> retlist = new ArrayList<AlarmItemBean>();
        // Steps 37 bytes per record, so the data length must be a multiple of 37. A trailing
        // partial record makes arraycopy throw IndexOutOfBoundsException.
        for (int i = 0; i < data.length; i = i + 37)
        {
            byte[] tmpByte = new byte[0x25];
            System.arraycopy(data, i, tmpByte, 0, tmpByte.length);
            AlarmItemBean alarmItemBean = new AlarmItemBean(tmpByte);

            retlist.add(alarmItemBean);
        }
        return retlist;
    }

    public int getDelayMin()
    {
        return mDelayMin;
    }

    public WizSwitchState getDelaySwitch()
    {
        return mDelaySw;
    }

    public int getHour()
    {
        return mHour;
    }

    public int getId()
    {
        return mId;
    }

    public int getMin()
    {
        return mMin;
    }

    public byte[] getPayLoad()
    {
        byte[] ret = new byte[this.length];
        ret[0] = (byte) this.mId;
        ret[1] = (byte) this.mType;
        ret[2] = (byte) this.mHour;
        ret[3] = (byte) this.mMin;
        // This reverses the constructor's decoding. Repeat 5 becomes (5 << 1) & 0xfe = 10, and
        // OR-ing in 1 when enabled gives 0x0B. The 0xfe mask drops any repeat bits above the
        // seventh.
        ret[4] = (byte) (((this.mRepeat << 1) & 0xfe) | (this.enabled ? 0x01 : 0x00));
        ret[5] = (byte) this.mDelayMin;
        ret[6] = (byte) this.mRepeatTimes;
        if (null == this.mDelaySw)
        {
            ret[7] = (byte) WizSwitchState.WIZ_ON.getValue();
        }
        else
        {
            ret[7] = (byte) this.mDelaySw.getValue();
        }
        System.arraycopy(this.mData, 0, ret, 8, 0x1D);
        return ret;
    }

    public int getRepeat()
    {
        return mRepeat;
    }

    public int getRepeatTimes()
    {
        return mRepeatTimes;
    }

    public int getType()
    {
        return mType;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public void setDelayMin(int delayMin)
    {
        this.mDelayMin = delayMin;
    }

    public void setDelaySwitch(WizSwitchState delaySw)
    {
        this.mDelaySw = delaySw;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setHour(int hour)
    {
        this.mHour = hour;
    }

    public void setId(int id)
    {
        this.mId = id;
    }

    public void setMin(int min)
    {
        this.mMin = min;
    }

    public void setRepeat(int repeat)
    {
        this.mRepeat = repeat;
    }

    public void setRepeatTimes(int repeatTimes)
    {
        this.mRepeatTimes = repeatTimes;
    }

    public void setType(ALARM_TYPE type)
    {
        // Stores the enum ordinal, so ALARM_TYPE_LOCAL is 0 and ALARM_TYPE_DELAY is 1; reordering
        // the constants changes the byte that is sent.
        this.mType = type.ordinal();
    }

    public byte[] toInt8List()
    {

        return this.getPayLoad();
    }

    @Override
    public String toString()
    {
        // %02d pads each number to two digits, so hour 7 prints as 07.
        String ret = String.format("mId:%02d mType:%02d mHour:%02d mMin:%02d mRepeat:%02d mDelayMin:%02d mRepeatTimes:%02d", this.mId, this.mType,
                this.mHour, this.mMin, this.mRepeat, this.mDelayMin, this.mRepeatTimes);
        ret += " delaySwitch:" + this.mDelaySw;
        ret += " enabled:" + this.enabled;
        return ret;

    }
}
