/*
 * Routes NLU work between an online dispatcher and an offline model dispatcher, chosen by
 * dispatchStrategy. A value of 1 selects the online path for queries and session control. Any
 * other value sends queries to the offline model and makes session calls no-ops that return 0.
 * Callback results pass through NLUCallbackState, which decides which results, if any, enter the
 * result queue. initInternal creates both sub-dispatchers and the state, and deInitInternal clears
 * them, so the other methods need to run between those two calls.
 */
package com.transsion.transvasdk.nlu;

import android.content.Context;
import android.util.Log;

import com.transsion.transvasdk.CallBackResult;
import com.transsion.transvasdk.DataThread;
import com.transsion.transvasdk.Dispatcher;
import com.transsion.transvasdk.nlu.offline.regex.ExtractedResult;
import com.transsion.transvasdk.utils.DebugMode;

import java.util.ArrayList;
import java.util.List;

public class NLUDispatcher extends Dispatcher {
    public static final String TAG = "VASports-NLUDispatcher";
    private NLUWifiDispatcher mNLUWifiDispatcher;
    private NLUModelDispatcher mNLUModelDispatcher;
    private NLUCallbackState nluCallBackState;

    @Override
    public boolean sendData(String data) {
        // Only the online branch passes on a send result; the offline branch ignores the model
        // dispatcher's return and yields false.
        if (dispatchStrategy == 1) {
            return mNLUWifiDispatcher.sendData(data);
        } else {
            if (DebugMode.DEBUG) {
                Log.d(TAG, "use offline nlu, text:" + data);
            }
            mNLUModelDispatcher.sendData(data);
        }
        return false;
    }

    @Override
    public boolean sendData(byte[] data) {
        Log.e(TAG, "do not support byte[] type");
        return false;
    }

    public NLUDispatcher(Context context, DataThread dataThread) {
        super(context, dataThread);
    }

    @Override
    public void addCallbackResultInternal(CallBackResult result) {
        // NLUCallbackState may drop a result by returning null, or hand back several; each
        // returned result is queued in order.
        ArrayList<NLUCallBackResult> value = nluCallBackState.getCallBackList((NLUCallBackResult) result);
        if (value == null) {
            return;
        }
        for (NLUCallBackResult callBackResult : value) {
            if (DebugMode.DEBUG_VOICE_BOT) {
                Log.d(TAG, "add callback, type:" + callBackResult.type);
            }
            resultQueue.add(callBackResult);
        }
    }

    @Override
    public void deInitInternal() {
        // References are cleared, so initInternal must run again before further use; the callback
        // state is reset and kept.
        mNLUWifiDispatcher.deInit();
        mNLUWifiDispatcher = null;
        mNLUModelDispatcher.deInit();
        mNLUModelDispatcher = null;
        nluCallBackState.reset();
    }

    @Override
    public int destroySessionInternal() {
        if (dispatchStrategy == 1) {
            return mNLUWifiDispatcher.destroySession();
        }
        return 0;
    }

    @Override
    public void initInternal() {
        // Both sub-dispatchers are built regardless of dispatchStrategy, which is read on every
        // call rather than here.
        mNLUWifiDispatcher = new NLUWifiDispatcher(this);
        mNLUWifiDispatcher.init();
        mNLUModelDispatcher = new NLUModelDispatcher(this);
        mNLUModelDispatcher.init();
        nluCallBackState = new NLUCallbackState(mDataThread);
    }

    public List<ExtractedResult> sortPairs(String text) {
        // Always answered by the offline model, whatever the strategy.
        return mNLUModelDispatcher.sortPairs(text);
    }

    @Override
    public int startSessionInternal() {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "startSessionInternal, dispatchStrategy:" + dispatchStrategy);
        }
        if (dispatchStrategy == 1) {
            return mNLUWifiDispatcher.startSession();
        }
        return 0;
    }

    @Override
    public int stopSessionInternal() {
        if (dispatchStrategy == 1) {
            return mNLUWifiDispatcher.stopSession();
        }
        return 0;
    }
}
