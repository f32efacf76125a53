package com.transsion.transvasdk.tts;

import android.util.Log;

import com.transsion.transvasdk.DutyChainElement;

import java.util.LinkedList;

/**
 * The fused dispatch of the TTS dispatcher (strategies 1 and 2): each text goes through the chain
 * on-device ring, then server ring, one text at a time; the next text waits until a ring reports
 * the current one done.
 */
public class TTSFusedDataDispatchThread extends Thread implements DutyChainElement.ChainOwner {
    private static final String TAG = "VASports-TTSFusedDispatch";
    private final TTSDispatcher mDispatcher;
    private final LinkedList<String> mTexts = new LinkedList<>();
    private DutyChainElement mChain;
    private boolean mSessionStarted;
    private boolean mBusy;

    public TTSFusedDataDispatchThread(TTSDispatcher dispatcher) {
        super("TTSFusedDataDispatchThread");
        mDispatcher = dispatcher;
    }

    public void init() {
        TTSOnLineDuty online = new TTSOnLineDuty(null, mDispatcher, this);
        mChain = new TTSOfflineDuty(online, mDispatcher, this);
        mChain.init();
    }

    public void deInit() {
        synchronized (this) {
            mTexts.clear();
            mSessionStarted = false;
            mBusy = false;
        }
        mChain.deInit();
    }

    public synchronized int startSession() {
        mSessionStarted = true;
        return 0;
    }

    public synchronized int stopSession() {
        mSessionStarted = false;
        return 0;
    }

    public int destroySession() {
        synchronized (this) {
            mTexts.clear();
            mSessionStarted = false;
            mBusy = false;
        }
        for (DutyChainElement e = mChain; e != null; e = e.getNext()) {
            e.destroySession();
        }
        return 0;
    }

    public void sendText(String text) {
        synchronized (this) {
            mTexts.add(text);
        }
        processNext();
    }

    public synchronized boolean getDisPatchThreadStatus() {
        return mSessionStarted;
    }

    /** A ring is done with the current text: the next one, if any, goes into the chain. */
    public void doneProcessNextRequest() {
        synchronized (this) {
            mBusy = false;
        }
        processNext();
    }

    @Override
    public void onChainFailed(int errorCode) {
        Log.e(TAG, "no ring served the text, error: " + errorCode);
        mDispatcher.addCallbackResult(new TTSCallBackResult(2, errorCode));
        synchronized (this) {
            mTexts.clear();
            mBusy = false;
        }
    }

    private void processNext() {
        String text;
        synchronized (this) {
            if (mBusy || !mSessionStarted || mTexts.isEmpty()) {
                return;
            }
            mBusy = true;
            text = mTexts.removeFirst();
        }
        mChain.sendData(text, 0);
    }
}
