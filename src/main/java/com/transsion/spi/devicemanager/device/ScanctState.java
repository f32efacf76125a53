package com.transsion.spi.devicemanager.device;

import core.KotlinMetadata;

/**
 * @Name: 描述 扫描状态,
 * 没有权限/状态不具备, STATE_SCANNING_DEVICE_EMPTY  //当前状态搜索设备中, 更新ui状态,
 * 没有搜索到设备, 默认为扫描完成状态, STATE_COMPLETE_DEVICE_EMPTY //扫描完成状态,
 */
@KotlinMetadata
public enum ScanctState{
    STATE_INIT,
    /**
     * Both phases, scanning and complete, have an EMPTY and a FOUND variant.
     */
    STATE_SCANNING_DEVICE_EMPTY,
    STATE_SCANNING_DEVICE_FOUND,
    STATE_COMPLETE_DEVICE_EMPTY,
    STATE_COMPLETE_DEVICE_FOUND
}
