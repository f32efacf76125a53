package com.transsion.transvasdk.session;

import android.content.Context;

import java.util.UUID;

/**
 * The id of one session (a random UUID) and the id of the last request made in it.
 */
public class SessionID {
    private final String mSessionID;
    private String mLastRequestID = "";

    public SessionID(Context context) {
        mSessionID = UUID.randomUUID().toString();
    }

    public String getSessionID() {
        return mSessionID;
    }

    public void setLastRequestID(String requestID) {
        mLastRequestID = requestID;
    }
}
