/*
 * Holds a music command and a volume. fromList decodes both from the first two payload bytes, the
 * command through WizMusicControlType and the volume as an unsigned byte.
 */
package com.lormeza.syncservice.sdk.beans.media;

import com.lormeza.syncservice.sdk.beans.HeadBean;
import com.lormeza.syncservice.sdk.property.WizMusicControlType;

public class MusicControlBean extends HeadBean {
    protected int version = 1;
    protected int length = 2;

    private WizMusicControlType mCmd;
    private int mVolume;

    public MusicControlBean() {
    }

    /**
     * Sets both fields directly, with no range check on volume.
     */
    public MusicControlBean(WizMusicControlType cmd, int volume) {
        mCmd = cmd;
        mVolume = volume;
    }

    public MusicControlBean(byte[] src) {
        super(src);
    }

    @Override
    public byte[] getPayLoad() {
        byte[] bs_ret = new byte[0];
        return bs_ret;
    }


    @Override
    public void fromList(byte[] bs_in) {
        // An unmatched command byte maps to WIZ_MUSIC_CMD_UNKNOWN rather than null, so getCmd is
        // non-null after any decode.
        WizMusicControlType tmp_t = WizMusicControlType.fromValue((int) (bs_in[0] & 0xFF));
        if(tmp_t == null) {
            mCmd = WizMusicControlType.WIZ_MUSIC_CMD_UNKNOWN;
        } else {
            mCmd = tmp_t;
        }

        // The volume mask yields 0 to 255, so a byte of 0xC8 gives 200.
        mVolume = (int)(bs_in[1] & 0xFF);
    }

    public WizMusicControlType getCmd() {
        return mCmd;
    }

    public void setCmd(WizMusicControlType mCmd) {
        this.mCmd = mCmd;
    }

    public int getVolume() {
        return mVolume;
    }

    public void setVolume(int mVolume) {
        this.mVolume = mVolume;
    }

    @Override
    public String toString() {
        return "MusicContorlBean{" +
                "mCmd=" + mCmd +
                ", mVolume=" + mVolume +
                '}';
    }
}
