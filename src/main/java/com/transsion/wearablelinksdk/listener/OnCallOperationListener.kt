/*
 * Callback that reports a call action as an Int, which is compared with the constants below.
 */
package com.transsion.wearablelinksdk.listener

interface OnCallOperationListener {
    fun onCallOperation(action: Int)

    companion object {
        /**
         *  接听操作
         */
        const val ACTION_ON = 1

        /**
         *  挂断操作
         */
        const val ACTION_HANG_UP = 2
    }

}
