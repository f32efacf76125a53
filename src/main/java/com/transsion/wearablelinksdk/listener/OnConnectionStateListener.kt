/*
 * Callback that receives the connection state, one of three enum values.
 */
package com.transsion.wearablelinksdk.listener

interface OnConnectionStateListener {
    fun onStateChanged(state: ConnectState)

    enum class ConnectState {
        STATE_CONNECTING,
        STATE_CONNECTED,
        STATE_DISCONNECTED
    }
}
