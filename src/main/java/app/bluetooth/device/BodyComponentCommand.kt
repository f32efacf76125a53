/*
 * Reads body-composition records from the device in two stages. The data-read overload first sends
 * an ID request through the ID-read overload and passes its own listener. The handler parses the
 * sub-command 5 reply into record IDs and gives them to that listener. The listener loads the IDs
 * into reader and requests the first record. Sub-command 6 replies then go to reader.handler. A
 * sub-command 5 reply whose third byte is 161 is passed to reportListener instead.
 */
package app.bluetooth.device

import ble.ResponseCallback
import com.evmero.protocol.listener.data.IBodyComponentReadDataListener
import com.evmero.protocol.listener.data.IBodyComponentReadIdListener
import com.evmero.protocol.listener.data.INewBodyComponentReportListener
import util.BodyByteUtils
import java.util.Arrays

class BodyComponentCommand : com.evmero.protocol.a_2() {
    /**
     * Keeps the ID list, cursor and collected components between replies. Each data read resets
     * it, so overlapping reads overwrite one another's state.
     */
    val reader = BodyComponentHandler()
    var readIdListener: IBodyComponentReadIdListener? = null
    var readDataListener: IBodyComponentReadDataListener? = null
    var reportListener: INewBodyComponentReportListener? = null
    override fun a(
        queue: com.inuker.bluetooth.library.a_2?,
        macAddress: String?,
        callback: ResponseCallback?,
        dataListener: IBodyComponentReadDataListener?
    ) {
        super.a(queue, macAddress, callback, dataListener)
        readDataListener = dataListener
        // This call replaces readIdListener with the anonymous listener, so an ID listener set
        // earlier no longer receives the ID reply.
        a(
            queue,
            macAddress,
            callback,
            object : IBodyComponentReadIdListener {
                override fun readIdFinish(ids: ArrayList<Int?>) {
                    val isEmpty = ids.isEmpty()
                    val listener: IBodyComponentReadDataListener? = dataListener
                    if (!isEmpty) {
                        val idArray = ids.filterNotNull().toIntArray()
                        reader.device = queue
                        reader.address = macAddress
                        reader.callback = callback
                        reader.ids = idArray
                        reader.readListener = listener
                        Arrays.toString(idArray)
                        // Reached only when every id was null. As with an empty reply, the data
                        // listener then gets an empty list.
                        if (idArray.isEmpty()) {
                            listener?.readBodyComponentDataFinish(ArrayList())
                        } else {
                            // Resets the shared cursor, count and component list, then requests
                            // only idArray[0].
                            reader.currentIndex = 0
                            reader.totalCount = idArray.size
                            val dataList = reader.components
                            if (!dataList.isEmpty()) {
                                dataList.clear()
                            }
                            reader.sendRequest(idArray[0])
                        }
                    } else {
                        listener?.readBodyComponentDataFinish(ArrayList())
                    }
                }
            })
    }

    override fun a(
        queue: com.inuker.bluetooth.library.a_2?,
        macAddress: String?,
        callback: ResponseCallback?,
        idListener: IBodyComponentReadIdListener?
    ) {
        super.a(queue, macAddress, callback, idListener)
        this.readIdListener = idListener
        val value = ByteArray(20)
        value[0] = -109
        value[1] = 5
        value[2] = 1
        super.send(value, queue, macAddress, callback)
    }

    override fun handler(b: ByteArray?) {
        super.handler(b)
        if (b == null) {
            return
        }
        val sub_cmd = b[1]

        if (sub_cmd == 5.toByte()) {
            var ids = ArrayList<Int?>()

            BodyByteUtils.formatBytes(b)
            var runnable: Runnable
            if (b[2] == 161.toByte()) {
                runnable = Runnable {
                    reportListener?.onNewBodyComponentReport()
                }
            } else {
                // Byte 4 is the ID count, and each ID takes two bytes starting at byte 5. For
                // example, a count of 2 combines bytes 6 with 5, then 8 with 7. A count of 7 ends
                // at byte 18. A count above 7, or a negative one from the signed byte, gives an
                // empty list, which the data path reports as no records.
                val length = b[4].toInt()
                if (length <= 7) {
                    for (index in 0..<length) {
                        val nonPrefix = b[index * 2 + 6]
                        val prefix = b[index * 2 + 5]
                        val id = BodyByteUtils.combineBytes(nonPrefix, prefix)
                        ids.add(id)
                    }
                }
                val idss = ids.toTypedArray()
                Arrays.toString(idss)
                runnable = Runnable { readIdListener?.readIdFinish(ids) }
            }
            a(runnable)
        } else if (sub_cmd == 6.toByte()) {
            a(Runnable { reader.handler(b) })
        }
    }
}
