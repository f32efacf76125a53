/*
 * Whenever the volume monitor reports a change, sends the watch the phone's current media volume
 * percentage and whether music is playing, through WatchVpConnection.sendMusicData. Separate
 * increase and decrease events are ignored.
 */
package com.transsion.devices.watchvp;

import android.app.Application;

import com.transsion.common.utils.MediaControlUtil;
import com.transsion.common.utils.VolumeMonitor;

public final class DeviceStateCallback implements VolumeMonitor.VolumeListener {
    @Override
    public void onVolumeChanged() {
        boolean isMusicPlaying;
        Application application = WatchVpConnection.getApplication();
        isMusicPlaying = MediaControlUtil.isMusicPlaying(application);
        WatchVpConnection.sendMusicData(MediaControlUtil.getVolumePercent(WatchVpConnection.getApplication()), isMusicPlaying);
    }

    @Override
    public void onVolumeDecreased() {
    }

    @Override
    public void onVolumeIncreased() {
    }
}
