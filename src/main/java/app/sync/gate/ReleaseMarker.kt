package app.sync.gate

import androidx.annotation.RestrictTo

/**
 * 标记接口（marker interface），不声明任何方法
 */
@RestrictTo
interface ReleaseMarker
