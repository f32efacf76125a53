// Stand-in for com.jieli.jl_bt_ota.model.response.TargetInfoResponse of the JieLi OTA SDK (not available here): the
// watch's firmware information.
package com.jieli.jl_bt_ota.model.response;

public class TargetInfoResponse {
    private int versionCode;
    private String versionName;
    private String projectCode;
    private boolean mandatoryUpgrade;
    private int expandMode;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getProjectCode() {
        return projectCode;
    }

    public boolean isMandatoryUpgrade() {
        return mandatoryUpgrade;
    }

    public int getExpandMode() {
        return expandMode;
    }
}
