package app.sync.gate

import androidx.annotation.RestrictTo

/**
 * 可释放资源接口
 */
@RestrictTo
interface Releasable {
    /**
     * 释放资源
     */
    fun release()

    /**
     * 资源是否已释放
     */
    val isReleased: Boolean
}
