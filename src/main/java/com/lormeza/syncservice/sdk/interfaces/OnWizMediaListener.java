/*
 * Callback contract for media and phone-side control. Camera, find-phone, call and music requests
 * arrive as enum or bean values. Each onSet...Result method reports only a WizCommonResultCode for
 * a write.
 */
package com.lormeza.syncservice.sdk.interfaces;

import com.lormeza.syncservice.sdk.beans.media.MusicControlBean;
import com.lormeza.syncservice.sdk.property.WizCallControlType;
import com.lormeza.syncservice.sdk.property.WizCameraControlType;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizCommonStage;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

public interface OnWizMediaListener {

    /**
     * Return the camera control type.
     */
    void onCameraControlRequestReceived(WizCameraControlType wizCameraControlType);

    /**
     * Return the find phone request.
     */
    void onFindPhoneRequestReceived(WizCommonStage wizCommonStage);

    /**
     * The result of a find-device request is carried only as a WizCommonResultCode.
     */
    void onFindDeviceResult(WizCommonResultCode wizCommonResultCode);

    /**
     * Return the control information from the device call reminder.
     */
    void onCallControlReceived(WizCallControlType wizCallControlType);

    /**
     * Reads back the incoming-call reminder switch as a WizSwitchState; the matching write reports
     * through onSetIncomingCallReminderSwitchResult.
     */
    void onIncomingCallReminderSwitchReceived(WizSwitchState wizSwitchState);

    void onSetIncomingCallReminderSwitchResult(WizCommonResultCode setResult);

    void onSetCallStatusInfoResult(WizCommonResultCode setResult);

    void onSetMusicInfoResult(WizCommonResultCode setResult);

    /**
     * Music commands come as a MusicControlBean, unlike camera and call control, which use enums.
     */
    void onMusicControlReceived(MusicControlBean musicControlBean);

    /**
     * Takes no arguments, so any state about the find request has to be kept by the implementer.
     */
    void onDeviceStopToBeFound();
}
