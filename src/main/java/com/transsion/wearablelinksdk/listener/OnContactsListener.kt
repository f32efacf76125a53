package com.transsion.wearablelinksdk.listener

interface OnContactsListener {
    fun onSavedSuccess(index: Int)

    fun onSavedFail(index: Int)
}
