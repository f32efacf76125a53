// Stand-in for com.evmero.protocol.model.datas.MusicData of the watch vendor SDK (not available here); only the members its callers use.
package com.evmero.protocol.model.datas;

public class MusicData {
    private String musicAlbum;
    private String musicName;
    private String singerName;
    private int musicVoiceLevel;
    private int palyStatus;

    public MusicData(String musicAlbum, String musicName, String singerName, int musicVoiceLevel, int palyStatus) {
        this.musicAlbum = musicAlbum;
        this.musicName = musicName;
        this.singerName = singerName;
        this.musicVoiceLevel = musicVoiceLevel;
        this.palyStatus = palyStatus;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getMusicAlbum() {
        return musicAlbum;
    }

    public String getMusicName() {
        return musicName;
    }

    public int getMusicVoiceLevel() {
        return musicVoiceLevel;
    }

    public int getPalyStatus() {
        return palyStatus;
    }
}
