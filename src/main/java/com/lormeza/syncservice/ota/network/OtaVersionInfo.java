/*
 * Response model filled by Retrofit's Gson converter for the version query: a status code, two
 * message strings and a nested Data with the firmware details. OtaNetworkManager treats code 200
 * with non-null data as a newer version and copies externalVersion, deviceExternalModel, filePath,
 * fileSize, fileMd5, isForce and description into an OtaData.
 */
package com.lormeza.syncservice.ota.network;

public class OtaVersionInfo {

    /**
     * A non-static inner class, so code that creates Data directly needs an OtaVersionInfo
     * instance, as in outer.new Data().
     */
    public class Data {

        /**
         * version and deviceModel are not copied into OtaData; externalVersion and
         * deviceExternalModel are what reach it.
         */
        private String version;
        private String externalVersion;
        private String deviceModel;
        private String deviceExternalModel;
        private String filePath;
        /**
         * Stays 0 when the JSON has no fileSize key.
         */
        private int fileSize;
        private String fileMd5;
        private int isForce;
        private String description;

        public String getDescription() {
            return description;
        }

        public String getDeviceExternalModel() {
            return deviceExternalModel;
        }

        public String getDeviceModel() {
            return deviceModel;
        }

        public String getExternalVersion() {
            return externalVersion;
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

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDeviceExternalModel(String deviceExternalModel) {
            this.deviceExternalModel = deviceExternalModel;
        }

        public void setDeviceModel(String deviceModel) {
            this.deviceModel = deviceModel;
        }

        public void setExternalVersion(String externalVersion) {
            this.externalVersion = externalVersion;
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

        public void setIsForce(int isForce) {
            this.isForce = isForce;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "version='" + version + '\'' +
                    ", externalVersion='" + externalVersion + '\'' +
                    ", deviceModel='" + deviceModel + '\'' +
                    ", deviceExternalModel='" + deviceExternalModel + '\'' +
                    ", filePath='" + filePath + '\'' +
                    ", fileSize=" + fileSize +
                    ", fileMd5='" + fileMd5 + '\'' +
                    ", isForce=" + isForce +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    /**
     * Returns 0 when the reply had no code key, which the 200 check treats as no new version.
     */
    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getMsg_key() {
        return msg_key;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMsg_key(String msg_key) {
        this.msg_key = msg_key;
    }

    @Override
    public String toString() {
        return "OtaVersionInfo{" +
                "code=" + code +
                ", msg_key='" + msg_key + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Gson matches JSON keys to these field names, so the server's key must be spelled msg_key
     * with its underscore.
     */
    private int code;
    private String msg_key;
    private String msg;
    private Data data;
}
