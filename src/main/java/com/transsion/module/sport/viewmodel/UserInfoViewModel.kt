/*
 * Fills user name and avatar URL once, on IO, at creation. Cached values go out first, then the
 * PalmID profile replaces them only when it holds a non-empty value that differs from the cache.
 * The name falls back from nickname to username to a default name.
 */
package com.transsion.module.sport.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.utils.UserInfoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * 运动用户信息viewmodel
 *
 */
internal class UserInfoViewModel(application: Application) :
    AndroidViewModel(application) {
    //显示头像用户名时 先显示缓存，再从palmid实时获取并保存到缓存中
    @JvmField val avatarUrl = MutableLiveData("")
    /**
     * Starts with no value, unlike avatarUrl which starts empty, so observers get nothing until a
     * name is posted.
     */
    @JvmField val userName = MutableLiveData<String>()

    init {
        viewModelScope.launch(Dispatchers.IO) {
            showUserInfo()
        }
    }

    /**
     * Runs off the main thread, so every update uses postValue; the returned profile is ignored by
     * init.
     */
    private suspend fun showUserInfo(): JSONObject? {
        val context = getApplication<Application>()
        var localAccount = DataStoreUtil.output(context, "user_name", "")
        if (!TextUtils.isEmpty(localAccount)) userName.postValue(localAccount)
        val localAvatarUrl = DataStoreUtil.output(context, "avatar_url", "")
        if (!TextUtils.isEmpty(localAvatarUrl)) avatarUrl.postValue(localAvatarUrl)
        // If the profile is null, nickname, username and avatar are all missing, and only the
        // default-name branch can post.
        val profile = PalmIDUtil.getProfile(viewModelScope)
        val nickname = profile?.optString("nickname")
        // Example: cached "A" and nickname "B" posts and stores "B"; nickname "A" does nothing,
        // and username is never checked.
        if (!TextUtils.isEmpty(nickname) && nickname != localAccount) {
            userName.postValue(nickname)
            DataStoreUtil.input(context, "user_name", nickname!!)
        } else if (TextUtils.isEmpty(nickname)) {
            val username = profile?.optString("username")
            if (!TextUtils.isEmpty(username) && username != localAccount) {
                userName.postValue(username)
                DataStoreUtil.input(context, "user_name", username!!)
            } else {
                // Used only when nothing is cached; the default is posted but not stored, so it is
                // computed again on each creation.
                if (localAccount.isEmpty()) {
                    localAccount = UserInfoUtil.getDefaultUserName(context)
                    userName.postValue(localAccount)
                }
            }
        }
        // optString yields an empty string for a missing key, so the avatar changes only for a
        // non-empty URL that differs from the cache.
        val avatarUrl = profile?.optString("avatarUrl") ?: ""
        if (!TextUtils.isEmpty(avatarUrl) && avatarUrl != localAvatarUrl) {
            this.avatarUrl.postValue(avatarUrl)
            DataStoreUtil.input(context, "avatar_url", avatarUrl)
        }
        return profile
    }

}
