package com.transsion.transvasdk.tts;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Plays the synthesised stream (16 kHz mono 16-bit PCM) on its own thread as it arrives, and
 * reports the start of playback (102), its end (108) and, unless the data thread keeps the session
 * open, the end of the session.
 */
public class TTSPlayThread extends Thread {
    private static final int SAMPLE_RATE = 16000;
    private final TTSDispatcher mDispatcher;
    private final LinkedBlockingQueue<TTSStreamData> mQueue = new LinkedBlockingQueue<>();
    private AudioTrack mAudioTrack;
    private volatile boolean mRunning;

    public TTSPlayThread(TTSDispatcher dispatcher) {
        super("TTSPlayThread");
        mDispatcher = dispatcher;
        setDaemon(true);
    }

    public void init() {
        int minBuffer = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT);
        mAudioTrack = new AudioTrack.Builder()
                .setAudioAttributes(new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ASSISTANT)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
                .setAudioFormat(new AudioFormat.Builder()
                        .setSampleRate(SAMPLE_RATE)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT).build())
                .setBufferSizeInBytes(Math.max(minBuffer, 4096))
                .setTransferMode(AudioTrack.MODE_STREAM)
                .build();
        mRunning = true;
        start();
    }

    public void deInit() {
        mRunning = false;
        interrupt();
        mQueue.clear();
        mAudioTrack.release();
    }

    public void startSession() {
        mQueue.clear();
    }

    public void stopSession() {
    }

    public void destroySession() {
        stopPlay();
    }

    public void clearCachedAudio() {
        mQueue.clear();
    }

    public void stopPlay() {
        mQueue.clear();
        if (mAudioTrack.getPlayState() == AudioTrack.PLAYSTATE_PLAYING) {
            mAudioTrack.pause();
            mAudioTrack.flush();
        }
    }

    public void addTTSStreamDataAndPlay(TTSStreamData data) {
        mQueue.add(data);
    }

    @Override
    public void run() {
        while (mRunning) {
            TTSStreamData data;
            try {
                data = mQueue.take();
            } catch (InterruptedException e) {
                return;
            }
            if (data.type == TTSStreamData.TYPE_START) {
                mAudioTrack.play();
                mDispatcher.addCallbackResult(new TTSCallBackResult(102, 0));
            } else if (data.type == TTSStreamData.TYPE_DATA) {
                if (data.data != null) {
                    mAudioTrack.write(data.data, 0, data.data.length);
                }
            } else if (data.type == TTSStreamData.TYPE_END) {
                mAudioTrack.stop();
                mDispatcher.addCallbackResult(new TTSCallBackResult(108, 0));
                if (!mDispatcher.getDataThreadNonStop()) {
                    mDispatcher.addCallbackResult(new TTSCallBackResult(1, 0, "stop"));
                }
            }
        }
    }
}
