/*
 * Online link in the TTS chain. It posts text to a synthesis server through an upstream WebSocket,
 * whose replies reach a downstream WebSocket that calls back into this object as
 * TTSModelResultHandler. Each stream event is relayed to the dispatcher as a callback result. A
 * watchdog runnable on the VAHandler handler fires when no stream event arrives within the
 * configured network timeout. It then ends the session and forwards the text down the chain with
 * code 20. initInternal must run before any session call, because it creates both sockets.
 */
package com.transsion.transvasdk.tts;

import android.util.Log;

import com.transsion.transvasdk.Dispatcher;
import com.transsion.transvasdk.DutyChainElement;
import com.transsion.transvasdk.TTSModelResultHandler;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.utils.Utils;
import com.transsion.transvasdk.utils.VAHandler;
import com.transsion.transvasdk.utils.VaSdkMode;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

/**
 * TTS在线链条节点，实现在线通路中TTS的功能。
 */
public class TTSOnLineDuty extends DutyChainElement implements TTSModelResultHandler{
    private TTSUpstreamWebSocket mTTSUpstreamWebSocket;
    private TTSDownstreamWebSocket mTTSDownstreamWebSocket;

    private OkHttpClient mOkHttpClient;
    /**
     * Pending watchdog for the current request, or null when none is posted.
     * sendTTSNetworkTimeoutRunnable keeps at most one posted at a time.
     */
    private Runnable mNetworkTimeoutRunnable;

    /**
     * Saved so resetTTSNetworkTimeoutRunnable can re-arm the watchdog with the same text, which
     * the timeout then forwards.
     */
    private String mCurrentRequest;

    public TTSOnLineDuty(DutyChainElement next, Dispatcher dispatcher, Thread thread) {
        super(next, dispatcher, thread);
        TAG = TAG + "TTSOnline";
        int timeoutSec = TransVASDK.getVAConfig().getNetworkTimeout();
        // Up to 2 idle connections are kept for 10 seconds. The same configured number of seconds
        // bounds connect, read and write.
        ConnectionPool connectionPool = new ConnectionPool(2, 10000, TimeUnit.MILLISECONDS);
        mOkHttpClient = new OkHttpClient.Builder().connectionPool(connectionPool).readTimeout(timeoutSec, TimeUnit.SECONDS).writeTimeout(timeoutSec, TimeUnit.SECONDS).connectTimeout(timeoutSec, TimeUnit.SECONDS).build();
    }

    @Override
    public void cleanUpInternal() {
        TTSCallBackResult callBackResult = new TTSCallBackResult(110, 0);
        mDispatcher.addCallbackResult(callBackResult);
    }

    @Override
    public void configValidityInternal() {
        int priority = Utils.getTTSDispatchPriority(mDispatcher.getContext());
        // Bit 1 enables online synthesis; for example, priorities 2 and 3 make it valid, priority
        // 1 does not.
        if ((priority & 2) == 2) {
            mValid = true;
        } else {
            mValid = false;
        }
    }

    @Override
    public boolean deInitInternal() {
        mTTSUpstreamWebSocket = null;
        mTTSDownstreamWebSocket = null;
        return true;
    }

