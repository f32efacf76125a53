// Stand-in for com.evmero.protocol.listener.data.IDeviceControlPhoneModelState of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.data;

public interface IDeviceControlPhoneModelState extends IMusicControlListener, IPttModelStateListener {
    void appAnswerCall();
    void cliencePhone();
    void rejectPhone();
    void knocknotify(int type);
    void previousMusic();
    void voiceUp();
    void voiceDown();
    void sos();
    void inPttModel();
    void outPttModel();
    void nextMusic();
    void oprateMusicSuccess();
    void oprateMusicFail();
    void playMusic();
    void pauseMusic();
    void pauseAndPlayMusic();
}
