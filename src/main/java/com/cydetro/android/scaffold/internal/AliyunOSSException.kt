package com.cydetro.android.scaffold.internal

import androidx.annotation.RestrictTo

/**
 * 阿里云对象存储操作异常
 */
@RestrictTo
class AliyunOSSException(message: String? = null) : RuntimeException(message)
