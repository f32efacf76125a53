/*
 * Plain holder for a firmware update result: a status that starts at 1 and old and new version
 * strings that start empty, reachable through the public fields or through getters and setters
 * that read and write them directly.
 */
package com.transsion.dalnolix.qiwo.bean;

public class FirmwareVersionDate {
    public Integer updateStatus = 1;
    public String old_version= "";
    public String new_verson = "";

    public String getNew_verson() {
        return new_verson;
    }

    public String getOld_version() {
        return old_version;
    }

    public Integer getUpdateStatus() {
        return updateStatus;
    }

    public void setNew_verson(String new_verson) {
        this.new_verson = new_verson;
    }

    public void setOld_version(String old_version) {
        this.old_version = old_version;
    }

    public void setUpdateStatus(Integer updateStatus) {
        this.updateStatus = updateStatus;
    }

}
