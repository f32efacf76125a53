package com.transsion.spi.devicemanager.device;

import core.KotlinMetadata;

/**
 * @Name: 描述 关联蓝牙手表, 同步相关状态;
 */
@KotlinMetadata
public enum AsyncDataState{
    STATE_ASYNC_INIT,//初始状态, 显示数据 --
    STATE_ASYNCING,//正在同步相关数据;
    STATE_ASYNC_COMPLETE,//同步完成;
    /**
     * Ordinal depends on position, so new states belong after this one.
     */
    STATE_ASYNC_NO_CONNECTED_DEVICE//同步状态, 未连接到设备;

}
