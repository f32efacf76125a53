package com.transsion.spi.devicemanager.device;

import core.KotlinMetadata;

/*
 * @Name:描述:  扫描时，根据不同的扫描条件准备的操作状态;
 * <p>
 * eg: 1, 无系统权限时, 获取权限;
 * eg: 2, 未打开蓝牙,  打开蓝牙;
 * eg: 3, 未打开定位,  打开定位;
 */
@KotlinMetadata
public enum ScanOperateState {
    /**
     * Each of the first three names one precondition to resolve before a scan can start.
     */
    STATE_NEED_OPEN_BLE,
    STATE_NEED_OPEN_LOCATION,
    STATE_NEED_REQUEST_PERMISSION,//缺失蓝牙/定位系统权限;
    STATE_SUCCESS,                //扫描之前可以正常扫描到设备, 没有任何提示;
    STATE_NONE,
}
