/*
 * Process-wide registry of sessions keyed by type bit, which also keeps the OR of the types
 * currently held in SessionState. createSession first applies the coexistence rules between ASR,
 * NLU, voice bot and voice phone. It then builds and records a session only for the ASR, TTS or
 * voice bot types that are not already present; any other case returns null. deleteSession clears
 * the type's bit and map entry, and getSession and isSessionExist look sessions up by type.
 */
package com.transsion.transvasdk.session;

import android.content.Context;
import android.util.Log;

import com.transsion.transvasdk.TransVAFeature;
import com.transsion.transvasdk.asr.ASRSession;
import com.transsion.transvasdk.tts.TTSSession;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.voicebot.VoiceBotSession;

import java.util.HashMap;

public class SessionManager {
    public static final String TAG = "VASports-SessionManager";

    /**
     * Each type is a distinct bit, so SessionState can hold several types at once.
     */
    public static final int SESSION_NONE = 0x00;
    public static final int SESSION_ASR = 0x01;
    public static final int SESSION_NLU = 0x02;
    public static final int SESSION_VOICE_BOT = 0x04;
    public static final int SESSION_TTS = 0x08;
    public static final int SESSION_VOICE_PHONE = 0x10;

    private Context mContext;
    private HashMap<Integer, Session> mSessionHashMap;
    private int SessionState;

    private static SessionManager INSTANCE = null;

    private SessionManager(Context context) {
        mSessionHashMap = new HashMap<>();
        mContext = context;
        SessionState = SESSION_NONE;
    }

    /**
     * Lazily creates the single instance with double-checked locking; only the Context passed on
     * the first call is kept.
     */
    public static SessionManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (SessionManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new SessionManager(context);
                }
            }
        }

        return INSTANCE;
    }


    /**
     * Returns null when the rules below reject the type or when no branch builds it. Example: with
     * SessionState 0x08 (TTS) and type 0x01, no VB or VP bit blocks the request, (~0x08) & 0x01
     * equals 0x01, so an ASRSession is created and SessionState becomes 0x09.
     */
    public Session createSession(TransVAFeature vaFeature, int sessionType) {
        // ASR, NLU can create together
        // VB exclusive
        // VP can't be created together with ASR or VB
        switch(sessionType) {
            case SESSION_ASR:
            case SESSION_NLU:
                if ((SessionState & SESSION_VOICE_BOT) == SESSION_VOICE_BOT) {
                    Log.d(TAG, "can't create type:" + sessionType + ", VB session exists");
                    return null;
                }
                if ((SessionState & SESSION_VOICE_PHONE) == SESSION_VOICE_PHONE && sessionType == SESSION_ASR) {
                    Log.d(TAG, "can't create type: SESSION_ASR, VP session exists");
                    return null;
                }
                break;
            // A voice bot needs none of ASR, NLU or voice phone to be present; a TTS session does
            // not block it.
            case SESSION_VOICE_BOT:
                if ((SessionState & (SESSION_ASR | SESSION_NLU | SESSION_VOICE_PHONE)) != SESSION_NONE) {
                    Log.d(TAG, "can't create type:" + sessionType + ", asr/nlu/vp session exists, SessionState:" + SessionState);
                    return null;
                }
                break;
            // A voice phone session is refused while ASR or voice bot is present.
            case SESSION_VOICE_PHONE:
                if ((SessionState & (SESSION_ASR | SESSION_VOICE_BOT)) != SESSION_NONE) {
                    Log.d(TAG, "can't create type:" + sessionType + ", asr/vp session exists, SessionState:" + SessionState);
                    return null;
                }
                break;
        }

        Session session = null;

        // The mask keeps only the requested bits that are not already set, so it equals a type
        // constant exactly when that single type is requested and absent. A repeat request for a
        // held type matches no branch and returns null.
        if (((~SessionState) & sessionType) == SESSION_ASR) {
            session = new ASRSession(mContext, vaFeature, sessionType);
            mSessionHashMap.put(sessionType, session);
            SessionState = SessionState | SESSION_ASR;
            Log.d(TAG, "create asr Session");
        } else if (((~SessionState) & sessionType) == SESSION_TTS) {
            session = new TTSSession(mContext, vaFeature, sessionType);
            mSessionHashMap.put(sessionType, session);
            SessionState = SessionState | SESSION_TTS;
            Log.d(TAG, "create tts Session");
        } else if (((~SessionState) & sessionType) == SESSION_VOICE_BOT) {
            session = new VoiceBotSession(mContext, vaFeature, sessionType);
            mSessionHashMap.put(sessionType, session);
            SessionState = SessionState | SESSION_VOICE_BOT;
            Log.d(TAG, "create voice bot Session");
        }

        if (DebugMode.DEBUG) {
            if (session != null) {
                Log.d(TAG, "createSession SessionState: " + SessionState +
                        " type: " + sessionType +
                        ", session id:" + session.getSessionID().getSessionID());
            }
        }
        return session;
    }

    /**
     * Only the bookkeeping is removed here; the Session object itself is not destroyed.
     */
    public void deleteSession(int sessionType) {
        // A combined mask such as 0x09 clears both bits below, but the map lookup uses 0x09 as a
        // key, and createSession only stores single-bit keys.
        if ((SessionState & sessionType) == 0) {
            Log.d(TAG, "deleteSession, can't find session type: " + sessionType);
            return ;
        }

        Session session = mSessionHashMap.get(sessionType);
        if (session != null) {
            if (DebugMode.DEBUG) {
                Log.d(TAG, "deleteSession SessionState: " + SessionState +
                        " type: " + sessionType +
                        ", session id:" + session.getSessionID().getSessionID());
            }
            mSessionHashMap.remove(sessionType);
        }

        SessionState &= ~sessionType;
    }

    public Session getSession(int sessionType) {
        return mSessionHashMap.get(sessionType);
    }

    /**
     * Matches by type only, so it returns true for any session object whose type currently has a
     * map entry, even if it is a different instance.
     */
    public boolean isSessionExist(Session session) {
        if (session == null) {
            Log.e(TAG, "session param is null, not exist.");
            return false;
        }

        int type = session.getSessionType();
        return mSessionHashMap.containsKey(type);
    }
}
