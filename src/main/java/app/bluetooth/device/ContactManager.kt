/*
 * Encodes contact commands for a BLE device and decodes its replies. setContact and setSosContact
 * build one tagged record (a 0xa0 header with a 2-byte length, then ID, name, phone and an
 * optional SOS field). They cut the record into 16-byte chunks inside 20-byte frames that begin
 * with 0x72. Read, delete, move and SOS call-times requests are each a single 20-byte frame.
 * Replies enter handler, which picks a Runnable by the command byte data[1] and hands it to post;
 * multi-packet read replies are buffered in receivedPackets until the last one arrives and are
 * then parsed into the contacts cache. The two lateinit listeners must be assigned before any
 * reply is handled, and deleteContact must run before its reply so pendingContact is set.
 */
package app.bluetooth.device

import android.os.SystemClock
import annotations.Keep
import ble.ResponseCallback
import app.ble.codec.ByteDecoder
import app.ble.codec.CommandBuilder
import com.inuker.bluetooth.library.a_2
import com.evmero.protocol.ActivityResultListener
import com.evmero.protocol.listener.data.IContactOptListener
import com.evmero.protocol.listener.data.ISOSCallTimesListener
import com.evmero.protocol.model.datas.Contact
import com.evmero.protocol.shareprence.VpSpGetUtil
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.AbstractList
import java.util.LinkedList
import util.BodyByteUtils

class ContactManager : ActivityResultListener() {

    /**
     * Holds the one shared instance, exposed as a static field for Java callers.
     */
    object InstanceHolder {
        @Keep
        @JvmField
        val instance = ContactManager()
    }

    /**
     * Receives every contact operation result; accessed by the task runnables, so it throws
     * UninitializedPropertyAccessException if a reply arrives before it is assigned.
     */
    lateinit var contactOptListener: IContactOptListener
    /**
     * Last contact passed to deleteContact; ContactDeleteTask removes contacts with its ID from
     * the cache when a delete succeeds.
     */
    var pendingContact: Contact? = null
    /**
     * Cache of the device's contacts, replaced as a whole each time a complete read reply has been
     * parsed.
     */
    val contacts = ArrayList<Contact>()
    /**
     * Type bytes of the record format: 0xa0 wraps one contact and is followed by a 2-byte
     * little-endian length, while 0xa1–0xa4 tag single fields that carry a 1-byte length.
     */
    val contactHeaderTag = 0xa0.toByte()
    val contactIdTag = 0xa1.toByte()
    val nameTag = 0xa2.toByte()
    val phoneTag = 0xa3.toByte()
    val sosTag = 0xa4.toByte()
    /**
     * Packets of a read reply collected until the final one arrives; cleared when a packet with
     * index 1 starts a new reply.
     */
    val receivedPackets = ArrayList<ByteArray>()
    /**
     * Target of SosCallTimesTask results; like contactOptListener it must be assigned before a
     * 0x05 reply is handled.
     */
    lateinit var sosCallTimeListener: ISOSCallTimesListener

