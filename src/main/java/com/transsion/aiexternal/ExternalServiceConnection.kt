/*
 * Keeps the binder proxy to the external voice service together with the app-side callbacks.
 * mServiceConnection fills the proxy when the service binds, registers mIExternalCallback with it,
 * runs any pending connection callback once and watches for binder death; death or disconnect
 * clears the proxy. Events from the service arrive through mIExternalCallback and go to whichever
 * NLU or voice callback is stored at that moment.
 */
package com.transsion.aiexternal

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.os.RemoteException
import android.util.Log
import com.transsion.external.IExternalCallback
import com.transsion.external.IExternalInterface

class ExternalServiceConnection {

    companion object {
        const val TAG = "ESConnection"
    }

    private var mNluCallback: AiVoiceController.NluCallback? = null // 语义回调
    private var mVoiceCallback: AiVoiceController.VoiceCallback? = null // 播放回调
    private var mConnectionCallback: AiVoiceController.ServiceConnect? = null // 连接 server 回调
    private var mServerBinderStatusCallback: AiVoiceController.ServerBinderStatusCallback? = null
    /**
     * Null until connected, and null again after disconnect, binder death or a failed setup.
     */
    private var mIExternalInterface: IExternalInterface? = null

    fun getExternalAIDL(): IExternalInterface? {
        return mIExternalInterface
    }

    /**
     * 重置回调状态
     */
    fun resetCallback() {
        // Clearing the connection callback also drops any TTS still waiting for a bind.
        mConnectionCallback = null
        mVoiceCallback = null
        mNluCallback = null
        mServerBinderStatusCallback = null
    }

    fun setConnectionCallback(connectionCallback: AiVoiceController.ServiceConnect?) {
        mConnectionCallback = connectionCallback
    }

    fun startTts(text: String, voiceCallback: AiVoiceController.VoiceCallback? = null) {
        Log.d(TAG, "mIExternalInterface: $mIExternalInterface")
        // Each call replaces the voice callback, so only the latest caller gets playback events.
        mVoiceCallback = voiceCallback
        try {
            // Without a proxy nothing is sent and no callback fires.
            mIExternalInterface?.startTts(text)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    fun stopTts() {
        try {
            mIExternalInterface?.stopTts()
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }

    fun registerCallback(nluCallback: AiVoiceController.NluCallback?, serverBinderStatusCallback: AiVoiceController.ServerBinderStatusCallback?) {
        mNluCallback = nluCallback
        mServerBinderStatusCallback = serverBinderStatusCallback
    }

    @Throws(RemoteException::class)
    private fun linkToDeath(binder: IBinder?) {
        binder?.linkToDeath(
                {
                    Log.d(TAG, "linkToDeath binderDied ")
                    // Clearing the proxy makes the next startTts bind again.
                    mIExternalInterface = null
                    mServerBinderStatusCallback?.onVoiceServiceBinderDied()
                }, 0)
    }

    val mServiceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Log.e(TAG, "onServiceConnected")
            try {
                mIExternalInterface = IExternalInterface.Stub.asInterface(service)
                // Registering first lets a deferred TTS started below report to mVoiceCallback.
                mIExternalInterface?.registerCallback(mIExternalCallback)
                mConnectionCallback?.onServiceConnected()
                // Cleared so the deferred action runs for one connection only.
                mConnectionCallback = null
                linkToDeath(service)
            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure in setup leaves the proxy null, so later calls treat the service as
                // unbound.
                mIExternalInterface = null
            }

        }

        override fun onServiceDisconnected(name: ComponentName) {
            Log.e(TAG, "onServiceDisconnected")
            // Stored callbacks stay, so a reconnect keeps reporting to them.
            mIExternalInterface = null
        }
    }

    val mIExternalCallback: IExternalCallback.Stub = object : IExternalCallback.Stub() {
        override fun onNLUResult(actionCode: Int, mData: String) {
            Log.d(TAG, "onNLUResult action-->$actionCode   data-->$mData")
            mNluCallback?.onNLUResult(actionCode, mData)
        }

        override fun playEnd(status: Int) {
            Log.d(TAG, "playEnd")
            mVoiceCallback?.playEnd(status)
        }

        override fun playStart() {
            Log.d(TAG, "playStart")
            mVoiceCallback?.playStart()
        }

    }

}
