/*
 * Gives the maximum music volume; above 40 steps it returns the system stream's maximum instead
 * and sets volumeUnit to the music steps per system step.
 */
package app.settings;

import android.media.AudioManager;

import com.caltenex.c0.CommonHelpers;
import com.tencent.qgame.animplayer.i_2;

public final class MusicVolume {
    public static AudioManager audioManager;
    public float volumeUnit;
    public static MusicVolume instance;

    public final int getMaxVolume() {
        int maxMusicVolume = audioManager.getStreamMaxVolume(3);
        i_2.a("maxMusicVolume: ", maxMusicVolume);
        if (40 >= maxMusicVolume) {
            return maxMusicVolume;
        } else {
            // Fine-grained music streams are mapped onto the system stream's range
            int maxSystemVolume = audioManager.getStreamMaxVolume(1);
            i_2.a("maxSystemVolume: ", maxSystemVolume);
            // For example, 150 music steps over 15 system steps gives 10.0.
            this.volumeUnit = (float) maxMusicVolume / (float) maxSystemVolume;
            CommonHelpers.info("volumeUnit: " + this.volumeUnit);
            return maxSystemVolume;
        }
    }

    public MusicVolume() {
        // Stays 1.0 unless getMaxVolume sees more than 40 music steps.
        this.volumeUnit = 1.0F;
    }
}
