// Stand-in for com.evmero.protocol.listener.data.IMusicControlListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IMusicControlListener {
    void voiceUp();
    void voiceDown();
    void playMusic();
    void pauseMusic();
    void previousMusic();
    void nextMusic();
    void pauseAndPlayMusic();
    void oprateMusicSuccess();
    void oprateMusicFail();
}
