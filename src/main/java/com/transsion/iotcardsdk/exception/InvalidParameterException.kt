package com.transsion.iotcardsdk.exception

/**
 * desc : 参数异常
 *
 */
class InvalidParameterException(message: String = "") : RuntimeException(message)
