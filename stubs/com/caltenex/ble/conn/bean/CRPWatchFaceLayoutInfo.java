// Stand-in for com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPWatchFaceLayoutInfo {
    public enum CompressionType { LZO, ORIGINAL }

    private int textColor;
    private int width;
    private int timePosition;
    private int thumHeight;
    private com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo.CompressionType compressionType;
    private int timeBottomContent;
    private int thumWidth;
    private String backgroundPictureMd5;
    private int timeTopContent;
    private int height;

    public CRPWatchFaceLayoutInfo() {
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getTimePosition() {
        return timePosition;
    }

    public void setTimePosition(int timePosition) {
        this.timePosition = timePosition;
    }

    public int getThumHeight() {
        return thumHeight;
    }

    public void setThumHeight(int thumHeight) {
        this.thumHeight = thumHeight;
    }

    public com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo.CompressionType getCompressionType() {
        return compressionType;
    }

    public void setCompressionType(com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo.CompressionType compressionType) {
        this.compressionType = compressionType;
    }

    public int getTimeBottomContent() {
        return timeBottomContent;
    }

    public void setTimeBottomContent(int timeBottomContent) {
        this.timeBottomContent = timeBottomContent;
    }

    public int getThumWidth() {
        return thumWidth;
    }

    public void setThumWidth(int thumWidth) {
        this.thumWidth = thumWidth;
    }

    public String getBackgroundPictureMd5() {
        return backgroundPictureMd5;
    }

    public void setBackgroundPictureMd5(String backgroundPictureMd5) {
        this.backgroundPictureMd5 = backgroundPictureMd5;
    }

    public int getTimeTopContent() {
        return timeTopContent;
    }

    public void setTimeTopContent(int timeTopContent) {
        this.timeTopContent = timeTopContent;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
