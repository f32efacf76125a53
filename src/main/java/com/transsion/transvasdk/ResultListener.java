package com.transsion.transvasdk;

import com.transsion.transvasdk.session.SessionID;

/**
 * What every feature listener hears: a session begins, ends with a reason, or fails with an
 * error code.
 */
public interface ResultListener {
    void onBegin(SessionID sessionID);

    void onEnd(String reason);

    void onError(int errorCode);
}
