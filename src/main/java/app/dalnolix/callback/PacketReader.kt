/*
 * Contract for pulling a requested number of bytes from some source.
 */
package app.dalnolix.callback

interface PacketReader {

    /**
     * 读取数组
     */
    fun readBytes(length: Int): ByteArray

}
