/*
 * Logs the exception message at debug level when starting the SMS Retriever fails; it does not
 * retry or notify the user.
 */
package app.login.listener;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import annotation.NonNull;

public final class SmsRetrieverFailureListener implements OnFailureListener {
    @Override
    public final void onFailure(@NonNull Exception exc) {
        Log.d("com.palm.id.log", com.caltenex.c0.CommonHelpers.builder("startSmsRetriever onFailure ").append(exc.getMessage()).toString());
    }
}
