/*
 * Holds the small RxJava callbacks the watch adapter plugs into its streams: a connector-state
 * predicate, watch-face transfer notifiers, error consumers and the sport-data sync consumer.
 * Error consumers log through Timber under the FcSDK tag, and the transfer error handlers also
 * convert the throwable with adapter.toThdError and report it to the transfer listener.
 * SportDataConsumer rebuilds fields from raw sync packets with a small state machine, totals each
 * record, then maps device sport codes to listener types before one onSportData call.
 */
package app.sdk

import com.pritezo.melritec.sdk.connector.FcConnectorState
import com.transsion.wearablelinksdk.bean.THDError
import com.transsion.wearablelinksdk.bean.WatchSportBean
import com.transsion.wearablelinksdk.listener.OnSportDataListener
import com.transsion.wearablelinksdk.listener.OnWatchFaceTransListener
import io.reactivex.rxjava3.disposables.Disposable
import sync.model.SportRecord
import sync.model.SportSample
import sync.model.SyncRawData
import sync.parser.SyncDataParser
import util.timestamp.TimestampedLabel
import app.rx.ByteUtils
import watch.config.DeviceConfigParser
import java.util.GregorianCalendar
import timber.log.Timber

/**
 * 功能：判断连接器状态是否为已连接
 */
internal object ConnectedStateMapper : io.reactivex.rxjava3.functions.Function<FcConnectorState, Boolean> {
    /**
     * Only CONNECTED yields true; every other connector state yields false.
     */
    override fun apply(state: FcConnectorState): Boolean = state == FcConnectorState.CONNECTED
}

/**
 * 功能：表盘传输出错时记录日志并通知监听器
 */
internal class TransErrorHandler(
    private val listener: OnWatchFaceTransListener,
    private val adapter: FcWatchAdapter,
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * Logs first, then converts through adapter.toThdError and calls onTransError with an empty
     * string as the second argument.
     */
    override fun accept(e: Throwable) {
        val tree = Timber.Forest
        // Timber's tag is a one-shot tag for the next log call on this thread, so it must come
        // right before e().
        tree.tag("FcSDK")
        tree.e(e)
        val error: THDError = adapter.toThdError(e)
        listener.onTransError(error, "")
    }
}

/**
 * 功能：表盘传输出错时记录日志并通知监听器
 */
internal class TransFailureHandler(
    private val listener: OnWatchFaceTransListener,
    private val adapter: FcWatchAdapter,
) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * Behaves exactly like TransErrorHandler: log, convert through the adapter, then onTransError
     * with an empty string.
     */
    override fun accept(e: Throwable) {
        val tree = Timber.Forest
        tree.tag("FcSDK")
        tree.e(e)
        val error: THDError = adapter.toThdError(e)
        listener.onTransError(error, "")
    }
}

/**
 * 功能：订阅时通知表盘传输开始
 */
internal class TransStartNotifier(
    private val listener: OnWatchFaceTransListener,
) : io.reactivex.rxjava3.functions.Consumer<Disposable> {
    /**
     * Receives the subscription's Disposable but ignores it; it only signals that the transfer is
     * starting.
     */
    override fun accept(disposable: Disposable) {
        listener.onTransProgressStarting()
    }
}

/**
 * 功能：订阅时通知表盘传输开始
 */
internal class TransStartingNotifier(
    private val listener: OnWatchFaceTransListener,
) : io.reactivex.rxjava3.functions.Consumer<Disposable> {
    /**
     * Same behavior as TransStartNotifier.
     */
    override fun accept(disposable: Disposable) {
        listener.onTransProgressStarting()
    }
}

/**
 * 功能：对传入的流应用 [StreamItemMapper]
 */
internal object StreamComposer : io.reactivex.rxjava3.functions.Function<io.reactivex.rxjava3.core.Observable<Any>, Any> {
    /**
     * Works on the whole Observable rather than on items: it hands StreamItemMapper to the
     * stream's f and returns that result as Any.
     */
    override fun apply(stream: io.reactivex.rxjava3.core.Observable<Any>): Any = stream.f(StreamItemMapper)
}

