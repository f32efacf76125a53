/*
 * Front end for the NLU and bot test requests: it holds the Context and an attached Session,
 * builds the Wi-Fi dispatcher that forwards text upstream, and answers that dispatcher's callbacks
 * for the session ID, a new request ID and the country code. setSession must precede any request,
 * because getSessionID and getRequestID dereference the session.
 */
package com.transsion.transvasdk.test;

import android.content.Context;
import android.util.Log;

import com.google.gson.JsonObject;
import com.transsion.transvasdk.session.Session;
import com.transsion.transvasdk.utils.NetworkStateObserver;
import com.transsion.transvasdk.utils.Utils;

public class NLUDispatcherForTest {
    public static final String TAG = "VASports-NLUDispatcherTest";

    private NLUWifiDispatcherForTest mNLUWifiDispatcherForTest;
    private Context mContext;
    private Session mSession;
    private boolean useNetwork;

    public void init() {
    }
    public void deInit() {
    }

    public NLUDispatcherForTest(Context context) {
        mContext = context;
        // The network state is read once here, so later changes do not affect sendTextForNLUTest.
        useNetwork = NetworkStateObserver.getInstance().getNetworkState();
        mNLUWifiDispatcherForTest = new NLUWifiDispatcherForTest(this);
    }

    public void setSession(Session session) {
        mSession = session;
    }

    public String getSessionID() {
        return mSession.getSessionID().getSessionID();
    }

    public String getRequestID() {
        // Each call mints a new request ID on the session, replacing its last request ID.
        return mSession.generateRequestID();
    }

    public String getCountryZipCode() {
        return Utils.getCountryZipCode(mContext);
    }

    /**
     * Bot requests are sent whatever the value of useNetwork.
     */
    public JsonObject sendTextForBotTest(String text) {
        return mNLUWifiDispatcherForTest.sendTextForBotTest(text);
    }

    public JsonObject sendTextForNLUTest(String text, String timeZone) {
        if (useNetwork) {
            return mNLUWifiDispatcherForTest.sendTextForNLUTest(text, timeZone);
        } else {
            Log.e(TAG, "offline, don't do nlu test");
            return null;
        }
    }
}
