// Stand-in for com.evmero.protocol.model.datas.SportModelOriginItemData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class SportModelOriginItemData {
    private String date;

    public String getDate() {
        return date;
    }

    private com.evmero.protocol.model.datas.TimeData sportStartTime;

    public com.evmero.protocol.model.datas.TimeData getSportStartTime() {
        return sportStartTime;
    }

    private int itemIndex;

    public int getItemIndex() {
        return itemIndex;
    }

    private int itemCount;

    public int getItemCount() {
        return itemCount;
    }

    private int valueAt6;

    public int getValueAt6() {
        return valueAt6;
    }

    private int valueAt9;

    public int getValueAt9() {
        return valueAt9;
    }

    private int valueAt7;

    public int getValueAt7() {
        return valueAt7;
    }

    private int valueAt13;

    public int getValueAt13() {
        return valueAt13;
    }

    private int valueAt11;

    public int getValueAt11() {
        return valueAt11;
    }

    private int valueAt15;

    public int getValueAt15() {
        return valueAt15;
    }

    private int crc;

    public int getCrc() {
        return crc;
    }


    public SportModelOriginItemData() {
    }

    public SportModelOriginItemData(String date, com.evmero.protocol.model.datas.TimeData sportStartTime, int itemIndex, int itemCount, int valueAt6, int valueAt9, int valueAt7, int valueAt13, int valueAt11, int valueAt15, int crc) {
        this.date = date;
        this.sportStartTime = sportStartTime;
        this.itemIndex = itemIndex;
        this.itemCount = itemCount;
        this.valueAt6 = valueAt6;
        this.valueAt9 = valueAt9;
        this.valueAt7 = valueAt7;
        this.valueAt13 = valueAt13;
        this.valueAt11 = valueAt11;
        this.valueAt15 = valueAt15;
        this.crc = crc;
    }

    private int rate;

    public SportModelOriginItemData(Object p0, com.evmero.protocol.model.datas.TimeData p1, int p2, int p3, int p4, int p5, Object p6) {
    }

    public int getRate() {
        return rate;
    }

    public void setRate(int rate) {
        this.rate = rate;
    }
}
