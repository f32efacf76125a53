/*
 * Fuses on-device speech recognition with a server voice-bot connection. Each recorded frame
 * passed to sendData(byte[], int) is buffered in an AudioCache and streamed to the server through
 * the upstream WebSocket, and growing windows of it are queued on the shared ASRModelThread. Model
 * results come back through onAsrData and become callback results for the wrapped dispatcher.
 * Server results pass through addCallbackResult, which drops types 104 and 105. Frame counters,
 * the cache and the accumulated model text are per-session state that the session methods reset,
 * and initInternal must run before any audio or session call because it creates the cache and
 * fetches the model thread.
 */
package com.transsion.transvasdk.voicebot;

import android.util.Log;

import com.google.gson.JsonElement;
import com.transsion.transvasdk.ASRModelResultHandler;
import com.transsion.transvasdk.CallBackResult;
import com.transsion.transvasdk.DataDispatcher;
import com.transsion.transvasdk.Dispatcher;
import com.transsion.transvasdk.TransVASDK;
import com.transsion.transvasdk.asr.ASRModelThread;
import com.transsion.transvasdk.utils.AudioCache;
import com.transsion.transvasdk.utils.DebugMode;
import com.transsion.transvasdk.utils.textnormalizer.English2Digits;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import okio.ByteString;

public class VoiceBotFusedDispatcher extends DataDispatcher implements ASRModelResultHandler {
    public static final String TAG = "VASports-VBFusedDispatcher";

    private VoiceBotUpstreamWebSocket mVBUpstreamWebSocket;
    private VoiceBotDownstreamWebSocket mVoiceBotDownstreamWebSocket;
    private OkHttpClient mOkHttpClient;

    private ASRModelThread mASRModelThread;
    private AudioCache audioCache;

    private final int FRAME_SUM = 300; // 单位：帧; 每帧: 帧时长：64ms, 帧长度：2048
    /**
     * sendData checks for a VAD cutoff only once modelFrameCount exceeds this, that is from 79 on.
     */
    private final int VAD_CUT_FRAME_NUM = 78; // VAD截断判断的帧数阈值
    private int FRAME_TIME = 64;
    private int BITS_PER_SAMPLE = 2;
    private int SAMPLE_RATE = 16000;
    /**
     * 16000 / 1000 × 64 × 2 = 2048 bytes per frame, the same size as the 2048 divisor used in
     * sendData.
     */
    private int FRAME_SIZE = SAMPLE_RATE / 1000 * FRAME_TIME * BITS_PER_SAMPLE;

    /**
     * Evaluates to 32, half of FRAME_TIME; handleCutoff multiplies it by the cutoff count to get a
     * byte length.
     */
    private int HALF_FRAME_SIZE = FRAME_TIME / 2;
    /**
     * 100 frames, or 204800 bytes of cache capacity.
     */
    private int cacheSize = FRAME_SIZE * 100;
    /**
     * 10 frames, or 20480 bytes: the first window sent to the model and the server.
     */
    private int MODEL_INFER_FRAME_LEN = FRAME_SIZE * 10;

    /**
     * Counts every frame of the session, including pre-roll, against FRAME_SUM.
     */
    private int frameAccumulateCount;
    /**
     * Frames in the current model window; it jumps by the size of the first window and restarts at
     * 1 after a cutoff.
     */
    private int modelFrameCount;

    /**
     * Makes the type-100 result fire only once per session.
     */
    private boolean transferStarted;

    /**
     * Text of model segments finalized with type 2 during this session; it is prefixed to later
     * partial results.
     */
    private StringBuilder modelResultBuilder = new StringBuilder();


    public VoiceBotFusedDispatcher(Dispatcher dispatcher) {
        super(dispatcher);

        //init OkHttpClient
        int timeout = TransVASDK.getVAConfig().getNetworkTimeout();
        // The one network timeout from the SDK config, in seconds, governs reading, writing and
        // connecting.
        mOkHttpClient = new OkHttpClient.Builder()
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .build();
        mVoiceBotDownstreamWebSocket = new VoiceBotDownstreamWebSocket(this);
        // The upstream socket receives the downstream socket and the shared client, and both
        // report back to this dispatcher.
        mVBUpstreamWebSocket = new VoiceBotUpstreamWebSocket(this, mVoiceBotDownstreamWebSocket, mOkHttpClient);
    }

    @Override
    public boolean sendData(String data){
        // Text input is rejected with false.
        Log.e(TAG, "doest support sendData with String parameter.");
        return false;
    }

