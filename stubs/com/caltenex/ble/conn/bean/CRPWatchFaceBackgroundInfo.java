// Stand-in for com.caltenex.ble.conn.bean.CRPWatchFaceBackgroundInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPWatchFaceBackgroundInfo {
    private android.graphics.Bitmap thumBitmap;

    public CRPWatchFaceBackgroundInfo() {
    }

    public CRPWatchFaceBackgroundInfo(android.graphics.Bitmap p0, com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo.CompressionType p1) {
    }

    public CRPWatchFaceBackgroundInfo(android.graphics.Bitmap bitmap, android.graphics.Bitmap thumBitmap,
            com.caltenex.ble.conn.bean.CRPWatchFaceLayoutInfo.CompressionType compressionType) {
        this.thumBitmap = thumBitmap;
    }

    public android.graphics.Bitmap getThumBitmap() {
        return thumBitmap;
    }

    public void setThumBitmap(android.graphics.Bitmap thumBitmap) {
        this.thumBitmap = thumBitmap;
    }
}
