/*
 * Base for voice engines that resolves strings and the engine locale either from the device
 * language or from a cached English context, then passes the text to the subclass's speak(text).
 * Construction registers a locale-change receiver on the application, and onDestroy removes it.
 * Local-source playback always returns false here.
 */
package com.transsion.spi.sport

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.voice.VoiceLocaleReceiver
import java.util.Locale

// TMS/APP 中 IVoiceApi 的 Spi 基类
// 用于实现多语言语音播报 Api 的接口实现，用于处理公共逻辑
abstract class BaseVoiceApi(application: Application) : IVoiceSpi {

    var text: String? = null

    /**
     * 应用上下文
     */
    protected val context: Context = application

    private val localeReceiver = VoiceLocaleReceiver(this)

    protected var localizedContext: Context? = null

    protected var readyCallback: ((Boolean) -> Unit)? = null

    /**
     * 详见 IVoiceApi
     */
    override fun cancel() {
    }

    /**
     * 设置自身使用的语言是使用平台的语言设置还是固定使用英文
     * false - 代表不使用平台语言设置，固定使用英文
     */
    protected val useSystemLanguage: Boolean get() = isCurrentLanguageEnable()

    /** Whether the engine speaks the device's language (else English). */
    abstract fun isCurrentLanguageEnable(): Boolean

    /**
     * 获取 app language setting(from xml) 下的字符串
     *
     * @param resId
     * @return string res data
     */
    final override fun getString(@StringRes resId: Int): String {
        // The switch is read on every call, so a change in isCurrentLanguageEnable takes effect at
        // once without clearing the cache.
        return if (useSystemLanguage) {
            context.resources.getString(resId)
        } else {
            // 使用英文资源，按需创建并缓存英文的 Context
            val locale = localizedContext?.resources?.configuration?.locale
            // Cache hit: a context already built with English is reused; on the first call it is
            // null, so the else branch builds it.
            if (locale == Locale.ENGLISH) {
                localizedContext?.getString(resId) ?: ""
            } else {
                // Copies the app configuration so that only the locale changes and the
                // application's own resources stay untouched.
                val config = Configuration(context.resources?.configuration)
                config.setLocale(Locale.ENGLISH)
                localizedContext = context.createConfigurationContext(config)
                localizedContext!!.resources.getString(resId)
            }
        }
    }

    /**
     * 当前引擎所使用的语言包
     */
    final override val locale: Locale
        get() = if (useSystemLanguage) {
            Locale.getDefault()
        } else {
            Locale.ENGLISH
        }

    /**
     * Runs after localeReceiver exists, because that property is declared above this block.
     */
    init {
        ContextCompat.registerReceiver(
            application,
            localeReceiver,
            IntentFilter("android.intent.action.LOCALE_CHANGED"),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * 播报指定文本（使用应用的本地对应语言包），即忽略对应文本语言的资源标识符
     * @param resId 文本资源标识符
     * @param interrupt 是否为最高优先级
     * @return true 播报成功
     */
    final override fun speak(@StringRes resId: Int, interrupt: Boolean): Boolean {
        val text = getString(resId)
        return speak(text, interrupt)
    }

    final override suspend fun prepareLocalSource(resId: Int): Boolean {
        return false
    }

    final override suspend fun speakLocal(resId: Int): Boolean {
        return false
    }

    /**
     * Replaces any earlier callback; passing null clears it.
     */
    override fun registerReadyCallback(callback: ((Boolean) -> Unit)?, timeout: Long) {
        readyCallback = callback
    }

    override fun onDestroy() {
        // Swallows the exception thrown when the receiver is already unregistered, so a second
        // onDestroy does not crash.
        runCatching {
            context.unregisterReceiver(localeReceiver)
        }
    }

}