/**
 * 功能：记录错误日志
 */
internal object ErrorLogConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * Only logs under the FcSDK tag; nothing is rethrown and no listener is told.
     */
    override fun accept(e: Throwable) {
        val tree = Timber.Forest
        tree.tag("FcSDK")
        tree.e(e)
    }
}

/**
 * 功能：记录错误日志
 */
internal object ErrorTraceConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    /**
     * This consumer and every following one through ErrorPrintConsumer do the same as
     * ErrorLogConsumer.
     */
    override fun accept(e: Throwable) {
        val tree = Timber.Forest
        tree.tag("FcSDK")
        tree.e(e)
    }
}

/**
 * 功能：记录错误日志
 */
internal object FailureLogConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val tree = Timber.Forest
        tree.tag("FcSDK")
        tree.e(e)
    }
}

/**
 * 功能：记录错误日志
 */
internal object FailureTraceConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val tree = Timber.Forest
        tree.tag("FcSDK")
        tree.e(e)
    }
}

/**
 * 功能：记录错误日志
 */
internal object ThrowableLogConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val tree = Timber.Forest
        tree.tag("FcSDK")
        tree.e(e)
    }
}

/**
 * 功能：记录错误日志
 */
internal object ThrowableTraceConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val tree = Timber.Forest
        tree.tag("FcSDK")
        tree.e(e)
    }
}

/**
 * 功能：记录错误日志
 */
internal object ErrorReportConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val tree = Timber.Forest
        tree.tag("FcSDK")
        tree.e(e)
    }
}

/**
 * 功能：记录错误日志
 */
internal object FailureReportConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val tree = Timber.Forest
        tree.tag("FcSDK")
        tree.e(e)
    }
}

/**
 * 功能：记录错误日志
 */
internal object ThrowableReportConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val tree = Timber.Forest
        tree.tag("FcSDK")
        tree.e(e)
    }
}

/**
 * 功能：记录错误日志
 */
internal object ErrorPrintConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(e: Throwable) {
        val tree = Timber.Forest
        tree.tag("FcSDK")
        tree.e(e)
    }
}

/**
 * 功能：解析同步的运动数据并转换为 [WatchSportBean] 回调给监听器
 */
