// Stand-in for com.evmero.protocol.model.settings.GpsLatLongSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class GpsLatLongSetting {
    private int lonv;
    private short timeZone;
    private int latv;
    private short altitude;
    private long timestamp;

    public int getLonv() {
        return lonv;
    }

    public void setLonv(int lonv) {
        this.lonv = lonv;
    }

    public short getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(short timeZone) {
        this.timeZone = timeZone;
    }

    public int getLatv() {
        return latv;
    }

    public void setLatv(int latv) {
        this.latv = latv;
    }

    public short getAltitude() {
        return altitude;
    }

    public void setAltitude(short altitude) {
        this.altitude = altitude;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
