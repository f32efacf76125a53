/*
 * Parses a GPS track history payload. A 12-byte header carries sub-version, start time, sampling
 * interval, item count and total size. fromList then decodes the item stream into header beans (9
 * bytes, absolute position) and offset beans (5 bytes, increments) kept in arrival order. Static
 * helpers split flag bytes and 16-bit words and convert packed degree-minute values, and the item
 * beans call them while decoding. mLastHeadBean keeps the most recent header item.
 */
package com.lormeza.syncservice.sdk.beans.sport.gps;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;
import com.lormeza.syncservice.sdk.beans.HeadBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * [Payload]
 * [协议子版本(1Byte)]
 * [起始时间（UNIX时间戳）(4Byte)]
 * [采集间隔（GPS采集间隔）(1Byte)]
 * [条目数 (2Byte)]
 * [总大小(4Byte)：(Byte)]
 * [GPS数据集合（A）]
 */
public class GpsTrackHisBean extends HeadBean {
    public GpsTrackHisBean(byte[] payload) { super(payload);}

    public GpsTrackHisBean() {
        super();
    }

    //2 head content feature:
    int mVersion; //协议子版本
    int mstartTime; //起始时间
    int mYear, mMonth, mDay, mHour, mMinute, mSecond; //起始时间
    int mDataInterval; //采集间隔
    int mItemsCount;//条目数，len
    int mAllItemSize;//所有items的总大小

    /**
     * Mixed list of GpsTrackItemHeanBean and GpsItemOffsetBean in stream order; callers must check
     * each element's type.
     */
    List<Object> mTracks;
    GpsTrackItemHeanBean mLastHeadBean; //the last validate head..
    /**
     * Item type codes carried in the low 6 bits of an item's first byte; fromList recognizes only
     * these two.
     */
    public static final int AEM_GPS_ITEM_TYPE_HEAD = 1;
    public static final int AEM_GPS_ITEM_TYPE_OFFSET = 2;  //用于byte解析
    /**
     * Named values for a direction bit, mapping 0 and 1 to SUB/ADD, W/E and S/N.
     */
    public static final int AEM_GPS_OFS_TYPE_BIT_SUB = 0;
    public static final int AEM_GPS_OFS_TYPE_BIT_ADD = 1;
    public static final int AEM_GPS_DIR_BIT_W = 0;
    public static final int AEM_GPS_DIR_BIT_E = 1;
    public static final int AEM_GPS_DIR_BIT_S = 0;
    public static final int AEM_GPS_DIR_BIT_N = 1;


    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    /**
     * Header fields are read from fixed offsets, then items are decoded until mItemsCount is
     * reached, the data runs out or an unknown type appears. mTracks is only created when null, so
     * a second call on one instance appends to the earlier list.
     */
    @Override
    public void fromList(byte[] list) {
        // Fewer than 12 bytes cannot hold the header, so the method returns with every field left
        // as it was.
        if (list == null || list.length < 12) {
            return;
        }
        //2 head content feature:
        this.mVersion = list[0]; //协议子版本

        //read the content head
        byte[] listtmp = new byte[4];
        // Bytes 1-4 hold the start time in seconds since the epoch.
        System.arraycopy(list, 1, listtmp, 0, 4);
        this.mstartTime = DataTransferUtils.listToIntLittleEndian(listtmp); //起始时间
        // The 1000L factor makes the product a long and avoids int overflow; the deprecated Date
        // getters report local time, with the year counted from 1900 and the month from 0.
        Date datetime = new Date(this.mstartTime * 1000L);
        this.mYear = datetime.getYear();
        this.mMonth = datetime.getMonth();
        this.mDay = datetime.getDate();
        this.mHour = datetime.getHours();
        this.mMinute = datetime.getMinutes();
        this.mSecond = datetime.getSeconds();

        // Byte 5 is read as a signed byte, so intervals above 127 come out negative.
        this.mDataInterval = list[5]; //采集间隔

        listtmp = new byte[2];
        // Bytes 6-7 hold the item count.
        System.arraycopy(list, 6, listtmp, 0, 2);
        this.mItemsCount = DataTransferUtils.listToIntLittleEndian(listtmp);//条目数，len

        listtmp = new byte[4];
        // Bytes 8-11 hold the total item size; the loop bounds itself by list.length and does not
        // consult this value.
        System.arraycopy(list, 8, listtmp, 0, 4);
        this.mAllItemSize = DataTransferUtils.listToIntLittleEndian(listtmp);//条目数全大小

        //get all tracks.
        if (this.mTracks == null)
            this.mTracks = new ArrayList<>();

        // now interpret the result
        int itemIdx = 0;
        // skipLength is the read position, starting right after the 12-byte header.
        int skipLength = 12;  //ignore the head size(12 bytes)
        while (itemIdx < this.mItemsCount && skipLength < list.length) {
            // Masking with 0xFF makes the byte unsigned, 0-255.
            int type = list[skipLength] & 0xFF;
            //values above the offset type carry flag bits, the low 6 bits hold the item type
            if (type > AEM_GPS_ITEM_TYPE_OFFSET) {
                // Example: 0xC2 (194) masks to 2, an offset item. Values 1 and 2 skip masking
                // because they carry no flag bits, and 0 stays 0 and ends parsing.
                int[] itemInfo =
                        GpsTrackHisBean.extractValuesFromByte(type); //首个标志类型，然后获取类型
                type = itemInfo[0];
            }
            if (type == AEM_GPS_ITEM_TYPE_HEAD) {
                // to deal with head value
                int length = GpsTrackItemHeanBean.getLength(); //get layout byte size
                // A header item cut short at the end of the buffer ends parsing instead of letting
                // arraycopy throw.
                if (length > list.length - skipLength) {
                    break;
                }
                byte[] palybodvalue = new byte[length];
                System.arraycopy(list, skipLength, palybodvalue, 0, length);
                // The copied bytes include the type byte, matching the 9-byte layout the header
                // bean expects.
                GpsTrackItemHeanBean item = new GpsTrackItemHeanBean(palybodvalue);
                this.mTracks.add(item);
                //check out the lastvalidata head, so when decode the deltalist no need to
                // reset info
                this.mLastHeadBean = item;
                skipLength += GpsTrackItemHeanBean.getLength(); //get layout byte size
            } else if (type == AEM_GPS_ITEM_TYPE_OFFSET) {
                // to deal with Offset value
                int length = GpsItemOffsetBean.getLength();
                // Same truncation guard for the 5-byte offset item.
                if (length > list.length - skipLength) {
                    break;
                }
                byte[] palybodvalue = new byte[length];
                System.arraycopy(list, skipLength, palybodvalue, 0, length);
                GpsItemOffsetBean item = new GpsItemOffsetBean(palybodvalue);
                this.mTracks.add(item);
                skipLength += GpsItemOffsetBean.getLength(); //get layout byte size
            } else {
                // An unknown type leaves the rest unread, so mTracks may hold fewer than
                // mItemsCount entries.
                break;
            }
            // Items of both kinds count toward mItemsCount.
            itemIdx++;
        }
    }

