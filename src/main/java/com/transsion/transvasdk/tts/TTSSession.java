package com.transsion.transvasdk.tts;

import android.content.Context;

import com.transsion.transvasdk.TransVAFeature;
import com.transsion.transvasdk.session.Session;
import com.transsion.transvasdk.session.SessionRecord;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A speech synthesis session: keeps the texts sent in it and the audio synthesised for them until
 * it is destroyed.
 */
public class TTSSession extends Session {
    private final List<String> mTexts = new ArrayList<>();
    private final ByteArrayOutputStream mAudio = new ByteArrayOutputStream();

    public TTSSession(Context context, TransVAFeature vaFeature, int sessionType) {
        super(context, vaFeature, sessionType, "TTS");
        setSessionRecord(new SessionRecord() {
            @Override
            public void start() {
            }

            @Override
            public void stop() {
            }

            @Override
            public void destroy() {
                synchronized (TTSSession.this) {
                    mTexts.clear();
                    mAudio.reset();
                }
            }
        });
    }

    public synchronized void saveText(String text) {
        mTexts.add(text);
    }

    public synchronized void saveAudioBuffer(byte[] buffer) {
        if (buffer != null) {
            mAudio.write(buffer, 0, buffer.length);
        }
    }

    @Override
    public int destroyInternal() {
        return 0;
    }

    @Override
    public int startInternal() {
        return 0;
    }

    @Override
    public int stopInternal() {
        return 0;
    }

    @Override
    public void updateConfig() {
    }
}
