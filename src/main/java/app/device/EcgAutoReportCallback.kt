package app.device

import app.sms.TaggedValue
import io.reactivex.rxjava3.functions.Predicate

/** Keeps the link's audio-address events (type 10001: the watch's classic Bluetooth address). */
object EcgAutoReportCallback : Predicate<TaggedValue> {

    override fun test(event: TaggedValue): Boolean = event.type == 10001
}
