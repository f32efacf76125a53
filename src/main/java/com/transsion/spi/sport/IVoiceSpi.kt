package com.transsion.spi.sport

import android.content.Context
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import java.util.Locale

// TMS/APP 中 IVoiceApi 的 Spi 接口
// 用于实现多语言语音播报 Api 的接口实现
interface IVoiceSpi {
    /**
     * 当前引擎使用的语言信息
     */
    val locale: Locale

    fun requestFocusAlways(always: Boolean)

    /**
     * 发起播报请求
     * @param text 需要播报的文本
     * @return 若播报成功则返回 true，失败则返回 false
     */
    fun speak(text: String, interrupt: Boolean): Boolean

    /**
     * 播报指定文本（使用应用的本地对应语言包），即忽略对应文本语言的资源标识符
     * @param resId 文本资源标识符
     * @param interrupt 是否为最高优先级
     */
    @MainThread
    fun speak(@StringRes resId: Int, interrupt: Boolean): Boolean

    /**
     * 针对分参播报需要使用本地源，跳过 TTS 服务加载
     * 需要的话再去实现本地源处理逻辑
     */
    suspend fun prepareLocalSource(@StringRes resId: Int): Boolean
    /**
     * Pairs with prepareLocalSource; BaseVoiceApi makes both final and always returns false.
     */
    suspend fun speakLocal(@StringRes resId: Int): Boolean
    /**
     * BaseVoiceApi keeps only the latest callback; passing null clears it.
     */
    fun registerReadyCallback(callback: ((Boolean) -> Unit)?, timeout: Long)


    /**
     * Text comes from the engine's language, which can differ from the app locale when an engine
     * forces English.
     */
    @MainThread
    fun getString(@StringRes resId: Int): String

    /**
     * 取消所有的播报任务
     */
    @MainThread
    fun cancel()

    fun orderIndex(): Int

    /**
     * 注册语音播报的监听器
     * @param l 需要接收语音播报事件的监听器
     */
    @MainThread
    fun registerVoiceListener(l: VoiceListener)

    /**
     * 当系统语言发生变更时触发
     */
    @MainThread
    fun onLanguageChange()

    /**
     * 当前引擎创建事件触发
     */
    @MainThread
    fun onCreate(context: Context)

    /**
     * 当前引擎销毁事件触发
     */
    @MainThread
    fun onDestroy()

    /**
     * 语音播放监听器
     */
    interface VoiceListener {
        /**
         * 当语音播放开始时通知
         */
        fun onStart()

        /**
         * 当语音播放结束时通知
         * @param iVoiceSpi 语音播放结束的接口实例
         */
        fun onEnd(iVoiceSpi: IVoiceSpi)

        /**
         * 当语音播放错误结束时通知
         * @param iVoiceSpi 语音播放失败的接口实例
         */
        fun onError(errorId: Int, iVoiceSpi: IVoiceSpi)
    }
}
