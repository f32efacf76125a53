/*
 * Holds the share screen's state: the share URI, the selected background index and the one before
 * it, and the signed-in user's name and avatar. On creation it starts a coroutine on the default
 * dispatcher. That coroutine posts the cached name and avatar, then replaces them with values from
 * the PalmID profile and writes any changed values back to the DataStore cache. setCurrentIndex
 * sets LiveData values directly, so it must be called on the main thread.
 */
package com.transsion.common.view

import android.app.Application
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.R
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.utils.UserInfoUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class CommonShareViewModel(application: Application) : AndroidViewModel(application) {
    val shareUri = MutableLiveData<Uri>()
    val currentIndex = MutableLiveData<Int>()
    val previousIndex = MutableLiveData<Int>()

    /**
     * Background resources in display order: the camera icon first, then seven background images.
     */
    val shareBackgrounds = arrayListOf(
        R.mipmap.ic_camera, R.mipmap.share_bg_one,
        R.mipmap.share_bg_two, R.mipmap.share_bg_three, R.mipmap.share_bg_four, R.mipmap.share_bg_five,
        R.mipmap.share_bg_six, R.mipmap.share_bg_seven
    )

    val avatarUrl = MutableLiveData<String>("")
    val userName = MutableLiveData<String>()
    val loginState = MutableLiveData<Boolean>()

    // Posts the cached user info, then refreshes it from the PalmID profile and caches any changes.
    private suspend fun showUserInfo(): JSONObject? {
        val application = getApplication<Application>()
        val localUserName = DataStoreUtil.output(application, "user_name", "")
        if (!TextUtils.isEmpty(localUserName)) {
            userName.postValue(localUserName)
        }
        val localAvatarUrl = DataStoreUtil.output(application, "avatar_url", "")
        if (!TextUtils.isEmpty(localAvatarUrl)) {
            avatarUrl.postValue(localAvatarUrl)
        }
        val jsonObject = PalmIDUtil.getProfile(viewModelScope)
        val userName = jsonObject?.optString("nickname")
        // Name preference is the profile nickname, then the profile username, then the default
        // name only when nothing is cached; a profile value equal to the cached one is not posted
        // again, since it is already shown.
        if (!TextUtils.isEmpty(userName) && userName != localUserName) {
            this.userName.postValue(userName)
            DataStoreUtil.input(application, "user_name", userName!!)
        } else if (TextUtils.isEmpty(userName)) {
            val uid = jsonObject?.optString("username")
            if (!TextUtils.isEmpty(uid) && uid != localUserName) {
                this.userName.postValue(uid)
                DataStoreUtil.input(application, "user_name", uid!!)
            } else if (localUserName.isEmpty()) {
                this.userName.postValue(UserInfoUtil.getDefaultUserName(application))
            }
        }
        val avatarUrl = jsonObject?.optString("avatarUrl") ?: ""
        // An empty or missing avatar URL keeps the cached avatar shown.
        if (!TextUtils.isEmpty(avatarUrl) && avatarUrl != localAvatarUrl) {
            this.avatarUrl.postValue(avatarUrl)
            DataStoreUtil.input(application, "avatar_url", avatarUrl)
        }
        return jsonObject
    }

    init {
        viewModelScope.launch(Dispatchers.Default) {
            showUserInfo()
        }
    }

    fun getCurrentIndex(): Int {
        // -1 means no background has been selected yet.
        return this.currentIndex.value ?: -1
    }

    fun setCurrentIndex(index: Int) {
        // The old selection is recorded before the new one is set, so setCurrentIndex(3) then
        // setCurrentIndex(5) leaves previousIndex at 3; on the first call it is -1.
        previousIndex.value = this.currentIndex.value ?: -1
        currentIndex.value = index
    }
}
