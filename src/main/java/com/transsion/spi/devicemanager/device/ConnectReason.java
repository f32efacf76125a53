package com.transsion.spi.devicemanager.device;

import core.KotlinMetadata;

@KotlinMetadata
public enum ConnectReason {
    SCAN_QRCODE,                      //扫描二维码 发起的连接请求；
    SCAN_DIALOG_CLICK_CONNECT,        //弹窗点击Connect按钮, 发起的连接请求;
    CLICK_DISCONNECT,                 //点击手机页面的 Disconnect按钮, 解绑设备;
    /**
     * Two separate constants let each retry report which of the two delays triggered it.
     */
    THRITY_SECONDS_TIMER_TRRIGER_CONNECT,//定时触发: 当前连接设备状态断开后, 30s, 60s 尝试连接;
    SIXTY_SECONDS_TIMER_TRRIGER_CONNECT,
    BLUETOOTH_CHANGE_STATUS,//手机蓝牙状态改变;
    CLICK_RECONNECT,//点击Reconnect按钮, 发起的连接请求;
    MAINACT_AUTO_CONNECT_TIMER;//应用启动, 之前连接过相同设备, 自动回连所用到的原因;
}
