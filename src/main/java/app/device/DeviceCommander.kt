/*
 * Builds binary command payloads for a connected device, sends them over the BLE connector and
 * returns RxJava Completable, Single or Observable results. Many setters first check a feature
 * number on session.deviceInfo and, if it is unsupported, return either an empty completion or an
 * FcUnSupportFeatureException error. Queries send a pair of CommandRequests through
 * sendAndReceiveObservable and turn the reply into a result with a mapper object. Setters pack
 * fields into byte arrays with explicit length bytes and truncation limits. Three pieces of state
 * link calls: readDeviceLimits sets maxContentLength, which setCustomCards uses; lastSyncTime can
 * delay contact writes; and lastPayload lets setWeatherData skip a resend.
 */
package app.device

import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.text.TextUtils
import connector.BleConnector
import connector.ConnectorImpl
import connector.sendAndReceiveObservable
import connector.sendAsObservable
import app.bluetooth2.PreferencesProvider
import app.bluetooth.device.EcgTimeUtil
import app.device.settings.FcCustomCardsLimit
import app.device.settings.ForecastItem
import app.device.settings.TextPair
import app.device.settings.WeatherParams
import fc.dial.push.FcDialPushInfo
import app.melritec.model.ExerciseGoal
import melritec.protocol.command.CustomCardListTask
import fc.protocol.operation.FcProtocolTwoWayOperation
import melritec.protocol.command.PacketSequenceTask
import packet.CommandRequest
import app.priority.Priority2
import app.reactive.CompletableEmpty
import app.rx.ByteUtils
import fc.protocol.operation.FcProtocolBatchOperation
import watch.config.DeviceConfigParser
import app.transfer.TransferChunk
import com.pritezo.melritec.sdk.exception.FcUnSupportFeatureException
import com.pritezo.melritec.sdk.v2.model.config.isFeatureUnsupported
import com.pritezo.melritec.sdk.v2.model.settings.FcAlarm
import com.pritezo.melritec.sdk.v2.model.settings.FcCustomCard
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.nio.charset.Charset
import java.util.Arrays
import java.util.concurrent.TimeUnit
import kotlin.math.min
import timber.log.Timber

/**
 * Sends query and settings commands to the connected device.
 */
