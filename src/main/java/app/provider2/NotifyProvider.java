/*
 * Keeps the watch's quick-reply texts and reply limit on the phone, and passes reply requests from
 * the watch on to an app listener. The constructor registers the instance as wizManager's
 * notification listener. Its callbacks do one of three things: log, update replyList and maxNum,
 * or forward to quickReplyListener. After a successful reply-list write, two requests are queued
 * on NotifyHandler, whose looper thread then asks wizManager for the list and the limit again.
 */
package app.provider2;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.transsion.wearablelinksdk.listener.OnQuickReplyMessageListener;
import com.lormeza.syncservice.sdk.WizManager;
import com.lormeza.syncservice.sdk.beans.notify.NoticeSwitchItemBean;
import com.lormeza.syncservice.sdk.interfaces.OnWizNotifyListener;
import com.lormeza.syncservice.sdk.property.WizCommonResultCode;
import com.lormeza.syncservice.sdk.property.WizSwitchState;

import java.util.ArrayList;
import java.util.List;

import annotation.NonNull;
import app.wiz.core.WizDeviceProvider;
import app.wiz.log.SleepDataStore;
import thread.HandlerThreadFactory;

public final class NotifyProvider implements OnWizNotifyListener {

    private static final String KEY_NOTIFY = "ProviderNotify";

    public final Context context;
    public final WizManager wizManager;
    public final NotifyHandler handler;
    public final WizDeviceProvider appState;

    /**
     * Reply limit last reported by the watch; it stays 0 until onMessageReplyMaxCountReceived
     * runs.
     */
    public int maxNum = 0;
    /**
     * Last reply list received from the watch; it is replaced whole on every list callback and
     * never merged.
     */
    public final ArrayList<String> replyList;

    /**
     * Receiver of reply requests from the watch; while it is null, such requests are only logged
     * and then dropped.
     */
    public OnQuickReplyMessageListener quickReplyListener;

    /**
     * Message codes handled by NotifyHandler; the switch needs them to be distinct, and each code
     * selects one wizManager getter.
     */
    private static final int MSG_CHECK_MESSAGE_MAX = 1024;
    private static final int MSG_CHECK_MESSAGE_LIST = 1025;

    /**
     * Turns queued message codes into wizManager getter calls on the looper given at construction,
     * so those calls run on that looper's thread. Codes outside the two cases are ignored.
     */
    public final class NotifyHandler extends Handler {
        public NotifyHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_CHECK_MESSAGE_MAX:
                    SleepDataStore.logDebug(KEY_NOTIFY, "MSG_CHECK_MESSAGE_MAX");
                    wizManager.getMessageReplyMaxCount();
                    break;
                case MSG_CHECK_MESSAGE_LIST:
                    SleepDataStore.logDebug(KEY_NOTIFY, "MSG_CHECK_MESSAGE_LIST");
                    wizManager.getMessageReplyList();
                    break;
            }
        }
    }

    /**
     * The handler is assigned before the listener is registered, so it is already set when any
     * callback that posts to it can arrive.
     */
    public NotifyProvider(Context context, WizDeviceProvider appState, WizManager wizManager) {
        this.replyList = new ArrayList<>();
        this.context = context;
        this.appState = appState;
        this.wizManager = wizManager;
        HandlerThread handlerThread = HandlerThreadFactory.create("NotifyHander");
        this.handler = new NotifyHandler(handlerThread.getLooper());
        wizManager.setNotificationListener(this);
    }

    @Override
    public void onMessageMainSwitchInfoReceived(WizSwitchState switchState, int totalBlackListNumber) {
        SleepDataStore.logDebug(KEY_NOTIFY, " onMessageMainSwitchInfoReceived switchState:" + switchState + " blackListNum:" + totalBlackListNumber);
    }

    @Override
    public void onMessageReplyListReceived(List<String> messageReplyList) {
        SleepDataStore.logDebug(KEY_NOTIFY, " onMessageReplyListReceived messageReplyList:" + messageReplyList);
        // Clearing first means a null or empty list from the watch leaves replyList empty rather
        // than keeping old entries; for example, a cached [a, b] followed by an empty reply yields
        // [].
        replyList.clear();
        if (messageReplyList != null && !messageReplyList.isEmpty()) {
            replyList.addAll(messageReplyList);
        }
    }

    @Override
    public void onMessageReplyMaxCountReceived(int maxNum) {
        androidx.core.text.ProviderLog.debug(" onMessageReplyMaxCountReceived maxNum:", maxNum, KEY_NOTIFY);
        this.maxNum = maxNum;
    }

    @Override
    public void onMessageReplyRequestReceived(String msgPhoneNumber, String msgReply) {
        SleepDataStore.logDebug(KEY_NOTIFY, " onMessageReplyRequestReceived msgPhoneNumber:" + msgPhoneNumber + ", msgReply: " + msgReply);
        if (quickReplyListener != null) {
            quickReplyListener.onQuickReply(msgPhoneNumber, msgReply);
        }
    }

    @Override
    public void onMessageReplySwitchReceived(WizSwitchState replySwitch) {
        SleepDataStore.logDebug(KEY_NOTIFY, " onMessageReplySwitchReceived replySwitch:" + replySwitch);
    }

    @Override
    public void onMessageSubSwitchInfoReceived(int totalBlackListNumber, int currentBlackListNumber, List<NoticeSwitchItemBean> noticeSwitchItemList) {
        SleepDataStore.logDebug(KEY_NOTIFY, " onMessageGetSwitch totalBlackListNumber:" + totalBlackListNumber + " currentBlackListNumber:" + currentBlackListNumber);
    }

    @Override
    public void onSendMessageDataResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSendMessageDataResult result:", result, KEY_NOTIFY);
    }

    @Override
    public void onSetMessageMainSwitchResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSetMessageMainSwitchResult result:", result, KEY_NOTIFY);
    }

    @Override
    public void onSetMessageReplyListResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSetMessageReplyListResult result:", result, KEY_NOTIFY);
        if (result == WizCommonResultCode.WIZ_SUCCESS) {
            // Reload the reply list and its limit from the watch after a successful update
            handler.obtainMessage(MSG_CHECK_MESSAGE_LIST).sendToTarget();
            // Both messages go to the same looper in this order, so the list request reaches
            // wizManager before the max-count request.
            handler.obtainMessage(MSG_CHECK_MESSAGE_MAX).sendToTarget();
        }
    }

    @Override
    public void onSetMessageReplySwitchResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSetMessageReplySwitchResult result:", result, KEY_NOTIFY);
    }

    @Override
    public void onSetMessageSubSwitchResult(WizCommonResultCode result) {
        CommonResultLogger.logResult(" onSetMessageSubSwitchResult result:", result, KEY_NOTIFY);
    }
}
