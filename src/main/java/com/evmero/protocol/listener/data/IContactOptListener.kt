/*
 * Callbacks for reading and changing common contacts.
 */
package com.evmero.protocol.listener.data

import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.model.datas.Contact
import com.evmero.protocol.model.enums.EContactOpt

/**
 * 常用联系人
 */
interface IContactOptListener : IListener {

    /**
     * 查询
     */
    fun onContactReadSuccess(list: List<Contact>)
    fun onContactReadFailed()
    /**
     * A read outcome besides success and failure; it carries no list.
     */
    fun onContactReadASSameCRC()

    /**
     * 设置
     */
    fun onContactOptSuccess(eContactOpt: EContactOpt, position: Int)
    fun onContactOptFailed(eContactOpt: EContactOpt)
}
