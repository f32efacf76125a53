// Stand-in for com.evmero.protocol.model.datas.MusicData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class MusicData {
    private int singerName;
    private int musicAlbum;
    private int musicName;
    private int musicVoiceLevel;
    private int palyStatus;

    public MusicData(String p0, String p1, String p2, int p3, Object p4) {
    }

    public int getSingerName() {
        return singerName;
    }

    public void setSingerName(int singerName) {
        this.singerName = singerName;
    }

    public int getMusicAlbum() {
        return musicAlbum;
    }

    public void setMusicAlbum(int musicAlbum) {
        this.musicAlbum = musicAlbum;
    }

    public int getMusicName() {
        return musicName;
    }

    public void setMusicName(int musicName) {
        this.musicName = musicName;
    }

    public int getMusicVoiceLevel() {
        return musicVoiceLevel;
    }

    public void setMusicVoiceLevel(int musicVoiceLevel) {
        this.musicVoiceLevel = musicVoiceLevel;
    }

    public int getPalyStatus() {
        return palyStatus;
    }

    public void setPalyStatus(int palyStatus) {
        this.palyStatus = palyStatus;
    }
}
