/*
 * Wraps binding to the voice assistant's external service and its TTS calls behind one lazily
 * created instance. connect checks the caller's package against a whitelist, binds by explicit
 * component and hands callbacks to ExternalServiceConnection, which holds the binder proxy.
 * startTts binds first when no proxy exists and defers playback until the service connects, while
 * isVoiceShow reads a flag from the assistant's content provider.
 */
package com.transsion.aiexternal

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.RemoteException
import android.util.Log

class AiVoiceController private constructor() {

    /**
     * Mirrors the last bindService result; disconnect only unbinds when it is true.
     */
    private var mBind: Boolean = false
    private val mExternalController = ExternalServiceConnection()
    private val mComponentName: ComponentName =
            ComponentName("com.transsion.aivoiceassistant", "com.transsion.aivoiceassistant.external.VoiceService")

    /**
     *
     * 连接服务
     * @param context 上下文
     */
    @Throws(IllegalAccessException::class)
    fun connect(context: Context, callback: NluCallback? = null, serverBinderStatusCallback: ServerBinderStatusCallback? = null): Boolean {
        // check packageName
        if (!ExternalConstants.getWhiteListPackageNames().contains(context.packageName)) {
            // Thrown before any binding is attempted, so nothing needs undoing.
            throw IllegalAccessException("PackageName error, Your application don't have permission")
        }
        var isBind = false
        try {
            val intent = Intent()
            intent.component = mComponentName
            // True only means binding started; the proxy arrives later in onServiceConnected.
            isBind = context.bindService(intent, mExternalController.mServiceConnection, Context.BIND_AUTO_CREATE)
            mBind = isBind
            // Callbacks are stored even when binding fails.
            mExternalController.registerCallback(callback, serverBinderStatusCallback)
        } catch (e: SecurityException) {
            Log.e(TAG, "bind service exception")
            e.printStackTrace()
        } finally {
            Log.e(TAG, "bind service $isBind")
        }
        return isBind
    }

    /**
     * 断开服务连接
     */
    fun disConnectVoiceService(context: Context) {
        Log.d(TAG, "unConnectVoiceService  mBind-->$mBind")
        try {
            if (mBind) {
                // The service callback is unregistered before local callbacks are cleared and the
                // service is unbound.
                mExternalController.getExternalAIDL()?.unRegisterCallback()
                mExternalController.resetCallback()
                context.unbindService(mExternalController.mServiceConnection)
                mBind = false
            }
        } catch (e: Exception) {
            Log.e(TAG, "disConnectVoiceService", e)
        }
    }

    /**
     * 语音是否初始化完成
     */
    @Throws(RemoteException::class)
    fun isVoiceInitialized(): Boolean = (mExternalController.getExternalAIDL()?.isVoiceInitialized() ?: 0).also { Log.d(TAG, "isVoiceAssistantInit-->$it") } == 1

    /**
     * 语音通道显示
     */
    fun isVoiceShow(context: Context, selection: String?): Boolean {
        var isVoiceShow = false
        var mCursor: Cursor? = null
        try {
            val uri = Uri.parse("content://com.transsion.aivoiceassistant.external.VoiceProvider/show_voice_info")
            mCursor = context.contentResolver.query(uri, null, selection, null, null)
            if (mCursor != null) {
                // Each row overwrites the result, so the last row wins; no rows leave false.
                while (mCursor.moveToNext()) {
                    val iVoiceShow = mCursor.getInt(mCursor.getColumnIndex("showVoice"))
                    Log.d(TAG, "query voice info show = $iVoiceShow")
                    isVoiceShow = iVoiceShow == 1
                }
            }
        } catch (e: Exception) {
            // Any failure during the query leaves the result false.
            Log.e(TAG, "query voice info", e)
        } finally {
            mCursor?.close()
        }
        return isVoiceShow
    }


    /**
     * 播放 TTS，服务未连接时先绑定服务
     */
    @Throws(IllegalAccessException::class)
    fun startTts(context: Context, tts: String, voiceCallback: VoiceCallback? = null) {
        // Without a proxy the text is held in a one-shot connection callback and played once the
        // service connects.
        if (mExternalController.getExternalAIDL() == null) {
            // not bind service so bind service
            mExternalController.setConnectionCallback(object : ServiceConnect {
                override fun onServiceConnected() {
                    mExternalController.startTts(tts, voiceCallback)
                }
            })
            // connect is called with no callbacks, so earlier NLU and binder-death callbacks are
            // replaced by null.
            connect(context)
        } else {
            mExternalController.startTts(tts, voiceCallback)
        }
    }

    fun stopTts() {
        // Does nothing while no service is bound.
        mExternalController.stopTts()
    }

    /**
     * Receives playback start and end relayed from the service through ExternalServiceConnection.
     */
    interface VoiceCallback {
        fun playStart()
        fun playEnd(playStatus: Int)
    }

    interface ServiceConnect {
        fun onServiceConnected()
    }

    interface NluCallback {
        fun onNLUResult(actionCode: Int, data: String)
    }

    interface ServerBinderStatusCallback {
        fun onVoiceServiceBinderDied()
    }

    /**
     * 单例模式
     */
    companion object {

        const val TAG = "AiVoiceController"

        /**
         * Synchronized lazy init creates exactly one instance across threads.
         */
        @JvmStatic
        val instance: AiVoiceController by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            AiVoiceController()
        }
    }

}
