// Stand-in for com.caltenex.ble.conn.bean.CRPFutureWeatherInfo of the watch vendor SDK (not available here); only the members its callers use.
package com.caltenex.ble.conn.bean;

public class CRPFutureWeatherInfo {
    private java.util.ArrayList future;

    public CRPFutureWeatherInfo() {
    }

    public java.util.ArrayList getFuture() {
        return future;
    }

    public void setFuture(java.util.ArrayList future) {
        this.future = future;
    }
}
