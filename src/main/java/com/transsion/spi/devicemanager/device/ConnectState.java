package com.transsion.spi.devicemanager.device;

import core.KotlinMetadata;

/**
 * @Name: 描述 用于单个设备的连接过程状态；
 */
@KotlinMetadata
public enum ConnectState {
    /**
     * Ordinals follow declaration order; add new states at the end if ordinals are stored.
     */
    STATE_INIT,//初始扫描状态, 默认状态;
    STATE_PAIRING,
    STATE_PARIED,
    STATE_PAIR_FAIL,
    STATE_CONNECTING,     //当前状态正在连接设备中;
    STATE_CONNECTED,      //当前状态已连接到设备;
    STATE_DISCONNECTED,   //当前状态设备断开连接;
    STATE_CONNECT_FAIL,   //当前状态手表连接失败;
    STATE_NOT_SUPPORT,    //当前状态手表不支持;
    STATE_UNTYING,        //正在解绑;
    STATE_BT_Lost,
    STATE_FORCE_CHANGE_DEVICE
}
