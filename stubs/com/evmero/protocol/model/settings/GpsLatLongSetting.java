// Stand-in for com.evmero.protocol.model.settings.GpsLatLongSetting of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.settings;

public class GpsLatLongSetting {
    private int lonv;
    private byte[] timeZone;
    private int latv;
    private byte[] altitude;
    private byte[] timestamp;

    public int getLonv() {
        return lonv;
    }

    public void setLonv(int lonv) {
        this.lonv = lonv;
    }

    public byte[] getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(byte[] timeZone) {
        this.timeZone = timeZone;
    }

    public int getLatv() {
        return latv;
    }

    public void setLatv(int latv) {
        this.latv = latv;
    }

    public byte[] getAltitude() {
        return altitude;
    }

    public void setAltitude(byte[] altitude) {
        this.altitude = altitude;
    }

    public byte[] getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(byte[] timestamp) {
        this.timestamp = timestamp;
    }
}
