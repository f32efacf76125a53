/*
 * Runs the NLU feature's data thread. It accepts text queries, passes them on through an
 * NLUDispatcher created in init, and turns callback results into TransNLUListener calls. Running
 * state lives on the shared feature instance: it is set when the begin callback is handled and
 * cleared on end. Error callbacks are reported only while that state is set. init must run before
 * any session or query, since the dispatcher does not exist until then.
 */
package com.transsion.transvasdk.nlu;

import android.content.Context;
import android.util.Log;

import com.transsion.transvasdk.CallBackResult;
import com.transsion.transvasdk.DataThread;
import com.transsion.transvasdk.nlu.offline.regex.ExtractedResult;

import java.util.List;

public class NLUDataThread extends DataThread<String> {
    public static final String TAG = "VASports-NLUDataThread";
    private Context mContext;
    private TransNLU mNLU;

    public NLUDataThread(Context context, TransNLU nlu) {
        super("NLU");
        this.mContext = context;
        this.mNLU = nlu;
        setVASDKFeatureInstance(nlu);
    }

    @Override
    public void deInit() {
        super.deInit();
        mDispatcher.deInit();
    }

    @Override
    public int destroySessionInternal() {
        return 0;
    }

    @Override
    public void handleCallBackResult(CallBackResult re) {
        TransNLUListener listener = (TransNLUListener) mListener;
        NLUCallBackResult result = (NLUCallBackResult) re;
        // Type 0 marks the session as begun. Type 1 reports onEnd only if the feature was running,
        // so a second end is silent, and it always empties the pending result queue.
        if (result.type == 0) {
            listener.onBegin(mSession.getSessionID());
            mVASDKFeature.setFeatureRunningState(true);
        } else if (result.type == 1) {
            if (mVASDKFeature.isFeatureRunning()) {
                mVASDKFeature.setFeatureRunningState(false);
                listener.onEnd(result.reason);
            }
            mDispatcher.clearResultQueue();
        } else if (result.type == NLUCallBackResult.CB_NLU_RESULT) {
            ((NLUSession) mSession).saveNLUJsonResult(result.jsonObject.toString());
            listener.onResult(new TransNLUResult(result.jsonObject));
        } else if (result.type == 2) {
            if (mVASDKFeature.isFeatureRunning()) {
                listener.onError(result.error);
            }
        } else if (result.type == 3) {
            // Types 3 and 4 route back into the feature to stop or destroy the session.
            mVASDKFeature.stopSession();
        } else if (result.type == 4) {
            mVASDKFeature.destroySession();
        } else {
            Log.e(TAG, "handleCallBackResult, unknown callback type:" + result.type);
        }
    }

    @Override
    public void init() {
        super.init();
        setDispatcher(new NLUDispatcher(mContext, this));
        mDispatcher.init();
    }

    public List<ExtractedResult> sortPairs(String translateStr) {
        return ((NLUDispatcher) mDispatcher).sortPairs(translateStr);
    }

    @Override
    public int startSessionInternal() {
        // Queues a type-0 result with error 0, the type that handleCallBackResult answers with
        // onBegin and by setting the running flag.
        NLUCallBackResult callBackResult = new NLUCallBackResult(0, 0);
        mDispatcher.addCallbackResult(callBackResult);
        return 0;
    }

    @Override
    public int stopSessionInternal() {
        return 0;
    }

    @Override
    public int upLoadData(String query) {
        return sendData(query);
    }
}
