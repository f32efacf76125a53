/*
 * Listener for device connection results: connected, disconnected, and connection failure.
 */
package app.dalnolix.callback

interface StateListener {

    /**
     * 设备连接成功
     */
    fun onConnected()

    /**
     * 设备断开连接
     */
    fun onDisconnected()

    /**
     * 设备连接失败
     */
    fun onError()

}
