/*
 * Finds the phone number to answer when the watch asks to send a quick-reply SMS without one, then
 * passes the number and the message to the reply listener. QuickReplyManager.onSendSms runs it
 * after a two-second timer. It first takes the number last stored by PhoneStateReceiver. Only if
 * that number is empty and the call-log permission is granted does it read the call log newest
 * first and use the first row's number. An empty log, a null cursor or a read error gives null.
 */
package app.phone;

import app.BluetoothAdapterHolder;

import android.content.Context;
import android.database.Cursor;
import android.provider.CallLog;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.caltenex.c0.CommonHelpers;

import rxfunctions.Consumer2;

public final class LastCallNumberConsumer implements Consumer2 {
    public final QuickReplyManager listener;
    public final String message;

    public LastCallNumberConsumer(QuickReplyManager quickReplyManager, String str) {
        this.listener = quickReplyManager;
        this.message = str;
    }

    /**
     * The value from the timer is ignored, because the call only means the delay has passed.
     */
    @Override // rxfunctions.Consumer2
    public final void accept(Object obj) {
        QuickReplyManager quickReplyManager = this.listener;
        // This static field keeps the last non-empty incoming number it was given, so it may hold
        // the number from an earlier call rather than the current one.
        String number = PhoneStateReceiver.incomingNumber;
        CommonHelpers.info("onSendSms incomingNumber: " + number);
        Context context = BluetoothAdapterHolder.appContext;
        CommonHelpers.info("READ_CALL_LOG checkPermission: " + (ContextCompat.checkSelfPermission(context, "android.permission.READ_CALL_LOG") == 0));
        // Without a known incoming number, fall back to the most recent call log entry
        if (TextUtils.isEmpty(number) && ContextCompat.checkSelfPermission(context, "android.permission.READ_CALL_LOG") == 0) {
            Cursor query = context.getContentResolver().query(CallLog.Calls.CONTENT_URI, new String[]{"date", "number", "duration", "type", "name", "numbertype"}, null, null, "date DESC");
            CommonHelpers.info("getLastCallNumber cursor: " + query);
            if (query != null) {
                try {
                    if (query.moveToFirst()) {
                        // With the "date DESC" sort, the first row is the most recent call.
                        number = query.getString(query.getColumnIndexOrThrow("number"));
                    } else {
                        number = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    number = null;
                }
                query.close();
            } else {
                number = null;
            }
        }
        CommonHelpers.info("onSendSms number: " + number);
        // The number may be null here, and the listener receives it as it is.
        quickReplyManager.quickReplyListener.onQuickReply(number, this.message);
    }
}
