// Stand-in for com.caltenex.ble.conn.bean.CRPSleepInfo of the watch vendor SDK (not available here): a plain model with the fields its callers use.
package com.caltenex.ble.conn.bean;

public class CRPSleepInfo {
    private java.util.Date date;
    private int totalTime;
    private int restfulTime;
    private int lightTime;
    private int soberTime;
    private int remTime;
    private java.util.List<DetailBean> details;

    public CRPSleepInfo() {
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public int getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public int getRestfulTime() {
        return restfulTime;
    }

    public void setRestfulTime(int restfulTime) {
        this.restfulTime = restfulTime;
    }

    public int getLightTime() {
        return lightTime;
    }

    public void setLightTime(int lightTime) {
        this.lightTime = lightTime;
    }

    public int getSoberTime() {
        return soberTime;
    }

    public void setSoberTime(int soberTime) {
        this.soberTime = soberTime;
    }

    public int getRemTime() {
        return remTime;
    }

    public void setRemTime(int remTime) {
        this.remTime = remTime;
    }

    public java.util.List<DetailBean> getDetails() {
        return details;
    }

    public void setDetails(java.util.List<DetailBean> details) {
        this.details = details;
    }

    /** One stretch of sleep of one kind. */
    public static class DetailBean {
        private int type;
        private int startTime;
        private int endTime;
        private int totalTime;

        public int getType() { return type; }
        public void setType(int type) { this.type = type; }
        public int getStartTime() { return startTime; }
        public void setStartTime(int startTime) { this.startTime = startTime; }
        public int getEndTime() { return endTime; }
        public void setEndTime(int endTime) { this.endTime = endTime; }
        public int getTotalTime() { return totalTime; }
        public void setTotalTime(int totalTime) { this.totalTime = totalTime; }
    }

    @Override
    public String toString() {
        return "CRPSleepInfo{" + "date=" + date + ", " + "totalTime=" + totalTime + ", " + "restfulTime=" + restfulTime + ", " + "lightTime=" + lightTime + ", " + "soberTime=" + soberTime + ", " + "remTime=" + remTime + ", " + "details=" + details + "}";
    }
}
