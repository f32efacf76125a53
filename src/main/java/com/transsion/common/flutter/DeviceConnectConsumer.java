/*
 * Forwards each item received as an RxJava consumer to DeviceSDKProxy.onConnectDeviceNew as a
 * ConnectDevice, and offers static helpers for hex appending and prefixed info logging.
 */
package com.transsion.common.flutter;

import com.transsion.common.utils.LogUtil;
import com.transsion.dalnolix.qiwo.DeviceSDKProxy;
import com.transsion.dalnolix.qiwo.bean.ConnectDevice;

public final class DeviceConnectConsumer implements io.reactivex.rxjava3.functions.Consumer {

    @Override
    public void accept(Object it) {
        DeviceSDKProxy.onConnectDeviceNew((ConnectDevice) it);
    }

    public static String appendHex(int input, StringBuilder out) {
        // Appends in place and returns the builder's whole text, e.g. 255 after "id=" yields
        // "id=ff".
        out.append(Integer.toHexString(input));
        return out.toString();
    }

    public static void logJoined(String prefix, String message, LogUtil logUtil) {
        String joined = new StringBuilder(prefix).append(message).toString();
        logUtil.logInfo(joined);
    }
}
