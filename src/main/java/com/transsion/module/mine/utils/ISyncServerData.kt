/*
 * Syncs the logged-in user's gender, birthday and height between local DataStore keys and the
 * remote profile. Each field whose "key_change_*" flag is set is pushed to the remote side and
 * then left out of the pull, so a pending local edit is not overwritten by cloud data. Fields not
 * pushed are refreshed afterwards: gender and birthday from the PalmID profile, height from the
 * stature in UserRepository.
 */
package com.transsion.module.mine.utils

import android.app.Application
import android.text.TextUtils
import com.transsion.baselib.utils.DataStoreUtil
import com.transsion.common.api.LoadDataUtil
import com.transsion.common.api.PalmIDUtil
import com.transsion.common.api.UserRepository
import com.transsion.common.bean.UserInfoBean
import com.transsion.common.utils.LogUtil
import com.transsion.spi.common.SyncServerDataSpi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ISyncServerData : SyncServerDataSpi {

    override suspend fun syncData(application: Application) {
        syncPersonData(application)
    }

    /**
     * 数据同步
     */
    suspend fun syncPersonData(application: Application) {
        if (PalmIDUtil.isLoggedIn().not()) {
            LogUtil.logWarn("ISyncServerData#syncPersonData, not login")
            return
        }
        var gender = DataStoreUtil.output(application, "key_gender", 0)
        var birthday = DataStoreUtil.output(application, "key_birthday", "")
        var height = DataStoreUtil.output(application, "key_height", 170)
        // A stored height of 0 counts as unset and becomes the 170 default, which is then both
        // what may be pushed and what stature is compared against.
        if (height == 0) height = 170
        // One IO scope is shared by the gender and birthday saves and the profile fetch.
        val scope = CoroutineScope(Dispatchers.IO)
        var needUpdateGender = true
        var needUpdateHeight = true
        var needUpdateBirthday = true
        val needSaveGender =
            DataStoreUtil.output(application, "key_change_gender", false)
        if (needSaveGender) {
            LoadDataUtil.saveGenderToRemote(scope, application, gender, false)
            needUpdateGender = false
        }
        val needSaveHeight =
            DataStoreUtil.output(application, "key_change_height", false)
        var userBean: UserInfoBean? = null
        if (needSaveHeight) {
            LoadDataUtil.saveHeightToRemote(application, height, false)
            needUpdateHeight = false
        }
        val needSaveBirthday =
            DataStoreUtil.output(application, "key_change_birthday", false)
        if (needSaveBirthday) {
            LoadDataUtil.saveBirthdayToRemote(scope, application, birthday, false)
            needUpdateBirthday = false
        }
        getProfileFromCloud(scope, needUpdateGender, application, needUpdateBirthday, birthday)
        userBean = UserRepository.getUser()

        // Height is only pulled when it was not just pushed: local 170 with stature "175" stores
        // 175, while an empty or equal stature leaves the key alone.
        if (needUpdateHeight && userBean != null) {
            val statureStr = userBean.stature ?: ""
            if (statureStr.isNotEmpty()) {
                val stature = statureStr.toInt()
                if (stature != height) {
                    DataStoreUtil.input(application, "key_height", stature)
                }
            }
        }
    }

    suspend fun getProfileFromCloud(
        scope: CoroutineScope,
        needUpdateGender: Boolean,
        application: Application,
        needUpdateBirthday: Boolean,
        birthday: String
    ) {
        // A null profile ends the pull early and leaves the local gender and birthday unchanged.
        val userJson = PalmIDUtil.getProfile(scope)?:return
        if (needUpdateGender) {
            val gender = userJson.getInt("gender")
            // Only gender codes 1 and 2 are stored; any other value leaves the local gender
            // unchanged.
            if (gender == 1 || gender == 2) DataStoreUtil.input(
                application,
                "key_gender",
                gender
            )
        }

        if (needUpdateBirthday) {
            val birthdayPalmID = userJson.getString("birthday")
            LogUtil.logDebug("birthdayPalmID:$birthdayPalmID  birthday:$birthday")
            // The cloud birthday is stored only if it is non-empty and differs from the value read
            // at the start of the sync.
            if (!TextUtils.isEmpty(birthdayPalmID) && birthday != birthdayPalmID) DataStoreUtil.input(
                application,
                "key_birthday",
                birthdayPalmID
            )
        }
    }
}
