package audio;

import android.media.AudioManager;
import android.os.Build;

/** The media stream's lowest volume step. */
public final class VolumeUtil {
    private VolumeUtil() {
    }

    public static int getMinVolume(AudioManager audioManager) {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? audioManager.getStreamMinVolume(AudioManager.STREAM_MUSIC) : 0;
    }
}