    override fun handler(data: ByteArray?) {
        super.handler(data)
        // Every branch and task reads bytes 2–4, so shorter packets are dropped here before any
        // indexing.
        if (null == data || data.size < 5) {
            return
        }
        // The when yields the Runnable to post; branches that return leave handler without posting
        // anything.
        post(
            when (data[1].toInt()) {
                0x01 -> {
                    ContactSettingTask(data, this)
                }

                0x02 -> {
                    // Status byte 0 means the read failed; the callback is posted directly and the
                    // return keeps the when from yielding a second Runnable.
                    if (0x00.toByte() == data[2]) {
                        post {
                            contactOptListener.onContactReadFailed()
                        }
                        return
                    } else if (0x00.toByte() == data[3] && 0x00.toByte() != data[4]) {
                        Runnable { contactOptListener.onContactReadASSameCRC() }
                    } else if (0x00.toByte() == data[3] && 0x00.toByte() == data[4]) {
                        Runnable { contactOptListener.onContactReadSuccess(ArrayList<Contact>()) }
                    } else {
                        // Here byte 3 is this packet's index and byte 4 the total count, both
                        // counted from 1.
                        val base = receivedPackets
                        if (0x01.toByte() == data[3]) {
                            base.clear()
                        }
                        base.add(data)
                        // Only the packet whose index equals the total triggers parsing, e.g. with
                        // a total of 3, packets 1 and 2 are stored and return without posting. The
                        // compare is on signed bytes.
                        if (data[3].compareTo(data[4]) == 0) {
                            var list = ArrayList<Contact>()
                            var rawB = ArrayList<Byte>()
                            // ByteArrayComparator fixes the order of the stored packets before
                            // their payloads are joined.
                            base.sortWith(ByteArrayComparator())
                            for (item in base) {
                                // Payload is bytes 5..19 of each packet, so a full 20-byte packet
                                // adds 15 bytes and a shorter one adds bytes up to its end.
                                for (t in item.slice(IntRange(5, minOf(19, item.size - 1)))) {
                                    rawB.add(t)
                                }
                            }
                            rawB.toList().toByteArray().also { payload ->
                                var parsed = ArrayList<Contact>()
                                val end = payload.size
                                var buf = ByteBuffer.wrap(payload).order(ByteOrder.LITTLE_ENDIAN)
                                // Scans the joined payload for 0xa0 headers; any other byte is
                                // skipped one at a time, so stray bytes between records are
                                // tolerated.
                                while (buf.position() < end) {
                                    run {
                                        if (buf.get() == contactHeaderTag) {
                                            try {
                                                // The 2-byte little-endian length after 0xa0 decides
                                                // how many bytes are cut out; a bad length or a
                                                // failing record parse is logged and scanning
                                                // resumes at the current buffer position.
                                                var bytes = readFieldBytes(buf.get().toInt() and 255 or (buf.get().toInt() shl 8 and 65280), buf, payload)
                                                parsed.add(parseContact(bytes))
                                                BodyByteUtils.wipe(bytes)
                                            } catch (ex: Exception) {
                                                ex.printStackTrace()
                                            }
                                        }
                                    }
                                }
                                list.addAll(parsed)
                            }
                            // The callback receives this cache list itself, not a separate copy.
                            contacts.clear()
                            contacts.addAll(list)
                            Runnable { contactOptListener.onContactReadSuccess(contacts) }
                        } else {
                            return
                        }
                    }
                }

                // Codes 0x01, 0x03, 0x04 and 0x06 are status replies to set, move, delete and
                // SOS-set; 0x05 serves both set and read of SOS call times.
                0x03 -> {
                    ContactMoveTask(data, this)
                }

                0x04 -> {
                    ContactDeleteTask(data, this)
                }

                0x05 -> {
                    SosCallTimesTask(data, this, data)
                }

                0x06 -> {
                    SosSettingTask(data, this)
                }

                else -> {
                    // Unknown command codes are ignored without posting.
                    return
                }
            }
        )
    }

    /**
     * Starts from defaults (ID -1, empty name and phone, both flags false); fields absent from the
     * record keep them. For an unknown tag only the tag byte is consumed, so the next byte is read
     * as a tag.
     */
    fun parseContact(bytes: ByteArray): Contact {
        var contact = Contact(-1, "", "", false, false)
        var end = bytes.size
        var buf = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)

