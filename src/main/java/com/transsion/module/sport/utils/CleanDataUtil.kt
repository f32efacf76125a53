package com.transsion.module.sport.utils

import com.transsion.common.utils.LogUtil
import com.transsion.spi.common.CleanDataSpi

/**
 * 删除数据工具类
 */
class CleanDataUtil : CleanDataSpi {

    var cleanAction: (() -> Unit)? = null

    override fun clean() {
        LogUtil.logInfo("CleanDataUtil...")
        // Only logs when no cleanAction has been set.
        cleanAction?.invoke()
    }
}