    @Override
    public boolean sendData(byte[] data){
        if (DebugMode.DEBUG){
            Log.d(TAG, "send byte[] data");
        }
        // Returns true without buffering or forwarding the bytes; audio is handled only by the
        // two-argument overload.
        return true;
    }

    /**
     * Status 1 and -1 take the streaming path. Status 2 and 3 add a type-3 "vad" end result, and
     * any other status only refills the pre-roll cache. Every frame returns true, ignored ones
     * included.
     */
    public boolean sendData(byte[] audio,int asrStatus){
        if (DebugMode.DEBUG){
            Log.d(TAG, "asr recorder data arrives, data size:" + audio.length + ", status:" + asrStatus);
        }

        // After 300 frames (300 × 64 ms = 19.2 s) the session is reported as ended with
        // exceed_record_time once. Later frames are ignored.
        if (frameAccumulateCount == FRAME_SUM){
            Log.d(TAG, "reach to frame time limit, stop session.");
            VoiceBotCallBackResult result = new VoiceBotCallBackResult(3, 0, "exceed_record_time");
            addCallbackResult(result);
            frameAccumulateCount += 1;
            return true;
        }else if (frameAccumulateCount > FRAME_SUM){
            Log.d(TAG, "exceed frame time limit, ignoring data.");
            return true;
        }
        frameAccumulateCount += 1;

        if (asrStatus != 1 && asrStatus != -1){
            if (asrStatus == 2 || asrStatus == 3){
                VoiceBotCallBackResult result = new VoiceBotCallBackResult(3,0, "vad");
                addCallbackResult(result);
            }else {
                // 只保留最近的几帧音频
                if (audioCache.getLength() >= 5 * FRAME_SIZE){
                    // Once 10240 bytes (5 frames) are held, as many bytes as the new frame are
                    // read out and discarded, so before speech the cache stays about five frames
                    // long.
                    audioCache.getAudioBuffer(audio.length);
                }
                int addLen = audioCache.add(audio);
                if (addLen != audio.length){
                    Log.e(TAG, "only add " + addLen + " bytes into ring buffer");
                }
            }
        }else {
            if (DebugMode.DEBUG_VOICE_BOT){
                Log.d(TAG, "frameAccumulateCount:" + frameAccumulateCount + ", modelFrameCount:" + modelFrameCount + ", status:" + asrStatus);
            }

            // On the sixth streaming frame the cached pre-roll plus earlier frames, up to 20480
            // bytes, go to the model as type 0 and to the server. Adding length / 2048 moves the
            // count past that window: a full 20480-byte read makes it 6 + 10 = 16.
            if (++modelFrameCount == 6){
                byte[] cacheAudio = audioCache.getAudioWithoutConsume(MODEL_INFER_FRAME_LEN);
                if (cacheAudio != null){
                    mASRModelThread.addAudioToExecuteQueue(cacheAudio, 0,this);
                    mVBUpstreamWebSocket.sendToServer(ByteString.of(cacheAudio));
                    modelFrameCount += cacheAudio.length / 2048;
                    Log.d(TAG, "start asr, send " + cacheAudio.length + "ms audio to server and model.");

                    if (!transferStarted){
                        transferStarted = true;
                        VoiceBotCallBackResult result = new VoiceBotCallBackResult(100, 0);
                        // Sent straight to mDispatcher, so it bypasses this class's
                        // addCallbackResult filter.
                        mDispatcher.addCallbackResult(result);
                    }
                }
            }
            // The current frame is cached after the first-window read, so that window excludes it.
            int byteLen = audioCache.add(audio);
            if (byteLen != audio.length){
                Log.e(TAG, "only add part of buffer into ring buffer");
            }

            if (modelFrameCount > VAD_CUT_FRAME_NUM){
                // Casts mDispatcher to VoiceBotDispatcher, so this path requires that type.
                int cutoffFrame = ((VoiceBotDispatcher)(mDispatcher)).findVADCutOff();

                int cutoff = 0;
                // A full cache forces cutoff 0, which sends everything as a final segment.
                // Otherwise cutoffFrame 5 gives cutoff 15, while cutoffFrame 0 gives 20 and skips
                // the split.
                if (!audioCache.isFull()){
                    cutoff = 20 - cutoffFrame; // 尾点判断
                }
                Log.e(TAG, "vad cutoff frame:" + cutoffFrame + ", cutoff:" + cutoff);
                if (cutoff < 20){
                    handleCutoff(cutoff);
                    // After a cutoff the frame still goes to the server, but the partial-result
                    // step below is skipped.
                    mVBUpstreamWebSocket.sendToServer(ByteString.of(audio));
                    return true;
                }
            }

            // Every tenth count, the whole window of count × 2048 bytes (20 gives 40960) is read
            // again without consuming it and queued as a type-1 partial.
            if (modelFrameCount % 10 == 0){
                int needGetDateLen = modelFrameCount * FRAME_SIZE;
                byte[] cacheAudio = audioCache.getAudioWithoutConsume(needGetDateLen);
                if (cacheAudio != null) {
                    if (DebugMode.DEBUG_VOICE_BOT){
                        Log.d(TAG, "needGetDateLen:" + needGetDateLen + ", cacheAudio len:" + cacheAudio.length);
                    }
                    mASRModelThread.addAudioToExecuteQueue(cacheAudio, 1,this);
                }
            }

            mVBUpstreamWebSocket.sendToServer(ByteString.of(audio));
        }
        return true;
    }