    /**
     * @param value value in byte
     * @return int array, [low 6 bits, bit 6, bit 7]
     */
    public static int[] extractValuesFromByte(int value) {
        // 掩码：0x3F 是二进制的 00111111，用于提取1-6位
        int part1 = value & 0x3F;

        // 掩码：0x01 用于提取7位
        int part2 = (value >> 6) & 0x01;

        // Only the low bit survives each shift, so sign-extended negative bytes still give 0 or 1.
        int part3 = (value >> 7) & 0x01;

        // Example: 0x41 gives {1, 1, 0}.
        return new int[]{part1, part2, part3};
    }

    //extract the value, in little endian, bit 0-14 means value, bit 15 means dir,
    public static int[] extractValuesFromLittleEndian(int value) {
        // 掩码：0x7FFF 用于提取低15位
        int part1 = value & 0x7FFF;

        // 掩码：0x01 用于提取第16位
        int part2 = (value >> 15) & 0x01;

        // Example: 0xAEFE gives {12030, 1}.
        return new int[]{part1, part2};
    }


    //decimal convert to degrees
    public static double degmin2deg(double abcc) {
        // Example: 3130.5 gives a = 31 whole degrees, leaving bcc = 30.5 minutes, so the result is
        // 31 + 30.5/60 = 31.5083.
        int a = (int) (abcc / 100);
        double bcc = abcc - a * 100;
        return a + bcc / 60;
    }

    public int getAllItemSize() {
        return mAllItemSize;
    }

    public int getDataInterval() {
        return mDataInterval;
    }

    public int getDay() {
        return mDay;
    }

    public int getHour() {
        return mHour;
    }

    public int getItemsCount() {
        return mItemsCount;
    }

    /**
     * Null until fromList decodes a header item or setLastHeadBean is called.
     */
    public GpsTrackItemHeanBean getLastHeadBean() {
        return mLastHeadBean;
    }

    public int getMinute() {
        return mMinute;
    }

    /**
     * Month as Date.getMonth gives it, 0 for January.
     */
    public int getMonth() {
        return mMonth;
    }

    public int getSecond() {
        return mSecond;
    }

    public int getStartTime() {
        return mstartTime;
    }

    public List<Object> getTracks() {
        return mTracks;
    }

    /**
     * Year as Date.getYear gives it, counted from 1900.
     */
    public int getYear() {
        return mYear;
    }

    public void setAllItemSize(int mAllItemSize) {
        this.mAllItemSize = mAllItemSize;
    }

    public void setDataInterval(int mDataInterval) {
        this.mDataInterval = mDataInterval;
    }

    public void setDay(int mDay) {
        this.mDay = mDay;
    }

    public void setHour(int mHour) {
        this.mHour = mHour;
    }

    public void setItemsCount(int mItemsCount) {
        this.mItemsCount = mItemsCount;
    }

    public void setLastHeadBean(GpsTrackItemHeanBean mLastHeadBean) {
        this.mLastHeadBean = mLastHeadBean;
    }

    public void setMinute(int mMinute) {
        this.mMinute = mMinute;
    }

    public void setMonth(int mMonth) {
        this.mMonth = mMonth;
    }

    public void setSecond(int mSecond) {
        this.mSecond = mSecond;
    }

    public void setYear(int mYear) {
        this.mYear = mYear;
    }

    @Override
    public String toString() {
        return "GpsTrackHisBean{" +
                "mVersion=" + mVersion +
                ", mstartTime=" + mstartTime +
                ", mYear=" + mYear +
                ", mMonth=" + mMonth +
                ", mDay=" + mDay +
                ", mHour=" + mHour +
                ", mMinute=" + mMinute +
                ", mSecond=" + mSecond +
                ", mDataInterval=" + mDataInterval +
                ", mItemsCount=" + mItemsCount +
                ", mAllItemSize=" + mAllItemSize +
                ", mTracks=" + mTracks +
                ", mLastHeadBean=" + mLastHeadBean +
                '}';
    }
}