internal class SportDataConsumer(
    private val listener: OnSportDataListener,
    private val adapter: FcWatchAdapter,
) : io.reactivex.rxjava3.functions.Consumer<SyncRawData> {

    /**
     * Works in two passes: a byte-level state machine rebuilds SportRecord objects from the
     * packets, then each record's device type code is mapped to a listener sport type and turned
     * into a WatchSportBean.
     */
    override fun accept(result: SyncRawData) {
        val beans = ArrayList<WatchSportBean>()
        val type = result.type
        // Any result type other than 16 throws IllegalArgumentException before parsing starts.
        require(type == 16)
        val packets = result.packets
        // No packets means null records, which ends in no listener call.
        val records: ArrayList<SportRecord>? = if (packets.size == 0) {
            null
        } else {
            val deviceInfo = result.deviceInfo
            // Feature flags choose the layout: 9 adds a trailing sample byte to each item, 24 adds
            // a length-prefixed label after the header, 530 adds a length-prefixed value list.
            val hasSampleValue = deviceInfo.hasFeature(9)
            val hasLabel = deviceInfo.hasFeature(24)
            val hasValueList = deviceInfo.hasFeature(530)
            val parsed = ArrayList<SportRecord>(5)
            // Items are 12 bytes, or 13 with feature 9, whose sample is read from buffer[12].
            val itemLength = if (hasSampleValue) 13 else 12
            // A field length is at most 255 because it comes from one unsigned byte, so 256 bytes
            // hold any field.
            val buffer = ByteArray(256)
            var samples = ArrayList<SportSample>()
            var header: SyncDataParser.Header? = null
            var label: TimestampedLabel? = null
            // 解析状态：0 头部，1 标签长度，2 标签，3 列表长度，4 列表，5 运动条目
            var step = 0
            // expected is the current field's length and filled how many of its bytes are
            // buffered; a field is handled only when they match, so fields may span packet
            // boundaries.
            var expected = 8
            var filled = 0
            var sportType = 0
            var distance = 0
            var calories = 0
            var steps = 0
            var duration = 0
            for (packet in packets) {
                if (packet != null && packet.size != 0) {
                    for (index in 0 until packet.size) {
                        if (filled >= buffer.size) break
                        buffer[filled] = packet[index]
                        filled++
                        if (filled == expected) {
                            // Each completed field is dispatched on step, and each branch sets the
                            // next step and expected length.
                            if (step == 0) {
                                // The 8-byte header supplies the item count and base time; a zero
                                // count only logs and leaves step at 0, so the next 8 bytes are
                                // read as another header.
                                header = SyncDataParser.parseHeader(buffer, type)
                                if (header.count != 0) {
                                    // After a header the order is label (feature 24), then value
                                    // list (feature 530), then items; absent parts are skipped.
                                    if (!hasLabel) {
                                        if (hasValueList) {
                                            expected = 1
                                            step = 3
                                        } else {
                                            expected = itemLength
                                            step = 5
                                        }
                                    } else {
                                        step = 1
                                        expected = 1
                                    }
                                } else {
                                    val tree = Timber.Forest
                                    tree.tag("Fc#SyncDataParser")
                                    tree.i("Data invalid(empty):type=%d", type)
                                }
                            } else if (step != 1) {
                                if (step == 2) {
                                    // Labels shorter than 6 bytes are dropped; otherwise a
                                    // date-time is decoded from byte 0 onward and bytes 4 and 5
                                    // are converted with ByteUtils.bytesToHex.
                                    label = if (expected < 6) {
                                        null
                                    } else {
                                        val time = DeviceConfigParser.decodeDateTime(buffer, 0, GregorianCalendar())
                                        val text = ByteUtils.bytesToHex(byteArrayOf(buffer[4], buffer[5]))
                                        TimestampedLabel(time, text)
                                    }
                                    if (hasValueList) {
                                        expected = 1
                                        step = 3
                                    } else {
                                        expected = itemLength
                                        step = 5
                                    }
                                } else if (step == 3) {
                                    // The list length is one unsigned byte; zero skips straight to
                                    // the items.
                                    expected = buffer[0].toInt() and 0xff
                                    step = 4
                                    if (expected == 0) {
                                        expected = itemLength
                                        step = 5
                                    }
                                } else if (step == 4) {
                                    val values = IntArray(expected)
                                    for (i in 0 until expected) {
                                        values[i] = buffer[i].toInt() and 0xff
                                    }
                                    expected = itemLength
                                    step = 5
                                } else {
                                    // Item layout: 2-byte fields at offsets 0 type, 2 duration, 4
                                    // steps, 6 calories, 8 distance, all read with
                                    // ByteUtils.readInt; bytes 10 and 11 are not read.
                                    val itemType = ByteUtils.readInt(buffer, 0, 2, true)
                                    // Once a nonzero item type sets the record's sport type, items
                                    // of any other type still count toward header.count but add no
                                    // totals or samples.
                                    if (sportType == 0) {
                                        sportType = itemType
                                    }
                                    if (sportType == itemType) {
                                        duration = ByteUtils.readInt(buffer, 2, 2, true)
                                        val stepValue = ByteUtils.readInt(buffer, 4, 2, true)
                                        val calorieValue = ByteUtils.readInt(buffer, 6, 2, true)
                                        val distanceValue = ByteUtils.readInt(buffer, 8, 2, true)
                                        // Steps, calories and distance are summed, e.g. items with
                                        // 120 and 80 steps give 200, while duration is
                                        // overwritten, so the last matching item's value is kept.
                                        steps += stepValue
                                        calories += calorieValue
                                        distance += distanceValue
                                        val sampleValue = if (hasSampleValue) buffer[12].toInt() and 0xff else 0
                                        samples.add(SportSample(sampleValue))
                                    }
                                    // header is non-null here because step only leaves 0 after a
                                    // header has been parsed.
                                    val current = header!!
                                    current.index++
                                    if (current.index == current.count) {
                                        if (sportType != 0) {
                                            val time: Long
                                            val currentLabel = label
                                            if (currentLabel == null) {
                                                // A label's timestamp overrides the header time when
                                                // present.
                                                time = current.time
                                            } else {
                                                currentLabel.toString()
                                                time = currentLabel.timestamp
                                            }
                                            // Distance is divided by 1000.0f, e.g. 2500 becomes
                                            // 2.5f.
                                            parsed.add(
                                                SportRecord(time, sportType, duration, calories, distance / 1000.0f, steps, samples)
                                            )
                                        }
                                        samples = ArrayList()
                                        label = null
                                        step = 0
                                        expected = 8
                                        sportType = 0
                                        distance = 0
                                        calories = 0
                                        steps = 0
                                        duration = 0
                                    }
                                }
                            } else {
                                // Label length is one unsigned byte; zero skips the label and goes
                                // on exactly as a finished label would.
                                expected = buffer[0].toInt() and 0xff
                                step = 2
                                if (expected == 0) {
                                    if (hasValueList) {
                                        expected = 1
                                        step = 3
                                    } else {
                                        expected = itemLength
                                        step = 5
                                    }
                                }
                            }
                            // Reset after every completed field so the next field fills from
                            // buffer[0].
                            filled = 0
                        }
                    }
                }
            }
            parsed
        }
        if (records != null) {
            for (record in records) {
                // Several device codes share a target, e.g. 5, 153 and 409 all map to 1; unlisted
                // codes give null and the record is dropped.
                val sportType: Int? = when (record.type) {
                    1 -> 2
                    5, 153, 409 -> 1
                    9 -> 16
                    13, 93, 133 -> 0
                    17 -> 8
                    21 -> 5
                    25 -> 7
                    29 -> 4
                    33, 209 -> 6
                    37 -> 11
                    41 -> 12
                    49 -> 3
                    81 -> 13
                    89 -> 15
                    97 -> 10
                    105, 193, 197, 205, 449 -> 14
                    else -> null
                }
                val bean: WatchSportBean?
                if (sportType != null) {
                    val tree = Timber.Forest
                    tree.tag("FcSDK")
                    tree.d("type=" + record.type + "  sportType=" + sportType)
                    val sampleList = record.samples
                    val values = sampleList?.map { it.value }
                    var interval: Int
                    if (values == null || values.isEmpty()) {
                        interval = 0
                    } else {
                        // Integer division, then capped at 1: duration 600 with 5 samples gives 10
                        // / 5 = 2, capped to 1, while 20 samples gives 0.
                        interval = record.duration / 60 / values.size
                        if (interval > 1) {
                            interval = 1
                        }
                    }
                    val time = record.time
                    val duration = record.duration
                    // End is time + duration * 1000, e.g. time 1000 and duration 60 give 61000;
                    // distance is truncated by toInt, so 2.5f becomes 2.
                    bean = WatchSportBean(
                        time, time + duration * 1000, duration, sportType, record.steps, record.calories,
                        record.distance.toInt(), values, interval
                    )
                } else {
                    bean = null
                }
                // Logged for every record, so dropped ones appear as null.
                val tree = Timber.Forest
                tree.tag("FcSDK")
                tree.d("sync sport:$bean")
                if (bean != null) {
                    beans.add(bean)
                }
            }
        }
        // The listener is called once with every bean, and not at all when none survive.
        if (beans.isNotEmpty()) {
            listener.onSportData(beans)
        }
    }
}