        while (buf.position() < end) {
            run {
                val type = buf.get()
                if (type == contactIdTag) {
                    // Field lengths are single signed bytes, so a length byte above 0x7f becomes
                    // negative and readFieldBytes throws.
                    val field = readFieldBytes(buf.get().toInt(), buf, bytes)
                    contact.contactID = ByteDecoder.decodeInt(field)
                    BodyByteUtils.wipe(field)
                } else if (type == nameTag) {
                    val field = readFieldBytes(buf.get().toInt(), buf, bytes)
                    // Kotlin's String(ByteArray) decodes the field as UTF-8.
                    contact.name = String(field)
                    BodyByteUtils.wipe(field)
                } else if (type == phoneTag) {
                    val field = readFieldBytes(buf.get().toInt(), buf, bytes)
                    contact.phoneNumber = String(field)
                    BodyByteUtils.wipe(field)
                } else if (type == sosTag) {
                    val field = readFieldBytes(buf.get().toInt(), buf, bytes)
                    // The SOS flag is true only for the value 1; isSupportSOS is set only when
                    // this field exists, so contacts without it keep false.
                    contact.isSettingSOS = 1 == ByteDecoder.decodeInt(field)
                    BodyByteUtils.wipe(field)
                    var ACT_SOS_FUNCTION = VpSpGetUtil.getVpSpVariInstance(mContext) as VpSpGetUtil
                    contact.isSupportSOS = ACT_SOS_FUNCTION.isSupportSOSContactFunction()
                } else {
                    type.toString()
                }
            }
        }
        return contact
    }

    /**
     * Returns the next i bytes and moves buf past them; data must be the array buf wraps, because
     * buf positions index it directly. Example: position 4 and i = 6 gives data[4..9] and leaves
     * position at 10.
     */
    fun readFieldBytes(i: Int, buf: ByteBuffer, data: ByteArray): ByteArray {
        val start = buf.position()
        val lim = start + i
        // Checked before moving the buffer, so on a bad length the position stays just after the
        // length bytes.
        if (i < 0 || lim > buf.limit()) {
            throw IllegalArgumentException("field length $i out of range")
        }
        (buf as Buffer).position(lim)
        var ret = ByteArray(0)
        try {
            ret = data.slice(start until lim).toByteArray()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return ret
    }

    /**
     * 联系人
     */
    override fun setContact(
        contact: Contact,
        client: a_2,
        mac: String,
        responseCallback: ResponseCallback?
    ) {
        // Builds the same record layout as setSosContact but sends it with command 0x01.
        super.setContact(contact, client, mac, responseCallback)
        var contactSimpleList = ArrayList<Contact>()
        contactSimpleList.add(contact)
        var ret = ArrayList<ByteArray>()
        var config = ArrayList<Byte>()
        for (c in contactSimpleList) {
            run {
                var contactContent = LinkedList<Byte>()
                var contactIdField = CommandBuilder.buildIntPacket(c!!.contactID, contactIdTag)
                val name = BodyByteUtils.truncate(20, c!!.name)
                var nameField = CommandBuilder.buildStringPacket(nameTag, name)
                val phoneNumber = BodyByteUtils.truncate(22, c!!.phoneNumber)
                var phoneField = CommandBuilder.buildStringPacket(phoneTag, phoneNumber)
                // SOS value is always 0 on this path; setSosContact is the one that sends the
                // contact's own flag.
                var sosOpt = 0
                //发送SOS字段
                //目标产品是否支持SOS联系人功能
                var sosField = buildSosField(sosOpt, sosTag)
                contactContent.addAll(contactIdField)
                contactContent.addAll(nameField)
                contactContent.addAll(phoneField)
                // The SOS field is appended only for contacts that support it, making the record 3
                // bytes longer.
                if (c!!.isSupportSOS) {
                    contactContent.addAll(sosField)
                }
                // Length counts the 3 header bytes plus the fields; addFirst runs in reverse, so
                // the record begins tag, low byte, high byte. Example: 30 field bytes give pktLen
                // 33 and a prefix a0 21 00.
                var pktLen = 3 + contactContent.size
                contactContent.addFirst((pktLen shr 8).toByte())
                contactContent.addFirst((pktLen and 0xff).toByte())
                contactContent.addFirst(contactHeaderTag)
                config.addAll(contactContent)
            }
        }
        // Ceiling division into 16-byte chunks, e.g. a 33-byte record gives 2 full chunks plus 1,
        // so 3 frames, the last carrying a single byte.
        val maxLen = 16
        var maxPktCount = config.size / maxLen
        if (config.size % maxLen != 0) {
            maxPktCount++
        }
        // Frames are numbered from 1 so the index and the total sent in bytes 2–3 match
        // buildChunkPacket's offsets; all of them are sent back to back.
        for (i in 1.. maxPktCount) {
            var cmd = buildChunkPacket(false, i, maxPktCount, config)
            ret.add(cmd)
        }
        for (p in ret) {
            send(p, client, mac, responseCallback)
        }
    }

    /**
     * 读取所有联系人信息
     */
    override fun readContact(
        index: Int,
        client: a_2,
        mac: String,
        responseCallback: ResponseCallback?
    ) {
        super.readContact(index, client, mac, responseCallback)
        // Frame layout: 0x72, command 0x02, the start index as a little-endian short in bytes 2–3,
        // and zeros after.
        val cmd = ByteArray(20)
        cmd[0] = 0x72.toByte()
        cmd[1] = 0x02.toByte()
        val si = index.toShort()
        var l = (si.toInt() and 255).toByte()
        var h = (si.toInt() shr 8).toByte()
        cmd[2] = l
        cmd[3] = h
        send(cmd, client, mac, responseCallback)
    }

    /**
     * 删除联系人
     */
    override fun deleteContact(
        contact: Contact,
        client: a_2,
        mac: String,
        responseCallback: ResponseCallback?
    ) {
        super.deleteContact(contact, client, mac, responseCallback)
        // Stored before sending so the reply task can find which contact to drop from the cache.
        pendingContact = contact
        var contactId = contact.contactID
        val cmd = ByteArray(20)
        cmd[0] = 0x72.toByte()
        cmd[1] = 0x04.toByte()
        // Only the low byte of the ID is sent, so 257 goes out as 1.
        cmd[2] = (contactId.toShort().toInt() and 255).toByte()
        send(cmd, client, mac, responseCallback)
    }

    /**
     * 删除多个联系人
     */
    override fun deleteContacts(
        contactList: MutableList<Contact>,
        client: a_2,
        mac: String,
        responseCallback: ResponseCallback?
    ) {
        super.deleteContacts(contactList, client, mac, responseCallback)
        // Runs on a new thread so the caller returns at once; deletes go out one by one, 100 ms
        // apart.
        Thread(object : Runnable {
            override fun run() {
                for (c in contactList) {
                    deleteContact(c, client, mac, responseCallback)
                    SystemClock.sleep(100)
                }
            }
        }).start()
    }

    /**
     * 联系人排序
     */
    override fun moveContact(
        from: Contact,
        to: Contact,
        client: a_2,
        mac: String,
        responseCallback: ResponseCallback?
    ) {
        super.moveContact(from, to, client, mac, responseCallback)
        val aID = from.contactID
        val bID = to.contactID
        sendContactMove(aID, bID, client, mac, responseCallback)
    }

    /**
     * 批量设置联系人
     */
    override fun setContacts(
        contactList: MutableList<Contact>,
        client: a_2,
        mac: String,
        responseCallback: ResponseCallback?
    ) {
        super.setContacts(contactList, client, mac, responseCallback)
        // Each contact may take several frames sent without pause; the 40 ms wait falls only
        // between contacts.
        Thread(object : Runnable {
            override fun run() {
                for (c in contactList) {
                    setContact(c, client, mac, responseCallback)
                    SystemClock.sleep(40)
                }
            }
        }).start()
    }

    fun sendContactMove(
        aID: Int,
        bID: Int,
        client: a_2,
        mac: String,
        responseCallback: ResponseCallback?
    ) {
        val cmd = ByteArray(20)
        cmd[0] = 0x72.toByte()
        cmd[1] = 0x03.toByte()
        // Bytes 2 and 3 hold the low bytes of the source and target IDs.
        cmd[2] = (aID.toShort().toInt() and 255).toByte()
        cmd[3] = (bID.toShort().toInt() and 255).toByte()
        send(cmd, client, mac, responseCallback)
    }

    /**
     * 设置SOS电话
     */
    override fun setSosContact(
        gotoSet: Boolean,
        contact: Contact,
        client: a_2,
        mac: String,
        responseCallback: ResponseCallback?
    ) {
        super.setSosContact(gotoSet, contact, client, mac, responseCallback)
        // Contacts without SOS support send nothing at all.
        if (!contact.isSupportSOS) {
            return
        }
        var ret = ArrayList<ByteArray>()
        var contactContent = LinkedList<Byte>()
        var contactIdField = CommandBuilder.buildIntPacket(contact.contactID, contactIdTag)
        val name = BodyByteUtils.truncate(20, contact.name)
        var nameField = CommandBuilder.buildStringPacket(nameTag, name)
        val phoneNumber = BodyByteUtils.truncate(22, contact.phoneNumber)
        var phoneField = CommandBuilder.buildStringPacket(phoneTag, phoneNumber)
        // Unlike setContact, the contact's own SOS flag is sent here as 1 or 0.
        var sosOpt = if (contact.isSettingSOS) 1 else 0
        var sosField = buildSosField(sosOpt, sosTag)
        contactContent.addAll(contactIdField)
        contactContent.addAll(nameField)
        contactContent.addAll(phoneField)
        if (contact.isSupportSOS) {
            contactContent.addAll(sosField)
        }
        var pktLen = 3 + contactContent.size
        contactContent.addFirst((pktLen shr 8).toByte())
        contactContent.addFirst((pktLen and 0xff).toByte())
        contactContent.addFirst(contactHeaderTag)

        val maxLen = 16
        var maxPktCount = contactContent.size / maxLen
        if (contactContent.size % maxLen != 0) maxPktCount++
        for (p in 1.. maxPktCount) {
            // Same chunking as setContact, but the frames carry command 0x06.
            val cmd = buildChunkPacket(true, p, maxPktCount, contactContent)
            ret.add(cmd)
        }
        //开始发送数据
        for (p in ret) {
            send(p, client, mac, responseCallback)
        }
    }

    /**
     * 设置SOS呼叫次数功能
     */
    override fun setSosCallTimes(
        sosTimes: Int,
        client: a_2,
        mac: String,
        responseCallback: ResponseCallback?
    ) {
        super.setSosCallTimes(sosTimes, client, mac, responseCallback)
        var cmd = ByteArray(20)
        cmd[0] = 0x72.toByte()
        cmd[1] = 0x05.toByte()
        // Sub-command 1 sets the count; byte 3 keeps only the low 8 bits of sosTimes.
        cmd[2] = 0x01.toByte()
        cmd[3] = sosTimes.toByte()
        send(cmd, client, mac, responseCallback)
    }

    /**
     * 查询SOS呼叫次数功能
     */
    override fun readSosCallTimes(
        client: a_2,
        mac: String,
        responseCallback: ResponseCallback?
    ) {
        super.readSosCallTimes(client, mac, responseCallback)
        var cmd = ByteArray(20)
        cmd[0] = 0x72.toByte()
        cmd[1] = 0x05.toByte()
        // Sub-command 2 asks for the current value; the reply is read by SosCallTimesTask.
        cmd[2] = 0x02.toByte()
        send(cmd, client, mac, responseCallback)
    }

    companion object {
        @JvmStatic
        fun buildSosField(sosOpt: Int?, sosTag: Byte): List<Byte> {
            // Three bytes: tag, length 1 and the option's low byte; a null sosOpt throws on the !!
            // check.
            val sosField = byteArrayOf(sosTag, 1.toByte(), (sosOpt!!.toShort().toInt() and 255).toByte())
            return sosField.asList()
        }

        @JvmStatic
        fun buildChunkPacket(
            isSos: Boolean, p: Int, mp: Int, contentList: AbstractList<Byte>
        ): ByteArray {
            // Frame: 0x72, command, chunk index p and total mp as low bytes, then up to 16 content
            // bytes starting at (p - 1) * 16. Example: p = 3 of a 33-byte record copies only index
            // 32 into byte 4, and bytes 5–19 stay zero.
            val cmd = ByteArray(20)
            cmd[0] = 0x72.toByte()
            cmd[1] = if (isSos) 0x06.toByte() else 0x01.toByte()
            var pL = (p.toShort().toInt() and 255).toByte()
            cmd[2] = pL
            var mpL = (mp.toShort().toInt() and 255).toByte()
            cmd[3] = mpL
            // bytes 4..19 carry up to 16 content bytes of chunk p
            for (i in 0..15) {
                val contentIdx = (p - 1) * 16 + i
                if (contentIdx >= contentList.size) {
                    break
                }
                val itemPL = contentList[contentIdx]
                cmd[4 + i] = itemPL
            }
            return cmd
        }
    }
}
