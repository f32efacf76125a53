/*
 * A single class fills three callback roles, each casting source to a different type: a function
 * for accept, the watch adapter for subscribe, and a GeneratedCameraXLibrary.v0_2 for onMessage.
 * Only the role that matches source's real type works, and the others fail on their cast.
 */
package app.sdk

import function.throwing.ThrowingConsumer
import io.flutter.plugin.common.BasicMessageChannel
import io.flutter.plugins.camerax.GeneratedCameraXLibrary
import rxcore.RequestCallback
import rxcore.ResultCallback

class DialInfoBridge(@JvmField val source: Any) : RequestCallback,
    ThrowingConsumer<Any>,
    BasicMessageChannel.MessageHandler<Any> {
    override fun accept(obj: Any?) {
        (this.source as (Any?) -> Unit)(obj)
    }

    override fun subscribe(response: ResultCallback) {
        val manager = this.source as FcWatchAdapter
        response.onSuccess(manager.querySelectedDialInfo())
    }

    override fun onMessage(obj: Any?, reply: BasicMessageChannel.Reply<Any>) {
        val api = this.source as GeneratedCameraXLibrary.v0_2
        var arrayList: ArrayList<Any> = ArrayList()
        // The first list element is passed on as a Long, or as null when it is null, and a thrown
        // error replaces the reply list.
        val number = (obj as ArrayList<*>).get(0) as Number?
        try {
            arrayList.add(0, api.d(number?.toLong()))
        } catch (throwable: Throwable) {
            arrayList = GeneratedCameraXLibrary.a(throwable)
        }
        reply.reply(arrayList)
    }
}
