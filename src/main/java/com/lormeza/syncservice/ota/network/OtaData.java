/*
 * Mutable holder for one version-query result, built fresh by OtaNetworkManager for each response
 * and passed to the listener. Every field keeps its Java default (false, null or 0) until a setter
 * runs, so a "no new version" result carries nulls and zeros.
 */
package com.lormeza.syncservice.ota.network;

public class OtaData {

    /**
     * Set true only when the server answered code 200 with a non-null data body.
     */
    private boolean hasNewVersion;
    /**
     * Filled from the response's externalVersion, not its version field.
     */
    private String version;
    /**
     * Filled from deviceExternalModel in the response.
     */
    private String deviceModel;
    private String filePath;
    private int fileSize;
    /**
     * Kept as text exactly as received; downloadOtaDfu compares its md5 argument with
     * String.equals, so letter case must match the computed hex digest.
     */
    private String fileMd5;
    /**
     * An int copied unchanged from the server response.
     */
    private int isForce;
    private String description;

    public String getDescription() {
        return description;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getIsForce() {
        return isForce;
    }

    public String getVersion() {
        return version;
    }

    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFileSize(int fileSize) {
        this.fileSize = fileSize;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }

    public void setIsForce(int isForce) {
        this.isForce = isForce;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        return "OtaData{" +
                "hasNewVersion=" + hasNewVersion +
                ", version='" + version + '\'' +
                ", deviceModel='" + deviceModel + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileSize=" + fileSize +
                ", fileMd5='" + fileMd5 + '\'' +
                ", isForce=" + isForce +
                ", description='" + description + '\'' +
                '}';
    }
}