    @Override
    public void addCallbackResult(CallBackResult result){
        // Assumes every incoming result is a VoiceBotCallBackResult.
        VoiceBotCallBackResult voiceBotCallBackResult = (VoiceBotCallBackResult)result;
        int type = voiceBotCallBackResult.type;
        // Types 104 and 105 only produce a log line here. Every other type reaches mDispatcher at
        // the end.
        if (type == 104 || type == 105){
            if (DebugMode.DEBUG_VOICE_BOT){
                Log.d(TAG, "fused mode, ignoring server asr result.");
            }
            return;
        }
        // A 106 result whose JSON has a query first produces a type-105 result carrying that text;
        // the 106 itself is then forwarded below.
        if (type == 106){
            JsonElement element = voiceBotCallBackResult.jsonObject.get("query");
            if (element != null){
                String query = element.getAsString();
                VoiceBotCallBackResult confirmActionRes = new VoiceBotCallBackResult(105, query);
                mDispatcher.addCallbackResult(confirmActionRes);
            }else {
                Log.d(TAG, "query is null in nlu confirmed result.");
            }
        }
        mDispatcher.addCallbackResult(result);
    }

    @Override
    public void deInitInternal() {
        // After this the cache is null, so sendData and the session methods must not be called
        // again until initInternal.
        audioCache = null;
        mDispatcher.removeUpstreamWebSocketList(mVBUpstreamWebSocket);
    }

    @Override
    public int destroySessionInternal() {
        // Unlike stopSessionInternal, this also empties the cache. The upstream socket is torn
        // down first, and if it returns non-zero that code is returned and the downstream socket
        // is left alone.
        modelFrameCount = 0;
        frameAccumulateCount = 0;
        transferStarted = false;
        audioCache.clear();

        if (DebugMode.DEBUG) {
            Log.d(TAG, "destroySessionInternal");
        }
        int ret = mVBUpstreamWebSocket.destroySession();
        if (ret != 0){
            Log.e(TAG, "destroySessionInternal failed.");
            return ret;
        }
        ret = mVoiceBotDownstreamWebSocket.destroySession();
        if (ret != 0){
            Log.e(TAG,"vb downstream web socket stop session failed.");
            return ret;
        }
        return 0;
    }

    /**
     * Takes every cached byte out and splits it at the VAD cutoff. The older part is queued to the
     * model as a final type-2 segment, and the last 32 × cutoff bytes go back into the cache to
     * start the next window, whose count restarts at 1. For example, a 163840-byte cache with
     * cutoff 15 sends 163360 bytes and keeps 480. The cache must hold at least 32 × cutoff bytes.
     */
    public void handleCutoff(int cutoff) {
        int cacheAudioLen = audioCache.getLength();
        byte[] cacheAudio = audioCache.getAudioBuffer(cacheAudioLen);
        int audioLenAfterCutoff = HALF_FRAME_SIZE * cutoff;
        int audioLenBeforeCutoff = cacheAudioLen - audioLenAfterCutoff;

        if (DebugMode.DEBUG_VOICE_BOT){
            Log.d(TAG, "audioCache len:" + cacheAudioLen + ",audioLenBeforeCutoff:" + audioLenBeforeCutoff + ",audioLenAfterCutoff" + audioLenAfterCutoff);
        }

        byte[] afterCutoffAudio = new byte[audioLenAfterCutoff];
        byte[] beforeCutoffAudio = new byte[audioLenBeforeCutoff];
        System.arraycopy(cacheAudio, 0, beforeCutoffAudio, 0, audioLenBeforeCutoff);
        System.arraycopy(cacheAudio, audioLenBeforeCutoff, afterCutoffAudio, 0, audioLenAfterCutoff);

        mASRModelThread.addAudioToExecuteQueue(beforeCutoffAudio, 2, this);

        audioCache.add(afterCutoffAudio);
        modelFrameCount = 1;
    }

