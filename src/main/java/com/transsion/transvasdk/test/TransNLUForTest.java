/*
 * A test-only feature that runs NLU and bot requests through a session of type 2 kept by the
 * shared SessionManager. startSession reuses a session of that type if the manager holds one, or
 * creates one and hands it to the dispatcher. stopSession and destroySession look the session up
 * again on each call. destroySession also removes the session from the manager. The two text
 * methods pass straight to NLUDispatcherForTest and return its JSON.
 */
package com.transsion.transvasdk.test;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.transsion.transvasdk.TransVAFeature;
import com.transsion.transvasdk.session.Session;
import com.transsion.transvasdk.session.SessionManager;

public class TransNLUForTest extends TransVAFeature {
    public final String TAG = "VASports-" + "TransNLUTest";
    public int mSessionType;
    private NLUDispatcherForTest mNLUDispatcherForTest;
    public SessionManager mSessionManager;

    public TransNLUForTest(Context context) {
        super(context, "NLUTest");
        // Session type key used in every getSession, createSession and deleteSession call in this
        // class.
        mSessionType = 2;
        mNLUDispatcherForTest = new NLUDispatcherForTest(context);
        mSessionManager = SessionManager.getInstance(context);
    }

    @Override
    public void init() {
    }

    @Override
    public void deInit() {
    }

    @Override
    public int startSession() {
        Session session = mSessionManager.getSession(mSessionType);
        if(session == null) {
            session = mSessionManager.createSession(this, mSessionType);
            if(session == null) {
                Log.e(TAG, "startSession, failed to create Session.");
                // Creation failure returns 7, while stop and destroy return 8 when no session
                // exists.
                return 7;
            }
            // The dispatcher receives the session only when it is newly created here; a session
            // already held by the manager is started without being passed again.
            mNLUDispatcherForTest.setSession(session);
        }
        session.start();
        return 0;
    }

    @Override
    public int startSessionInternal(){
        return 0;
    }

    @Override
    public int stopSessionInternal(){
        return 0;
    }

    @Override
    public int destroySessionInternal(){
        return 0;
    }

    @Override
    public int stopSession() {
        Session session = mSessionManager.getSession(mSessionType);
        if(session == null) {
            Log.e(TAG, "stopSession, session is null.");
            return 8;
        }
        session.stop();
        return 0;
    }

    @Override
    public int destroySession() {
        Session session = mSessionManager.getSession(mSessionType);
        if(session == null) {
            Log.e(TAG, "destroySession, session is null.");
            return 8;
        }
        session.destroy();
        // Destroying first and then deleting from the manager means the next startSession creates
        // a fresh session and binds it to the dispatcher again.
        mSessionManager.deleteSession(mSessionType);
        return 0;
    }

    public JsonObject sendTextForNLUTest(String text, String domain) {
        return mNLUDispatcherForTest.sendTextForNLUTest(text, domain);
    }

    public JsonObject sendTextForBotTest(String transactionId) {
        return mNLUDispatcherForTest.sendTextForBotTest(transactionId);
    }
}
