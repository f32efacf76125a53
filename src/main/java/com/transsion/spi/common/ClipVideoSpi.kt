/*
 * Suspending call that takes a video file path and may return null.
 */
package com.transsion.spi.common

/**
 * @description: 视频处理
 */
interface ClipVideoSpi{
    suspend fun clipVideo(file: String):String?
}
