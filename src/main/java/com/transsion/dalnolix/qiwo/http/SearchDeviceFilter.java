/*
 * A single-method interface, so a lambda or method reference can supply the device rule.
 */
package com.transsion.dalnolix.qiwo.http;

import com.prisavan.sdk.bluetoothsdk.core.model.Device;

/**
 * 该接口是查询设备时的过滤器；
 * 遍历到的每个设备会回调该接口，
 * 接入方需实现该接口去设定规则，判断哪些设备能够被搜索到
 */
public interface SearchDeviceFilter {

    boolean filtrate(Device device);
}
