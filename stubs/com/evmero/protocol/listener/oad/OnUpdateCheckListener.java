// Stand-in for com.evmero.protocol.listener.oad.OnUpdateCheckListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.oad;

public interface OnUpdateCheckListener extends com.evmero.protocol.listener.base.IListener {
    void findOadDevice(String s, com.evmero.protocol.model.enums.ECPUPlatform ecpuPlatform);
    void findOadDevice(String oadAddress, com.evmero.protocol.model.enums.ECpuType eCpuType);
    void onCheckFail(int code);
    void onCheckSuccess(String oadFileName);
    void onDownLoadOadFile(float progress);
    void onNetVersionInfo(int deviceNum, String deviceVersion, String des);
    void onRemoteOadFileGet(com.evmero.protocol.model.OadFileBean oadFileBean);
    void unKnowCpu();
}
