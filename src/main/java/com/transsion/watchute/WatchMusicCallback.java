/*
 * Maps music-control commands from the watch onto phone media actions through MediaControlUtil. It
 * sends the resulting state back to the watch through the UteDevice held on WatchUteConnection.
 * Events with isSuccess false are only logged. Status 2 toggles between play and pause. Statuses 4
 * and 5 run volume actions and report the new percent. Statuses 6 and 7 run actions 3 and 4. Every
 * other status is ignored.
 */
package com.transsion.watchute;

import com.transsion.common.utils.LogUtil;
import com.transsion.common.utils.MediaControlUtil;

import app.ble.callback.MusicListener;

import device.UteDevice;

import java.util.List;

public final class WatchMusicCallback implements MusicListener {
    /**
     * Returns size times factor plus offset. For example, 3 items with factor 2 and offset 1 gives
     * 7. The int result wraps silently on overflow, and a null list throws NullPointerException.
     */
    public static int offsetBySize(List list, int factor, int offset) {
        return list.size() * factor + offset;
    }

    @Override
    public void onMusicStatus(int status, boolean isSuccess) {
        LogUtil.INSTANCE.logInfo("WatchUteConnection, mDeviceMusicListener isSuccess: " + isSuccess + ", status: " + status);
        if (isSuccess) {
            // Playback state is read before acting. If nothing is playing, dial style 1 is sent
            // and action 1 runs. If music is playing, style 2 is sent and action 2 runs. A missing
            // UteDevice skips only the watch update, and the media action still runs.
            if (status == 2) {
                if (!MediaControlUtil.isMusicPlaying(WatchUteConnection.getApplication())) {
                    UteDevice uteDevice = WatchUteConnection.getUteDevice();
                    if (uteDevice != null) {
                        uteDevice.setDialStyle(1);
                    }
                    MediaControlUtil.performMediaAction(WatchUteConnection.getApplication(), 1);
                    return;
                }
                UteDevice uteDevice2 = WatchUteConnection.getUteDevice();
                if (uteDevice2 != null) {
                    uteDevice2.setDialStyle(2);
                }
                MediaControlUtil.performMediaAction(WatchUteConnection.getApplication(), 2);
                return;
            }
            // Status 4 runs action 5 and status 5 runs action 6. The first setClockStyle argument is
            // 0 or 1 to match. The volume percent is read after the action runs.
            if (status == 4) {
                MediaControlUtil.performMediaAction(WatchUteConnection.getApplication(), 5);
                UteDevice uteDevice3 = WatchUteConnection.getUteDevice();
                // The device check comes after the action, so the volume change still happens with
                // no device, but the percent is then neither read nor sent.
                if (uteDevice3 == null) {
                    return;
                }
                int volumePercent = MediaControlUtil.getVolumePercent(WatchUteConnection.getApplication());
                uteDevice3.setClockStyle(0, volumePercent);
                return;
            }
            if (status == 5) {
                MediaControlUtil.performMediaAction(WatchUteConnection.getApplication(), 6);
                UteDevice uteDevice4 = WatchUteConnection.getUteDevice();
                if (uteDevice4 == null) {
                    return;
                }
                int volumePercent2 = MediaControlUtil.getVolumePercent(WatchUteConnection.getApplication());
                uteDevice4.setClockStyle(1, volumePercent2);
                return;
            }
            if (status == 6) {
                MediaControlUtil.performMediaAction(WatchUteConnection.getApplication(), 3);
                return;
            }
            // Only status 7 reaches action 4. Any other remaining value returns with no action.
            if (status != 7) {
                return;
            }
            MediaControlUtil.performMediaAction(WatchUteConnection.getApplication(), 4);
        }
    }
}
