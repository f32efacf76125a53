package com.caltenex.u0;

import android.util.Log;

import com.google.android.gms.tasks.OnSuccessListener;

/** Logs that the SMS retriever started (see SmsRetrieverFailureListener for the failure). */
public final class SmsRetrieverSuccessListener implements OnSuccessListener<Void> {
    @Override
    public void onSuccess(Void unused) {
        Log.d("com.palm.id.log", "startSmsRetriever onSuccess");
    }
}
