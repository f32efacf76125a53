package com.transsion.module.sport.utils

import com.transsion.common.utils.LogUtil
import com.transsion.spi.common.CleanDataSpi

/**
 * 删除数据工具类
 */
class CleanDataUtil : CleanDataSpi {

    override fun clean() {
        LogUtil.logInfo("CleanDataUtil...")
        // Only logs when no cleanAction has been set.
        cleanAction?.invoke()
    }

    // Shared: ServiceLoader makes its own instances, and SportCleanDataUtil sets the action.
    companion object {
        var cleanAction: (() -> Unit)? = null
    }
}
