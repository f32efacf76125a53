package com.transsion.transvasdk.voicebot;

import android.content.Context;

import com.transsion.transvasdk.TransVAFeature;
import com.transsion.transvasdk.session.Session;
import com.transsion.transvasdk.session.SessionRecord;

/**
 * A VoiceBot session of the session manager; it keeps no record of its own.
 */
public class VoiceBotSession extends Session {
    public VoiceBotSession(Context context, TransVAFeature vaFeature, int sessionType) {
        super(context, vaFeature, sessionType, "VoiceBot");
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