    @Override
    public void destroySessionInternal() {
        // The sockets are null before initInternal and after deInitInternal; the resulting
        // exception is printed and not rethrown.
        try {
            mTTSUpstreamWebSocket.destroySession();
            mTTSDownstreamWebSocket.destroySession();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendDataInternal(String str, int errorCode) {
        Log.d(TAG, "TTS offline failed, reason: " + errorCode);
        // This reads as valid and (strategy 1 or mode SDK_ONLINE).
        if (mValid && (mDispatcher.getDispatchStrategy() == 1
                || TransVASDK.getVaSdkMode() == VaSdkMode.SDK_ONLINE)) {
            // Starts or reuses the connection and posts the text, which is cached until the socket
            // opens. The watchdog is then armed with the same text.
            startSession();
            mTTSUpstreamWebSocket.postRequest(str);
            sendTTSNetworkTimeoutRunnable(str);
        } else {
            mActivated = false;

            // An invalid element always forwards with 34. A valid element that failed the strategy
            // or mode test passes the incoming errorCode on unchanged.
            if (!mValid) {
                Log.d(TAG, "Current language: " + Utils.getLanguageAbbr() + ", do not support online, goto next duty ring.");
                errorCode = 34;
            } else {
                Log.d(TAG, "offline don't support, and have no newtork connection now, goto next duty ring.");
            }
            sendToNext(str, errorCode);
        }
    }

    @Override
    public void sendDataInternal(byte[] buffer, int errorCode) {
        Log.d(TAG, "TTS do not send data buffer, will send to end error process");
        mActivated = false;
        sendToNext(buffer, 34);
    }

    @Override
    public boolean dispatcherSessionStartedInternal() {
        return ((TTSFusedDataDispatchThread) mDispatchThread).getDisPatchThreadStatus();
    }

    @Override
    public void doneProcessNextRequestInternal() {
        destroySession();
        ((TTSFusedDataDispatchThread) mDispatchThread).doneProcessNextRequest();
    }

    @Override
    public boolean initInternal() {
        // The downstream socket is built first because the upstream one takes it as the observer
        // for incoming messages. The upstream socket also uses the pooled client.
        mTTSDownstreamWebSocket = new TTSDownstreamWebSocket(mDispatcher, this);
        mTTSUpstreamWebSocket = new TTSUpstreamWebSocket(mDispatcher, mTTSDownstreamWebSocket, mOkHttpClient);
        return true;
    }

    @Override
    public void onDone() {
        doneProcessNextRequestInternal();
        mActivated = false;
    }

    @Override
    public void onError(String newStr, int newErrorCode) {
        // Guarded by mActivated, so an error arriving after a timeout or an earlier error has
        // cleared the flag is not forwarded a second time.
        if (mActivated) {
            removeTTSNetworkTimeoutRunnable();
            cleanUpInternal();
            mActivated = false;
            destroySession();
            if (mEnd) {
                Log.e(TAG, "end of chain.");
            } else {
                sendToNext(newStr, newErrorCode);
            }
        }
    }

    @Override
    public void onErrorMidway(String newStr, int newErrorCode) {
        if (mActivated) {
            mActivated = false;
            sendToEnd(newStr, newErrorCode);
        }
    }

    @Override
    public void onStreamData(TTSStreamData data) {
        // Each event pushes the deadline out by a full timeout, so only a stall between events
        // trips it, not a long stream.
        resetTTSNetworkTimeoutRunnable();
        TTSCallBackResult resultCallback = new TTSCallBackResult(105, data);
        mDispatcher.addCallbackResult(resultCallback);
    }

    @Override
    public void onStreamEnd() {
        removeTTSNetworkTimeoutRunnable();
        TTSStreamData data = new TTSStreamData(2, null);
        TTSCallBackResult resultCallback = new TTSCallBackResult(106, data);
        mDispatcher.addCallbackResult(resultCallback);
    }

    @Override
    public void onStreamStart() {
        resetTTSNetworkTimeoutRunnable();
        TTSStreamData data = new TTSStreamData(0, null);
        TTSCallBackResult resultCallback = new TTSCallBackResult(104, data);
        mDispatcher.addCallbackResult(resultCallback);
    }

    /**
     * Safe to call when nothing is posted; it also nulls the field so a later send creates a fresh
     * runnable.
     */
    public void removeTTSNetworkTimeoutRunnable() {
        if (mNetworkTimeoutRunnable != null) {
            VAHandler.getInstance().getHandler().removeCallbacks(mNetworkTimeoutRunnable);
            mNetworkTimeoutRunnable = null;
        }
    }

    public void resetTTSNetworkTimeoutRunnable() {
        sendTTSNetworkTimeoutRunnable(mCurrentRequest);
    }

    public void sendTTSNetworkTimeoutRunnable(final String str) {
        // Cancels any earlier watchdog before posting a new one. For example, with a timeout of
        // 10, it fires 10000 ms after the most recent call.
        mCurrentRequest = str;
        if (mNetworkTimeoutRunnable != null) {
            Log.d(TAG, "remove exist timeout runnable");
            removeTTSNetworkTimeoutRunnable();
        }
        final int errorCode = 20;

        // Captures this call's text and code 20. When it runs on the handler, it queues code 110
        // and clears mActivated so a later onError does nothing. It then ends the session and
        // forwards the text.
        mNetworkTimeoutRunnable = new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "network timeout, next ring");
                cleanUpInternal();
                mActivated = false;
                destroySession();
                sendToNext(str, errorCode);
                mNetworkTimeoutRunnable = null;
            }
        };

        VAHandler.getInstance().getHandler().postDelayed(mNetworkTimeoutRunnable, TransVASDK.getVAConfig().getNetworkTimeout() * 1000);
    }

    @Override
    public void startSessionInternal() {
        // Both sockets start together; the upstream one reconnects only when its socket is not
        // already usable.
        mTTSUpstreamWebSocket.startSession();
        mTTSDownstreamWebSocket.startSession();
    }

    @Override
    public void stopSessionInternal() {
        mTTSUpstreamWebSocket.stopSession();
        mTTSDownstreamWebSocket.stopSession();
    }
}
