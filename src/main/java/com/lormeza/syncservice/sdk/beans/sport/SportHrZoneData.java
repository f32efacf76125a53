/*
 * Decodes a ten-byte heart-rate zone block into five two-byte values: warm-up, fat burn, aerobic,
 * anaerobic and limit, taken in that order from offsets 0, 2, 4, 6 and 8. The byte-array
 * constructor runs fromList at once. The no-argument constructor leaves every value at 0 until
 * fromList or the setters fill it.
 */
package com.lormeza.syncservice.sdk.beans.sport;

import com.lormeza.syncservice.sdk.beans.DataTransferUtils;

public class SportHrZoneData {
    /**
     * HR_ZONE_DATA_SIZE is the byte count fromList reads; a shorter payload makes arraycopy throw
     * IndexOutOfBoundsException.
     */
    public static int HR_ZONE_DATA_SIZE = 10;

    private int warm_up_per;
    private int burn_fat_per;
    private int aerobic_per;
    private int anaerobic_per;
    private int limit_per;

    public SportHrZoneData(byte[] payload) {
        fromList(payload);
    }

    public SportHrZoneData() {
        super();
    }

    public void fromList(byte[] payload) {
        // One two-byte buffer is reused for all five fields. Each copy overwrites it fully, and
        // its value is decoded before the next copy, so no bytes carry over between fields.
        byte[] temp = new byte[2];
        System.arraycopy(payload, 0, temp, 0, temp.length);
        warm_up_per = DataTransferUtils.listToIntLittleEndian(temp);

        System.arraycopy(payload, 2, temp, 0, temp.length);
        burn_fat_per = DataTransferUtils.listToIntLittleEndian(temp);

        System.arraycopy(payload, 4, temp, 0, temp.length);
        aerobic_per = DataTransferUtils.listToIntLittleEndian(temp);

        System.arraycopy(payload, 6, temp, 0, temp.length);
        anaerobic_per = DataTransferUtils.listToIntLittleEndian(temp);

        System.arraycopy(payload, 8, temp, 0, temp.length);
        // The last field ends at offset 10, the end of the block.
        limit_per = DataTransferUtils.listToIntLittleEndian(temp);
    }


    public int getAerobic_per() {
        return aerobic_per;
    }

    public int getAnaerobic_per() {
        return anaerobic_per;
    }

    public int getBurn_fat_per() {
        return burn_fat_per;
    }

    public int getLimit_per() {
        return limit_per;
    }

    public int getWarm_up_per() {
        return warm_up_per;
    }

    public void setAerobic_per(int aerobic_per) {
        this.aerobic_per = aerobic_per;
    }

    public void setAnaerobic_per(int anaerobic_per) {
        this.anaerobic_per = anaerobic_per;
    }

    public void setBurn_fat_per(int burn_fat_per) {
        this.burn_fat_per = burn_fat_per;
    }

    public void setLimit_per(int limit_per) {
        this.limit_per = limit_per;
    }

    public void setWarm_up_per(int warm_up_per) {
        this.warm_up_per = warm_up_per;
    }

    @Override
    public String toString() {
        return "HrZoneData{" +
                "warm_up_per=" + warm_up_per +
                ", burn_fat_per=" + burn_fat_per +
                ", aerobic_per=" + aerobic_per +
                ", anaerobic_per=" + anaerobic_per +
                ", limit_per=" + limit_per +
                '}';
    }
}
