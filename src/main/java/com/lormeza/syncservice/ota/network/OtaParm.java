/*
 * Request payload for queryOtaVersion, which serialises it with Gson. With no naming annotations
 * the private field names become the JSON keys, so renaming a field, devcieName included, changes
 * what the server receives.
 */
package com.lormeza.syncservice.ota.network;

public class OtaParm {

    private String deviceModel;
    private String macAddress;
    private String devcieName;
    private String currentVersion;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDevcieName() {
        return devcieName;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDevcieName(String devcieName) {
        this.devcieName = devcieName;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    /**
     * Printed in the debug log before the request is sent; unset fields print as "null".
     */
    @Override
    public String toString() {
        return "OtaParm{" +
                " deviceModel:" + deviceModel +
                " macAddress:" + macAddress +
                " devcieName:" + devcieName +
                " currentVersion:" + currentVersion +
                " }";
    }
}
