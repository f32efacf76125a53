package com.transsion.transvasdk.asr;

import android.content.Context;

import com.transsion.transvasdk.TransVAFeature;
import com.transsion.transvasdk.session.Session;
import com.transsion.transvasdk.session.SessionRecord;

/**
 * An ASR session of the session manager; it keeps no record of its own.
 */
public class ASRSession extends Session {
    public ASRSession(Context context, TransVAFeature vaFeature, int sessionType) {
        super(context, vaFeature, sessionType, "ASR");
        setSessionRecord(new SessionRecord() {
            @Override
            public void start() {
            }

            @Override
            public void stop() {
            }

            @Override
            public void destroy() {
            }
        });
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