class DeviceCommander(
    connection: ConnectorImpl,
    val session: DeviceInfoProvider,
    context: Application,
    bluetoothAdapter: BluetoothAdapter?,
    internalStorage: PreferencesProvider
) : CommandSender, SettingsSender {

    /**
     * The constructor's ConnectorImpl, exposed as a BleConnector. Every send and query in this
     * class goes through it.
     */
    val connection: BleConnector = connection

    /**
     * Built on the same connection and session. In this class only observeStatus uses it.
     */
    val bleManager: BluetoothDeviceManager =
        BluetoothDeviceManager(connection, session, context, bluetoothAdapter, internalStorage.preferences)

    /** Payload of the last weather command that was sent. */
    @Volatile
    var lastPayload: ByteArray? = null
    /**
     * Read by clearContacts and setContacts as a millisecond deadline. The delay before a contact
     * write is this value minus the current time, capped at 2000 ms; no delay is applied once the
     * value is in the past.
     */
    var lastSyncTime: Long = 0

    init {
        // Subscribed once, at construction, so connection state changes reach this instance for as
        // long as the source keeps emitting.
        connection.stateSource.subscribe(ConnectionStateConsumer(this))
    }

    /**
     * Upper bound in bytes for a custom card's content. It starts at 241 and is replaced by the
     * device's contentLimit when readDeviceLimits succeeds, so call that first to use the device's
     * own limit.
     */
    var maxContentLength = 241

    /**
     * The payload is always four bytes: the type byte followed by three zero bytes.
     */
    override fun sendCommand(type: Byte): Completable {
        val b = CommandRequest(2, 58, byteArrayOf(type, 0, 0, 0))
        return connection.sendAsObservable(b)
    }

    /**
     * Payload is [0x02, count, flag...], with each Int cut to its low byte; flags 5 and 9 give [2,
     * 2, 5, 9]. setCardOrder uses the same request key with a leading 0x01.
     */
    fun setFunctionFlags(vararg flags: Int): Completable {
        if (session.deviceInfo.isFeatureUnsupported(528)) {
            return CompletableEmpty()
        }
        val data = ByteArray(2 + flags.size)
        data[0] = 0x02
        data[1] = flags.size.toByte()
        var i = 0
        for (item in flags) {
            data[i + 2] = item.toByte()
            i++
        }
        return EcgTimeUtil.request(-57, data, connection)
    }

    /**
     * Each read of this property builds a new, cold Single. Nothing is sent until it is
     * subscribed.
     */
    val readInfoPair: Single<*>
        get() {
            val command0 = CommandRequest(2, 3, null)
            val command1 = CommandRequest(2, 4, null)
            return connection.sendAndReceiveObservable(command0, command1).map(AlarmListMapper)
        }
    val readHealthPair: Single<*>
        get() {
            val command0 = CommandRequest(2, 27, null)
            val command1 = CommandRequest(2, 28, null)
            return connection.sendAndReceiveObservable(command0, command1).map(TimeInfoMapper)
        }

    /**
     * Fails at once with FcUnSupportFeatureException when feature 528 is unsupported. Otherwise it
     * takes the first emission of CustomCardListTask and stores its contentLimit as a side effect.
     */
    fun readDeviceLimits(): Single<FcCustomCardsLimit> {
        if (session.deviceInfo.isFeatureUnsupported(528)) {
            return Single.error(FcUnSupportFeatureException())
        }
        return connection.send(CustomCardListTask()).firstOrError()
            .doOnSuccess { limit ->
                maxContentLength = limit.contentLimit
            }
    }

    /**
     * Only the first exchange can fail the result. A failure in step two, including the
     * unsupported case for feature 290, is replaced through onErrorReturn with SingleBody built
     * from the step-one packet. The info captured here is passed to both result builders.
     */
    internal fun readBasicInfo(): Single<FcDialPushInfo> {
        val info = session.deviceInfo
        if (info.isFeatureUnsupported(263)) {
            return Single.error(FcUnSupportFeatureException())
        }
        // 第一步   Step one
        val command0 = CommandRequest(2, 82, null)
        // The feature 290 check inside flatMap reads session.deviceInfo again at the time step one
        // completes, not the value captured above.
        val command1 = CommandRequest(2, 83, null)
        return connection.sendAndReceiveObservable(command0, command1)
            .flatMap { packet ->
                // 第二步   Step two
                val secondRead: Single<*> = if (session.deviceInfo.isFeatureUnsupported(290)) {
                    Single.error<Any>(FcUnSupportFeatureException())
                } else {
                    val command2 = CommandRequest(2, 125, null)
                    val command3 = CommandRequest(2, 126, null)
                    connection.sendAndReceiveObservable(command2, command3).map(DialShapeParser)
                }
                secondRead.map(SingleWithInfo(packet, info)).onErrorReturn(SingleBody(packet, info))
            }
    }

    fun readVersionPair(): Single<*> {
        val command0 = CommandRequest(1, 1, null)
        val command1 = CommandRequest(1, 2, null)
        return connection.sendAndReceiveObservable(command0, command1).map(TripleShortParser)
    }

    fun readSettingsPair(): Single<*> {
        val command0 =
            CommandRequest(2, -103, null)
        val command1 =
            CommandRequest(2, -102, null)
        return connection.sendAndReceiveObservable(command0, command1).map(StatusMapper)
    }

    val readMenuPair: Single<*>
        get() {
            val command0 = CommandRequest(2, 67, null)
            val command1 = CommandRequest(2, 68, null)
            return connection.sendAndReceiveObservable(command0, command1).map(OnMenu)
        }

    /**
     * An empty list sends command 2/2 with a null payload. Each alarm entry is [length-1, five
     * packed bytes, title up to 32 bytes], and the entries are joined in list order.
     */
    fun setAlarms(arr: ArrayList<FcAlarm>): Completable {
        var payload: ByteArray? = null
        if (!arr.isEmpty()) {
            val contentList = ArrayList<ByteArray>(arr.size)
            var totalLength = 0
            for (alarm in arr) {
                // adjust() is called before any field is read, so the values packed below are
                // those seen after the call.
                alarm.adjust()
                var year = alarm.year
                var month = alarm.month
                // Years above 2000 are stored as an offset of 2000, and only in that case is the
                // month incremented. For example, year 2024 with month 2 becomes year 24 and month
                // 3.
                if (year > 2000) {
                    year -= 2000
                    month++
                }
                val title = alarm.label
                var bytes: ByteArray? = null
                var titleLength = 0
                if (title != null && title.isNotEmpty()) {
                    bytes = title.toByteArray(Charset.defaultCharset())
                    titleLength = min(bytes.size, 32)
                }
                val contentLength = 6 + titleLength
                val content = ByteArray(contentLength)
                content[0] = (contentLength - 1).toByte()
                // Bit layout across bytes 1–4: year (6 bits), month (4), day (5), hour (5), minute
                // (6), id (3). Each field spills into the next byte through the shifts, and toByte
                // keeps only the low 8 bits. With year 24 and month 3, byte 1 = 24 shl 2 or (3 shr
                // 2) = 96.
                content[1] = (year shl 2 or (month shr 2)).toByte()
                content[2] = (month shl 6 or (alarm.day shl 1) or (alarm.hour shr 4)).toByte()
                content[3] = (alarm.hour shl 4 or (alarm.minute shr 2)).toByte()
                content[4] = (alarm.minute shl 6 or (alarm.id shl 3)).toByte()
                val enabled = if (alarm.isEnabled) 128 else 0
                // Bit 7 carries the enabled flag; the repeat bits are OR-ed into the same byte.
                content[5] = (alarm.repeat or enabled).toByte()
                if (bytes != null && titleLength > 0) {
                    System.arraycopy(bytes, 0, content, 6, titleLength)
                }
                totalLength += contentLength
                contentList.add(content)
            }
            payload = ByteArray(totalLength)
            var destPos = 0
            for (item in contentList) {
                System.arraycopy(item, 0, payload, destPos, item.size)
                destPos += item.size
            }
        }
        val command = CommandRequest(2, 2, payload)
        return connection.sendAsObservable(command)
    }

    /**
     * Feature 271 unsupported gives an empty completion. Since contentList is created empty, the
     * request list always holds one command 2/84 with a single zero byte.
     */
    fun clearContacts(): Completable {
        if (session.deviceInfo.isFeatureUnsupported(271)) {
            return CompletableEmpty()
        }
        val contentLength: Int = 1
        val contentList = ArrayList<ByteArray>(2)
        val bytes = ArrayList<CommandRequest>(2)
        if (contentList.size <= 0) {
            val content = ByteArray(contentLength)
            bytes.add(CommandRequest(2, 84, content))
        } else {
            for (item in contentList) {
                item[0] = 0
                bytes.add(CommandRequest(2, 84, item))
            }
        }
        // The batch operation is cold. The optional timer below is chained in front of it, so the
        // device is only written after the delay.
        var op: Completable = connection.send(FcProtocolBatchOperation(bytes)).ignoreElements()
        var delay = lastSyncTime - System.currentTimeMillis()
        if (delay > 2000) {
            delay = 2000
        }
        Timber.tag("Fc#Settings")
        Timber.d("setContacts delay:$delay")
        if (delay > 0) {
            op = Completable.timer(delay, TimeUnit.MILLISECONDS)
                .andThen(op)
        }
        // UpdateDefaultDeadlineAction runs only if the write completes without error.
        return op.doOnComplete(UpdateDefaultDeadlineAction(this))
    }

    /**
     * 设置联系人
     * Set Contacts
     */
    fun setContacts(arr: ArrayList<TextPair>): Observable<*> {
        val info = session.deviceInfo
        if (info.isFeatureUnsupported(271)) {
            return Observable.error<Any>(FcUnSupportFeatureException())
        }
        // Caps how many contacts are sent; any contacts beyond 100 (or 10) are dropped.
        val maxContactsCount = if (info.hasFeature(525)) 100 else 10
        val contentLength = 1
        val contentList = ArrayList<ByteArray>()
        // number of contacts in each chunk
        val details = ArrayList<Int>()
        // Chunk buffer. Byte 0 holds the total contact count and is never overwritten, so every
        // chunk sent starts with that total, not with its own count.
        val buffer = ByteArray(277)
        var index = 1
        var count = 0
        val size = min(maxContactsCount, arr.size)
        buffer[0] = size.toByte()
        for (i in 0 until size) {
            val tmp = arr[i]
            // Each entry is [index, nameLength, name up to 20 bytes from secondary, numberLength,
            // number up to 32 bytes from primary], so one entry takes at most 55 bytes.
            val bytes0 = tmp.secondary.toByteArray(Charset.defaultCharset())
            val nameLength = min(bytes0.size, 20)
            val bytes1 = tmp.primary.toByteArray(Charset.defaultCharset())
            val numberLength = min(bytes1.size, 32)
            val contentLength = 3 + nameLength + numberLength
            val content = ByteArray(contentLength)
            content[0] = i.toByte()
            content[1] = nameLength.toByte()
            System.arraycopy(bytes0, 0, content, 2, nameLength)
            content[2 + nameLength] = numberLength.toByte()
            System.arraycopy(bytes1, 0, content, 2 + nameLength + 1, numberLength)
            // The buffer is flushed before an entry that would reach its end. With 55-byte
            // entries, five fit (index 1 → 276), and the sixth gives 276 + 55 ≥ 277, which flushes
            // a 276-byte chunk holding five contacts.
            if (index + contentLength >= buffer.size) {
                val payload = ByteArray(index)
                System.arraycopy(buffer, 0, payload, 0, index)
                contentList.add(payload)
                details.add(count)
                count = 0
                index = 1
            }
            System.arraycopy(content, 0, buffer, index, contentLength)
            index += contentLength
            count++
            // flush the last chunk
            if (i == size - 1) {
                val payload = ByteArray(index)
                System.arraycopy(buffer, 0, payload, 0, index)
                contentList.add(payload)
                details.add(count)
            }
        }
        val cmdList = ArrayList<TransferChunk>()
        // No contacts at all still sends one command 2/84 whose payload is a single zero byte,
        // with chunk count 0 and total 0.
        if (contentList.size == 0) {
            val content = ByteArray(contentLength)
            val o = CommandRequest(2, 84, content)
            cmdList.add(TransferChunk(o, 0, 0))
        } else {
            var i = 0
            while (i < contentList.size) {
                val content = contentList[i]
                val src = CommandRequest(2, 84, content)
                // Each chunk carries its own contact count from details and the overall count, so
                // its index lines up with contentList.
                cmdList.add(TransferChunk(src, details[i], size))
                i++
            }
        }
        val task = PacketSequenceTask(cmdList)
        var op = connection.send(task)

        // Uses the same capped delay as clearContacts, computed when this method is called, not
        // when the result is subscribed.
        var delay = lastSyncTime - System.currentTimeMillis()
        if (delay > 2000) {
            delay = 2000
        }
        Timber.tag("Fc#Settings")
        Timber.d("setContacts delay:$delay")
        if (delay > 0) {
            op = Completable.timer(delay, TimeUnit.MILLISECONDS).andThen(op)
        }
        val arg = UpdateDeadlineAction(this, arr)
        // UpdateDeadlineAction receives the full input list, not just the contacts that were sent,
        // and runs only on successful completion.
        return op.doOnComplete(arg)
    }

    fun setCustomCards(vararg cards: FcCustomCard): Completable {
        if (session.deviceInfo.isFeatureUnsupported(528)) {
            return CompletableEmpty()
        }
        // Every card becomes its own request. The returned Completable completes once all of them
        // have completed and fails with the first error.
        return Observable.fromIterable(cards.asIterable()).flatMapCompletable { card ->
            val titleBytes = card.title.toByteArray()
            val titleLength = min(titleBytes.size, 32)
            val contentBytes = card.content.toByteArray()
            val contentLength = min(contentBytes.size, maxContentLength)
            val data = ByteArray(2 + titleLength + 2 + contentLength)
            var index = 0
            data[index++] = card.id.toByte()
            data[index++] = titleLength.toByte()
            System.arraycopy(titleBytes, 0, data, index, titleLength)
            index += titleLength
            // The content length is written big-endian in two bytes. For example, 300 bytes of
            // content with a limit of 241 is cut to 241 = 0x00F1, written as 0x00, 0xF1.
            data[index++] = (contentLength shr 8 and 0xff).toByte()
            data[index++] = (contentLength and 0xff).toByte()
            System.arraycopy(contentBytes, 0, data, index, contentLength)
            EcgTimeUtil.request(-58, data, connection)
        }
    }

    fun sendRawCommand(key: Int, data: ByteArray?): Completable {
        if (session.deviceInfo.isFeatureUnsupported(285)) {
            return CompletableEmpty()
        }
        // Non-empty data gives [key, size, data...], where the size keeps only its low byte. Null
        // or empty data sends the key byte alone.
        val payload: ByteArray = if (data != null && data.isNotEmpty()) {
            val payload = ByteArray(2 + data.size)
            payload[0] = key.toByte()
            payload[1] = data.size.toByte()
            System.arraycopy(data, 0, payload, 2, data.size)
            payload
        } else {
            byteArrayOf(key.toByte())
        }
        return EcgTimeUtil.request(112, payload, connection)
    }

    fun setDailyTarget(step: Int): Completable {
        // The buffer is 12 bytes: the first four bytes of each intToBytes result, in order, being
        // step, then 0, then 0.
        val content0: ByteArray = ByteUtils.intToBytes(step)
        val content1: ByteArray = ByteUtils.intToBytes(0)
        val content2: ByteArray = ByteUtils.intToBytes(0)
        val buffer = ByteArray(12)
        System.arraycopy(content0, 0, buffer, 0, 4)
        System.arraycopy(content1, 0, buffer, 4, 4)
        System.arraycopy(content2, 0, buffer, 8, 4)
        return EcgTimeUtil.request(6, buffer, connection)
    }

    fun setUserProfile(arr: ExerciseGoal): Completable {
        val content0: ByteArray = ByteUtils.intToBytes(arr.step)
        val content1: ByteArray = ByteUtils.intToBytes(arr.distance)
        val content2: ByteArray = ByteUtils.intToBytes(arr.calorie)
        val content3: ByteArray = DeviceConfigParser.encodeTimestamp(arr.timestamp)
        // Layout: step, distance, calorie and the encoded timestamp, four bytes each at offsets 0,
        // 4, 8 and 12, followed by sportDuration as a big-endian 16-bit value at 16–17.
        val payload = ByteArray(18)
        System.arraycopy(content0, 0, payload, 0, 4)
        System.arraycopy(content1, 0, payload, 4, 4)
        System.arraycopy(content2, 0, payload, 8, 4)
        System.arraycopy(content3, 0, payload, 12, 4)
        val duration = arr.sportDuration
        payload[16] = (duration shr 8 and 0xff).toByte()
        payload[17] = (duration and 0xff).toByte()
        val command = CommandRequest(2, 6, payload)
        return connection.sendAsObservable(command)
    }

    /**
     * Runs the same task as readDeviceLimits but discards the emissions, does not update
     * maxContentLength and does not check feature 528.
     */
    fun fetchDeviceCapabilities(): Completable {
        val op = CustomCardListTask()
        return connection.send(op).ignoreElements()
    }

    fun setWeatherData(cityName: String, time: Long, weather: WeatherParams, list: List<ForecastItem>?): Completable {
        val info = session.deviceInfo
        if (info.isFeatureUnsupported(4)) {
            return CompletableEmpty()
        }

        val b: CommandRequest

        // Feature 276 selects between two layouts. Only the forecast layout carries the time value
        // and the forecast list; the other ignores both.
        val supportForecast = info.hasFeature(276)
        if (!supportForecast) {
            val city = cityName
            var cityLength = 0
            var cityBytes: ByteArray? = null
            if (!TextUtils.isEmpty(city)) {
                cityBytes = city.toByteArray(Charset.defaultCharset())
                cityLength = if (cityBytes.size > 64) 64 else cityBytes.size
            }
            // Legacy layout: code, low, high, current, city length, city (up to 64 bytes), 4
            // pressure bytes, wind, visibility. That is 11 bytes plus the city.
            val contentLength = 1 + 1 + 1 + 1 + 1 + cityLength + 4 + 2
            val content = ByteArray(contentLength)
            var index = 0
            content[index++] = weather.code.toByte()
            content[index++] = weather.low.toByte()
            content[index++] = weather.high.toByte()
            content[index++] = weather.current.toByte()
            content[index++] = cityLength.toByte()
            if (cityLength > 0) {
                System.arraycopy(cityBytes, 0, content, index, cityLength)
            }
            index += cityLength
            val pressureBytes = ByteUtils.intToBytes(weather.pressure)
            content[index++] = pressureBytes[0]
            content[index++] = pressureBytes[1]
            content[index++] = pressureBytes[2]
            content[index++] = pressureBytes[3]
            content[index++] = weather.wind.toByte()
            content[index++] = weather.visibility.toByte()
            b = CommandRequest(2, 54, content)
        } else {
            val city = cityName
            var cityLength = 0
            var cityBytes: ByteArray? = null
            if (!TextUtils.isEmpty(city)) {
                cityBytes = city.toByteArray(Charset.defaultCharset())
                cityLength = if (cityBytes.size > 64) 64 else cityBytes.size
            }
            var futureCount = 0
            if (list != null) {
                futureCount = list.size
            }
            // One count byte plus three bytes (code, low, high) for each forecast day. Five city
            // bytes and three days give 5 + 5 + 4 + 10 + 4 + 2 = 30 bytes.
            val forecastLength = 1 + futureCount * 3
            val contentLength = 1 + 1 + 1 + 1 + 1 + cityLength + 4 + forecastLength + 4 + 2
            val content = ByteArray(contentLength)
            var index = 0
            content[index++] = weather.code.toByte()
            content[index++] = weather.low.toByte()
            content[index++] = weather.high.toByte()
            content[index++] = weather.current.toByte()
            content[index++] = cityLength.toByte()
            if (cityLength > 0) {
                System.arraycopy(cityBytes, 0, content, index, cityLength)
            }
            index += cityLength
            val timeBytes = DeviceConfigParser.encodeTimestamp(time)
            System.arraycopy(timeBytes, 0, content, index, 4)
            index += 4
            // The count keeps only its low byte, while the loop below writes every entry in the
            // list.
            content[index++] = futureCount.toByte()
            if (futureCount > 0) {
                if (list != null) {
                    for (tmp in list) {
                        content[index++] = tmp.code.toByte()
                        content[index++] = tmp.low.toByte()
                        content[index++] = tmp.high.toByte()
                    }
                }
            }
            val pressureBytes = ByteUtils.intToBytes(weather.pressure)
            content[index++] = pressureBytes[0]
            content[index++] = pressureBytes[1]
            content[index++] = pressureBytes[2]
            content[index++] = pressureBytes[3]
            content[index++] = weather.wind.toByte()
            content[index++] = weather.visibility.toByte()
            b = CommandRequest(2, 54, content)
        }
        // Skipped when the payload matches weatherLast byte for byte. Since the payload is never
        // null, a null lastPayload always sends.
        return if (Arrays.equals(b.payload, lastPayload)) {
            // weather data unchanged
            Completable.complete()
        } else {
            // StorePacketAction is attached with doOnComplete, so it runs only after this
            // command's send succeeds; a failed send does not trigger it.
            val op = connection.sendAsObservable(b)
            op.doOnComplete(StorePacketAction(this, b))
        }
    }

    /**
     * Payload is [0x01, count, id...], with each id cut to its low byte. ids 3, 1 give [1, 2, 3,
     * 1].
     */
    fun setCardOrder(vararg ids: Int): Completable {
        if (session.deviceInfo.isFeatureUnsupported(528)) {
            return CompletableEmpty()
        }
        val data = ByteArray(2 + ids.size)
        var index = 0
        data[index++] = 0x01
        data[index++] = ids.size.toByte()
        for (id in ids) {
            data[index++] = id.toByte()
        }
        return EcgTimeUtil.request(-57, data, connection)
    }

    fun observeStatus(): Single<*> {
        // Creates the Single directly with the internal SingleCreate operator, which is equivalent
        // to Single.create. StatusSource is run for each subscriber.
        return io.reactivex.rxjava3.internal.operators.single.SingleCreate(StatusSource(bleManager))
    }

    fun observeConnectionState(): Single<*> {
        val command0 = CommandRequest(3, 21, null)
        val command1 = CommandRequest(3, 22, null)
        // The pair is sent at Priority2.HIGH. singleOrError fails if the operation emits nothing
        // or more than one item, and the single reply is turned into a result by
        // BooleanResultMapper.
        val op = FcProtocolTwoWayOperation(command0, command1, Priority2.HIGH)
        return connection.send(op).singleOrError().map(BooleanResultMapper)
    }
}
