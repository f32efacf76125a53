package com.transsion.transvasdk.session;

import android.content.Context;

import com.transsion.transvasdk.TransVASDK;

import java.util.UUID;

/**
 * The id of one session, unique to the device, and the id of the last request made in it.
 */
public class SessionID {
    private final String mSessionID;
    private String mLastRequestID = "";

    public SessionID(Context context) {
        mSessionID = TransVASDK.DEVICE_ID + "-" + UUID.randomUUID();
    }

    public String getSessionID() {
        return mSessionID;
    }

    public void setLastRequestID(String requestID) {
        mLastRequestID = requestID;
    }
}
