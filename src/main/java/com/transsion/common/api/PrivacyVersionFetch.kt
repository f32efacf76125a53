/*
 * Fetches privacy-version data via getPrivacyPopup, passing the current default locale's language
 * code, e.g. en.
 */
package com.transsion.common.api

import com.transsion.baselib.net.BaseResult
import com.transsion.common.bean.PrivacyVersionBean
import java.util.Locale

suspend fun privacyVersionFetch(): BaseResult<PrivacyVersionBean> {
    return UserRepository.mClient.getPrivacyPopup(Locale.getDefault().language)
}
