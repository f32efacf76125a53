/*
 * Turns call, camera, find-phone and music requests that the watch sends through
 * OnWizMediaListener into calls on the listener fields, and skips each one when its listener is
 * null. Results for settings sent to the watch are only logged through CommonResultLogger. The
 * constructor registers this instance as the WizManager media listener and looks up the system
 * AudioManager.
 */
package app.provider2;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.transsion.wearablelinksdk.listener.OnCallOperationListener;
import com.transsion.wearablelinksdk.listener.OnMediaControlActionListener;
import com.transsion.wearablelinksdk.listener.OnWatchCameraListener;
import com.transsion.wearablelinksdk.listener.OnWatchFindPhoneListener;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.media.MusicControlBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener;
import com.lormeza.syncservice.sdk.property.WizCallControlType;
import com.lormeza.syncservice.sdk.property.WizCameraControlType;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizCommonStage;
import com.lormeza.syncservice.sdk.property.WizMusicControlType;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

import annotation.NonNull;
import app.wiz.log.SleepDataStore;
import thread.HandlerThreadFactory;

public final class MediaProvider implements OnWizMediaListener {
    public final AudioManager audioManager;
    /**
     * Receives only operation code 2, sent when the watch rejects a call.
     */
    public OnCallOperationListener mOnCallOperationListener;
    public OnWatchCameraListener mOnWatchCameraListener;
    public OnWatchFindPhoneListener mOnWatchFindPhoneListener;
    /**
     * Receives the integer music action codes chosen in onMusicControlReceived.
     */
    public OnMediaControlActionListener mediaControlListener;
    public final WizManager wizManager;

    public final class MediaHandler extends Handler {
        public MediaHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public final void handleMessage(@NonNull Message message) {
            switch (message.what) {
                default:
                    return;
            }
        }
    }

