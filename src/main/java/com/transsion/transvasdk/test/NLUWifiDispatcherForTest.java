/*
 * Thin relay between NLUDispatcherForTest and NLUUpstreamHttpForTest: it forwards test text
 * upstream and passes the upstream's requests for the session ID, request ID and country code back
 * to the owning dispatcher.
 */
package com.transsion.transvasdk.test;

import com.google.gson.JsonObject;

public class NLUWifiDispatcherForTest {
    final public static String TAG = "VASports-NLUWifiDispatcher";
    private NLUDispatcherForTest mDispatcher;
    private NLUUpstreamHttpForTest mNLUUpstreamHttpForTest;

    public String getCountryZipCode() {
        return mDispatcher.getCountryZipCode() ;
    }

    public String getSessionID() {
        return mDispatcher.getSessionID();
    }

    public String getRequestID() {
        return mDispatcher.getRequestID();
    }

    /**
     * The upstream keeps this object as its callback target for the session, request and country
     * values.
     */
    public NLUWifiDispatcherForTest(NLUDispatcherForTest dispatcher) {
        mDispatcher = dispatcher;
        mNLUUpstreamHttpForTest = new NLUUpstreamHttpForTest(this);
    }

    public JsonObject sendTextForBotTest(String text) {
        return mNLUUpstreamHttpForTest.sendTextForBotTest(text);
    }

    public JsonObject sendTextForNLUTest(String text , String timeZone) {
        return mNLUUpstreamHttpForTest.sendTextForNLUTest(text, timeZone);
    }
}
