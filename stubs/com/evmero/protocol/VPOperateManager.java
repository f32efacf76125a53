// Stand-in for com.evmero.protocol.VPOperateManager of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol;

public class VPOperateManager {
    public static boolean isPasswordConfirmBack;

    public static String getCurrentDeviceAddress() {
        return null;
    }

    public static int mContext;

    public static VPOperateManager getMangerInstance(android.content.Context p0) {
        return new VPOperateManager();
    }

    public static VPOperateManager getInstance() {
        return new VPOperateManager();
    }
}
