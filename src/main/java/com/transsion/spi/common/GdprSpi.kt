package com.transsion.spi.common

import android.content.Context

import androidx.fragment.app.FragmentManager

/**
 * @description: 展示是否同意协议
 */
interface  GdprSpi{

    /**
     * @param onAccept 同意
     * @param onReject 不同意
     * @param showAgreement 是否展示隐私协议
     * @param showPrivacy 是否展示隐私政策
     */
    suspend fun  showGdpr(
        context: Context,
        fm: FragmentManager,
       onAccept:(()->Unit)? = null,
       onReject:(()->Unit)? = null,
       showAgreement:Boolean = false,
       showPrivacy:Boolean = true
    ):Unit?
}
