/*
 * Rename result callbacks; failure gives an ERenameError and the attempted name, success gives the
 * name.
 */
package com.evmero.protocol.listener.data

import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.model.enums.ERenameError

/**
 * 重命名
 */
interface IDeviceRenameListener : IListener {
    fun onDeviceRenameSuccess(name: String)
    fun onDeviceRenameFail(eRenameError: ERenameError, name: String)
}