    @Override
    public void initInternal() {
        modelFrameCount = 0;
        frameAccumulateCount = 0;

        // The model thread is a shared instance from getInstance; the cache gets room for 100
        // frames.
        mASRModelThread = ASRModelThread.getInstance();
        audioCache = new AudioCache(cacheSize);

        // Paired with the removal in deInitInternal.
        mDispatcher.addUpstreamWebSocketList(mVBUpstreamWebSocket);
    }

    @Override
    public void onAsrData(String result, int type) {
        if (DebugMode.DEBUG_VOICE_BOT){
            Log.d(TAG, "asr model result:" + result + ", type:" + type);
        }
        VoiceBotCallBackResult voiceBotCallBackResult;
        if (type == 0) {
            // With finalized text "turn on" and a partial " the", the result is "turn on the"; the
            // builder itself is not changed.
            result = modelResultBuilder.toString() + result;
            voiceBotCallBackResult = new VoiceBotCallBackResult(112, result);
        } else if (type == 1) {
            result = modelResultBuilder.toString() + result;
            voiceBotCallBackResult = new VoiceBotCallBackResult(112, result);
        } else if (type == 2) {
            modelResultBuilder.append(result);
            voiceBotCallBackResult = new VoiceBotCallBackResult(114, modelResultBuilder.toString());
            mDispatcher.addCallbackResult(voiceBotCallBackResult);
            return;
        } else if (type == 3) {
            String str = new English2Digits().convert(result);
            voiceBotCallBackResult = new VoiceBotCallBackResult(105, str);
        } else {
            return;
        }

        mDispatcher.addCallbackResult(voiceBotCallBackResult);
    }

    @Override
    public void onAsrError(int errCode) {
        if (DebugMode.DEBUG_VOICE_BOT){
            Log.d(TAG, "asr model err code:" + errCode);
        }
        // Only error code 0 is reported, as error result (2, 109); other codes are only logged in
        // debug mode.
        if (errCode == 0){
            VoiceBotCallBackResult errorResult = new VoiceBotCallBackResult(2, 109);
            mDispatcher.addCallbackResult(errorResult);
        }
    }

    @Override
    public int startSessionInternal() {
        if (DebugMode.DEBUG) {
            Log.d(TAG, "startSessionInternal");
        }
        // Resets counters, the model text and the cache, then starts the downstream socket before
        // the upstream one. If the downstream start fails, its code is returned and the upstream
        // socket is not started.
        modelFrameCount = 0;
        frameAccumulateCount = 0;

        transferStarted = false;
        modelResultBuilder.setLength(0);

        audioCache.clear();
        int ret = mVoiceBotDownstreamWebSocket.startSession();
        if (ret != 0){
            Log.e(TAG, "vb downstream web socket start session failed.");
            return ret;
        }
        ret = mVBUpstreamWebSocket.startSession();
        if (ret != 0){
            Log.e(TAG,"vb upstream web socket start session failed.");
            return ret;
        }
        return 0;
    }

    public void startTranscription() {
        mVBUpstreamWebSocket.startTranscription();
    }

    @Override
    public int stopSessionInternal(){
        if (DebugMode.DEBUG) {
            Log.d(TAG, "stopSessionInternal");
        }
        // Keeps the cache contents and the model text. Stops upstream, then downstream, and
        // returns the first non-zero code.
        modelFrameCount = 0;
        frameAccumulateCount = 0;
        transferStarted = false;

        int ret = mVBUpstreamWebSocket.stopSession();
        if (ret != 0){
            Log.e(TAG, "vb upstream web socket stop session failed.");
            return ret;
        }
        ret = mVoiceBotDownstreamWebSocket.stopSession();
        if (ret != 0){
            Log.e(TAG,"vb downstream web socket stop session failed.");
            return ret;
        }
        return 0;
    }

    public void stopTranscription() {
        mVBUpstreamWebSocket.stopTranscription();
    }
}
