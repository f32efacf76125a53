package com.transsion.transvasdk.tts;

import android.util.Log;

import com.transsion.transvasdk.TTSModelResultHandler;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The queue of texts for the on-device synthesiser, one per process, served in order on its own
 * thread. The on-device voice model comes with the SDK's native library; without it loaded, every
 * text is answered with error 34 (not served on the device), so the chain goes on to the server.
 */
public class TTSModelThread extends Thread {
    private static final String TAG = "VASports-TTSModelThread";
    public static final int ERROR_NOT_SERVED = 34;
    private static TTSModelThread INSTANCE;

    private static final class Request {
        final String text;
        final TTSModelResultHandler handler;

        Request(String text, TTSModelResultHandler handler) {
            this.text = text;
            this.handler = handler;
        }
    }

    private final LinkedBlockingQueue<Request> mQueue = new LinkedBlockingQueue<>();

    private TTSModelThread() {
        super("TTSModelThread");
        setDaemon(true);
    }

    public static synchronized TTSModelThread getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new TTSModelThread();
            INSTANCE.start();
        }
        return INSTANCE;
    }

    public void addText(String text, TTSModelResultHandler handler) {
        mQueue.add(new Request(text, handler));
    }

    public void cleanQueue() {
        mQueue.clear();
    }

    @Override
    public void run() {
        while (true) {
            Request request;
            try {
                request = mQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            Log.d(TAG, "no on-device voice model loaded, text not served");
            request.handler.onError(request.text, ERROR_NOT_SERVED);
        }
    }
}
