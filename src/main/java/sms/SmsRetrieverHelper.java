package sms;

import android.content.Context;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.Task;

/** Starts Play services' SMS retriever, so the code SMS that follows is read for the user. */
public final class SmsRetrieverHelper {
    public final Context context;

    public SmsRetrieverHelper(Context context) {
        this.context = context;
    }

    public Task<Void> startSmsRetriever() {
        return SmsRetriever.getClient(context).startSmsRetriever();
    }
}
