// Stand-in for com.caltenex.ble.conn.bean.CRPFutureWeatherInfo of the watch vendor SDK (not available here): the
// coming days' weather sent to the watch.
package com.caltenex.ble.conn.bean;

import java.util.List;

public class CRPFutureWeatherInfo {
    private List<FutureBean> future;

    public CRPFutureWeatherInfo() {
    }

    public List<FutureBean> getFuture() {
        return future;
    }

    public void setFuture(List<FutureBean> future) {
        this.future = future;
    }

    /** One day: weather id and the low and high temperature. */
    public static class FutureBean {
        private int weatherId;
        private int lowTemperature;
        private int highTemperature;

        public FutureBean() {
        }

        public FutureBean(int weatherId, int lowTemperature, int highTemperature) {
            this.weatherId = weatherId;
            this.lowTemperature = lowTemperature;
            this.highTemperature = highTemperature;
        }

        public int getWeatherId() { return weatherId; }
        public int getLowTemperature() { return lowTemperature; }
        public int getHighTemperature() { return highTemperature; }
        public void setWeatherId(int weatherId) { this.weatherId = weatherId; }
        public void setLowTemperature(int lowTemperature) { this.lowTemperature = lowTemperature; }
        public void setHighTemperature(int highTemperature) { this.highTemperature = highTemperature; }
    }
}
