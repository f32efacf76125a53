package com.transsion.transvasdk.session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.transsion.transvasdk.asr.ASRSession;
import com.transsion.transvasdk.asr.TransSpeechRecognizer;
import com.transsion.transvasdk.tts.TTSSession;
import com.transsion.transvasdk.tts.TransSpeechSynthesizer;
import com.transsion.transvasdk.voicebot.TransVoiceBot;
import com.transsion.transvasdk.voicebot.VoiceBotSession;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The voice SDK's sessions: one of a kind at a time, and the voice bot never beside recognition. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionManagerTest {
    private Context context;
    private SessionManager manager;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        manager = SessionManager.getInstance(context);
    }

    @After
    public void tearDown() {
        for (int type : new int[]{SessionManager.SESSION_ASR, SessionManager.SESSION_NLU,
                SessionManager.SESSION_VOICE_BOT, SessionManager.SESSION_TTS, SessionManager.SESSION_VOICE_PHONE}) {
            manager.deleteSession(type);
        }
    }

    @Test
    public void synthesizerHoldsOneTtsSessionUntilItIsDeleted() {
        TransSpeechSynthesizer tts = TransSpeechSynthesizer.getInstance(context);

        Session session = manager.createSession(tts, SessionManager.SESSION_TTS);

        assertTrue(session instanceof TTSSession);
        assertSame(session, manager.getSession(SessionManager.SESSION_TTS));
        assertTrue(manager.isSessionExist(session));
        assertNull(manager.createSession(tts, SessionManager.SESSION_TTS));
        manager.deleteSession(SessionManager.SESSION_TTS);
        assertFalse(manager.isSessionExist(session));
        assertNotNull(manager.createSession(tts, SessionManager.SESSION_TTS));
    }

    @Test
    public void voiceBotAndRecognitionExcludeEachOther() {
        TransSpeechRecognizer asr = TransSpeechRecognizer.getInstance(context);
        TransVoiceBot bot = TransVoiceBot.getInstance(context);

        assertTrue(manager.createSession(asr, SessionManager.SESSION_ASR) instanceof ASRSession);
        assertNull(manager.createSession(bot, SessionManager.SESSION_VOICE_BOT));

        manager.deleteSession(SessionManager.SESSION_ASR);
        assertTrue(manager.createSession(bot, SessionManager.SESSION_VOICE_BOT) instanceof VoiceBotSession);
        assertNull(manager.createSession(asr, SessionManager.SESSION_ASR));
        assertNull(manager.createSession(asr, SessionManager.SESSION_NLU));
        assertFalse(manager.isSessionExist(null));
    }
}
