/*
 * Handles completion of a Firebase Remote Config fetch task. On success it reads the JSON string
 * stored under UpdateUtil.versionConfigKey, parses it with Gson into a VersionConfig, and passes
 * it with the raw string, the activity and the force flag to UpdateUtil.checkUpdateWithConfig
 * inside a coroutine. A failed task or an unparsable config is reported to the optional callback
 * with a code and false.
 */
package com.transsion.baselib.update

import android.app.Activity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.transsion.baselib.utils.BaseLibLogger
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class UpdateCheckListener(
    private val remoteConfig: FirebaseRemoteConfig,
    private val callback: ((Int, Boolean) -> Unit)?,
    private val activity: Activity,
    private val forceUpdate: Boolean,
) : OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        // Code reported to the callback: 3 when the config can't be parsed, 2 when the fetch failed
        var code = 3
        if (task.isSuccessful) {
            // The result is only logged, so a successful task whose result is false still goes on
            // to parse the config.
            val checkSuccess = task.result as Boolean?
            BaseLibLogger.INSTANCE.info("checkUpdate: APP_BUILD_TYPE=${UpdateUtil.releaseChannel}")
            val versionConfig = remoteConfig.getString(UpdateUtil.versionConfigKey)
            BaseLibLogger.INSTANCE.info("check update :$checkSuccess versionConfig:$versionConfig")
            try {
                // Malformed JSON throws here and is reported through the catch below as code 3.
                val config = Gson().fromJson(versionConfig, VersionConfig::class.java)
                config?.let {
                    // The check runs in a coroutine, so onComplete returns before
                    // UpdateUtil.checkUpdateWithConfig finishes.
                    GlobalScope.launch {
                        UpdateUtil.checkUpdateWithConfig(activity, config, forceUpdate, versionConfig, callback)
                    }
                }
            } catch (throwable: Throwable) {
                BaseLibLogger.INSTANCE.info("checkUpdate: throwable $throwable")
                callback?.invoke(code, false)
            }
        } else {
            BaseLibLogger.INSTANCE.info("checkUpdate: error")
            code = 2
            callback?.invoke(code, false)
        }
    }
}
