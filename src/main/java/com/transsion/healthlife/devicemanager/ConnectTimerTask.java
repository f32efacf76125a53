/*
 * On each timer run, triggers DeviceManager's auto-connect with the sixty-second timer as the
 * reason.
 */
package com.transsion.healthlife.devicemanager;

import com.transsion.spi.devicemanager.device.ConnectReason;

import java.util.TimerTask;

public final class ConnectTimerTask extends TimerTask {
    @Override
    public final void run() {
        DeviceManager.triggerAutoConnectTimer2(
                ConnectReason.SIXTY_SECONDS_TIMER_TRRIGER_CONNECT);
    }
}