    public MediaProvider(Context context, WizManager wizManager) {
        this.wizManager = wizManager;
        HandlerThread handlerThread = HandlerThreadFactory.createHandlerThread("MediaHander");
        new MediaHandler(handlerThread.getLooper());
        this.wizManager.setMediaListener(this);
        // "audio" is the value of Context.AUDIO_SERVICE, so the cast to AudioManager matches what
        // the system returns for it.
        this.audioManager = (AudioManager) context.getSystemService("audio");
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener
    public final void onCallControlReceived(WizCallControlType wizCallControlType) {
        SleepDataStore.logDebug("ProviderMedia", " onCallControlReceived callControlType:" + wizCallControlType + " mOnCallOperationListener:" + this.mOnCallOperationListener);
        // Only WIZ_CALL_CONTROL_REJECT is forwarded, as operation code 2; every other control
        // type, and any request arriving while no listener is set, is only logged.
        if (this.mOnCallOperationListener == null || wizCallControlType != WizCallControlType.WIZ_CALL_CONTROL_REJECT) {
            return;
        }
        this.mOnCallOperationListener.onCallOperation(2);
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener
    public final void onCameraControlRequestReceived(WizCameraControlType wizCameraControlType) {
        SleepDataStore.logInfo("ProviderMedia", " onCameraControlRequestReceived controlType:" + wizCameraControlType);
        if (this.mOnWatchCameraListener == null) {
            return;
        }
        // OPEN, EXIT, EXCHANGE and CAPTURE map one to one onto the camera listener methods; any
        // other control type is ignored.
        if (wizCameraControlType == WizCameraControlType.WIZ_CAMERA_CONTROL_OPEN) {
            this.mOnWatchCameraListener.phoneEnterCameraView();
            return;
        }
        if (wizCameraControlType == WizCameraControlType.WIZ_CAMERA_CONTROL_EXIT) {
            this.mOnWatchCameraListener.exitCamera();
        } else if (wizCameraControlType == WizCameraControlType.WIZ_CAMERA_CONTROL_EXCHANGE) {
            this.mOnWatchCameraListener.exchangeCamera();
        } else if (wizCameraControlType == WizCameraControlType.WIZ_CAMERA_CONTROL_CAPTURE) {
            this.mOnWatchCameraListener.takePicture();
        }
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener
    public final void onDeviceStopToBeFound() {
        SleepDataStore.logDebug("ProviderMedia", " onDeviceStopToBeFound");
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener
    public final void onFindDeviceResult(WizCommonResultCode wizCommonResultCode) {
        CommonResultLogger.logResult(" onFindDeviceResult result:", wizCommonResultCode, "ProviderMedia");
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener
    public final void onFindPhoneRequestReceived(WizCommonStage wizCommonStage) {
        SleepDataStore.logInfo("ProviderMedia", " onFindPhoneRequestReceived status:" + wizCommonStage);
        if (this.mOnWatchFindPhoneListener == null) {
            return;
        }
        // WIZ_START and WIZ_STOP start and stop the phone-finding callbacks; any other stage is
        // ignored.
        if (wizCommonStage == WizCommonStage.WIZ_START) {
            this.mOnWatchFindPhoneListener.onFindingPhone();
        } else if (wizCommonStage == WizCommonStage.WIZ_STOP) {
            this.mOnWatchFindPhoneListener.onStopFindingPhone();
        }
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener
    public final void onIncomingCallReminderSwitchReceived(WizSwitchState wizSwitchState) {
        SleepDataStore.logDebug("ProviderMedia", " onIncomingCallReminderSwitchReceived switchState:" + wizSwitchState);
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener
    public final void onMusicControlReceived(MusicControlBean musicControlBean) {
        SleepDataStore.logDebug("ProviderMedia", " onMusicControlReceived musicControlBean:" + musicControlBean);
        if (this.mediaControlListener == null) {
            return;
        }
        // Commands map to action codes PLAY 1, PAUSE 0, NEXT 3, PRE 4, VOL_UP 5 and VOL_DOWN 6,
        // checked in that order.
        WizMusicControlType cmd = musicControlBean.getCmd();
        if (cmd == WizMusicControlType.WIZ_MUSIC_PLAY) {
            this.mediaControlListener.onAction(1);
            return;
        }
        if (cmd == WizMusicControlType.WIZ_MUSIC_PAUSE) {
            this.mediaControlListener.onAction(0);
            return;
        }
        if (cmd == WizMusicControlType.WIZ_MUSIC_NEXT) {
            this.mediaControlListener.onAction(3);
            return;
        }
        if (cmd == WizMusicControlType.WIZ_MUSIC_PRE) {
            this.mediaControlListener.onAction(4);
        } else if (cmd == WizMusicControlType.WIZ_MUSIC_VOL_UP) {
            this.mediaControlListener.onAction(5);
        } else if (cmd == WizMusicControlType.WIZ_MUSIC_VOL_DOWN) {
            this.mediaControlListener.onAction(6);
        } else {
            // Any command not listed above, including one this code does not know, is sent as
            // action 2.
            this.mediaControlListener.onAction(2);
        }
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener
    public final void onSetCallStatusInfoResult(WizCommonResultCode wizCommonResultCode) {
        CommonResultLogger.logResult(" onSetCallStatusInfoResult result:", wizCommonResultCode, "ProviderMedia");
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener
    public final void onSetIncomingCallReminderSwitchResult(WizCommonResultCode wizCommonResultCode) {
        CommonResultLogger.logResult(" onSetIncomingCallReminderSwitchResult result:", wizCommonResultCode, "ProviderMedia");
    }

    @Override // com.lormeza.syncservice.sdk.interfaces.OnWizMediaListener
    public final void onSetMusicInfoResult(WizCommonResultCode wizCommonResultCode) {
        CommonResultLogger.logResult(" onSetMusicInfoResult result:", wizCommonResultCode, "ProviderMedia");
    }
}
