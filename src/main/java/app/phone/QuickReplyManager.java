/*
 * Handles quick-response events from the connected device in two modes. If a live countEmitter
 * exists, a count event only reports the count. Otherwise, if a live messagesEmitter exists, the
 * count event sizes the messages array and starts a chain of detail requests from id 1. Each
 * detail reply stores its text and asks for the next id, until the id passes the count and the
 * list is emitted. onSendSms forwards the device's send requests to quickReplyListener, resolving
 * the number later when the device gives none.
 */
package app.phone;

import android.text.TextUtils;

import com.caltenex.ble.conn.bean.CRPQuickResponsesCountInfo;
import com.caltenex.ble.conn.bean.CRPQuickResponsesDetailInfo;
import com.caltenex.ble.conn.listener.CRPQuickResponsesChangeListener;
import com.caltenex.c0.CommonHelpers;
import com.tencent.qgame.animplayer.i_2;
import com.transsion.common.api.ErrorLogConsumer;
import com.transsion.wearablelinksdk.listener.OnQuickReplyMessageListener;

import annotations.Keep2;
import ble.connect.BleConnectionManager;
import rx.FlowableSource;
import rx.ResultCallback;
import schedulers.Scheduler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class QuickReplyManager implements CRPQuickResponsesChangeListener {
    public ResultCallback<Integer> countEmitter;
    public int expectedCount;
    public OnQuickReplyMessageListener quickReplyListener;
    public String[] messages = null;
    /**
     * This default is replaced by the limit reported in each count event.
     */
    public int maxBytesLength = 96;
    public ResultCallback<List<String>> messagesEmitter;

    public final void queryQuickResponseDetail(int i) {
        i_2.a("queryQuickResponsesDetail id: ", i);
        // Ids start at 1. For example, with expectedCount 3, calls for ids 1, 2 and 3 query the
        // device, and the call for id 4 emits the collected list instead.
        if (this.expectedCount < i) {
            ResultCallback<List<String>> resultCallback = this.messagesEmitter;
            if (resultCallback != null && !resultCallback.isDisposed() && this.messages != null) {
                // Slots whose reply had an empty message stay null in the emitted list.
                ArrayList arrayList = new ArrayList(Arrays.asList(this.messages));
                CommonHelpers.info("queryQuickReplyMessages msgList: " + arrayList);
                this.messagesEmitter.onSuccess(arrayList);
                return;
            }
            return;
        }
        // The id is narrowed to a byte for the device request.
        BleConnectionManager.ManagerHolder.instance.getClient().getConnection().queryQuickResponses((byte) i);
    }

    @Override // com.caltenex.ble.conn.listener.CRPQuickResponsesChangeListener
    public final void onQuickResponsesCount(CRPQuickResponsesCountInfo cRPQuickResponsesCountInfo) {
        CommonHelpers.info("onQuickResponsesCount: " + cRPQuickResponsesCountInfo);
        this.maxBytesLength = cRPQuickResponsesCountInfo.getMaxBytesLength();
        ResultCallback<Integer> resultCallback = this.countEmitter;
        // A live count emitter takes priority; in that case no detail fetch starts and the
        // messages array is left as it was.
        if (resultCallback == null || resultCallback.isDisposed()) {
            ResultCallback<List<String>> resultCallback2 = this.messagesEmitter;
            if (resultCallback2 != null && !resultCallback2.isDisposed()) {
                int count = cRPQuickResponsesCountInfo.getCount();
                this.expectedCount = count;
                // A fresh array for each fetch drops the messages from any earlier fetch.
                this.messages = new String[count];
                queryQuickResponseDetail(1);
                return;
            }
            return;
        }
        this.countEmitter.onSuccess(Integer.valueOf(cRPQuickResponsesCountInfo.getCount()));
    }

    @Override // com.caltenex.ble.conn.listener.CRPQuickResponsesChangeListener
    public final void onQuickResponsesDetail(CRPQuickResponsesDetailInfo cRPQuickResponsesDetailInfo) {
        CommonHelpers.info("onQuickResponsesDetail: " + cRPQuickResponsesDetailInfo);
        int id = cRPQuickResponsesDetailInfo.getId();
        if (!TextUtils.isEmpty(cRPQuickResponsesDetailInfo.getMessage())) {
            String[] strArr = this.messages;
            // The message is stored only if the id fits in the array sized by the last count, at
            // index id - 1.
            if (strArr != null && strArr.length >= id) {
                this.messages[id - 1] = cRPQuickResponsesDetailInfo.getMessage();
            }
        }
        // The next id is requested even when this message was empty or not stored, so the chain
        // always reaches the final emit.
        queryQuickResponseDetail(id + 1);
    }

    @Override // com.caltenex.ble.conn.listener.CRPQuickResponsesChangeListener
    @Keep2
    public final void onSendSms(String str, String str2) {
        CommonHelpers.info("onSendSms: " + str + "-" + str2);
        if (!TextUtils.isEmpty(str2)) {
            if (quickReplyListener != null) {
                if (TextUtils.isEmpty(str)) {
                    // No sender number given: wait briefly, then resolve it from the phone state or call log
                    FlowableSource.timer(2, TimeUnit.SECONDS).subscribe(new LastCallNumberConsumer(this, str2), new ErrorLogConsumer(), Scheduler.EMPTY_ACTION);
                } else {
                    // When the device supplies a number, the reply goes out at once without the
                    // delayed lookup.
                    quickReplyListener.onQuickReply(str, str2);
                }
            }
        }
    }

    /**
     * Holder-class singleton: the instance is created when Holder is first loaded.
     */
    public static final class Holder {
        public static final QuickReplyManager instance = new QuickReplyManager();
    }
}
