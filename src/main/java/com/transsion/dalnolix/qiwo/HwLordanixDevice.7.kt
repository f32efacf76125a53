package com.transsion.dalnolix.qiwo

import app.ble.connect.BleConnectionHub
import app.ble.request.ElectronicCardRequest.ContactPayloadBuilder
import app.ble.request.SocialNotifyCommand
import bytes.intToBytesLE
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialMessage
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.SocialType
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.WatchDialBean
import com.transsion.wearablelinksdk.bean.WatchPushMessageBean
import com.transsion.wearablelinksdk.bean.WatchSedentaryBean
import com.transsion.dalnolix.qiwo.bean.MySedentaryReminder
import com.transsion.dalnolix.qiwo.util.CodeWrapper
import com.transsion.dalnolix.qiwo.util.PushMessageType
import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.callback.SimpleSuccessCallback
import device.model.IntBoolPair
import device.model.QuickReply
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.internal.observers.CallbackCompletableObserver
import java.util.Date

/**
 * Each call here starts its device command and returns at once. Success and failure are only
 * logged, and nothing is reported back to the caller.
 */
class HwLordanixDevice : ITransHealthDevice {

    override fun sendPushMessageInfo(messageEntity: WatchPushMessageBean) {
        // The app switch is enabled on every push, and the push below does not wait for it. The
        // notification is sent whether or not this switch call succeeds or has finished.
        val enableApp = DeviceSDKProxy.setSocialAppSwitch(IntBoolPair(SocialType.Other.value, true))
        // Results are observed on the main thread. A failure only logs, with no retry.
        CodeWrapper.speedLimit(true, enableApp)
            .observeOn(mainThread())
            .subscribe(CallbackCompletableObserver(
                {
                    XLogUtil(TAG).f("setSocialAppSwitch --- onFail")
                }, {
                    XLogUtil(TAG).s("setSocialAppSwitch --- onSuccess")
                })
            )
        val message = SocialMessage().apply {
            // The id is the clock's low 32 bits (Long.toInt wraps and may be negative) minus the
            // content hash, plus 101, all with silent Int overflow. For example, a clock of 1000
            // and a hash of 300 give 801. Two pushes with equal content in the same millisecond
            // get the same id.
            id = (Date().time.toInt() - messageEntity.content.hashCode()) + 101
            title = messageEntity.title
            content = messageEntity.content
            type = PushMessageType().getAPPMessageType(messageEntity.type)
            // This reads the clock a second time, so it can differ slightly from the value used in
            // the id.
            time = Date().time
            packageName = PushMessageType().getAPPMessageTypePackageName(messageEntity.type)
        }
        // Both outcomes only log. The fail code is dropped.
        val callback = object : SimpleSuccessCallback {
            override fun onSuccess() {
                XLogUtil(TAG).s(
                    "sendPushMessageInfo --- onSuccess " +
                            " ---   消息推送成功 --包名" + message.packageName +
                            " 标题 " + message.title + " 内容 " + message.content
                )
            }

            override fun onFail(code: Int) {
                XLogUtil(TAG).f("sendPushMessageInfo --- onFail")
            }
        }
        // This is sent through BleConnectionHub instead of the DeviceSDKProxy path used by the
        // other commands.
        BleConnectionHub.send(SocialNotifyCommand(callback, message))
    }

    /**
     * An empty list sends nothing. Index 0, 1 and 2 go to slot ids 1, 2 and 3, and each slot keeps
     * its own fixed crc constant whatever the text is. Each slot is a separate call, so one slot
     * can fail while the others succeed.
     */
    override fun sendQuickReplyMessages(messages: List<String>) {
        // Only the first three messages are sent, each into its own quick-reply slot
        messages.forEachIndexed { index, s ->
            when (index) {
                // Keep this id and crc pair together when editing a slot.
                0 -> {
                    CodeWrapper.speedLimit(true, DeviceSDKProxy.editQuickReply(QuickReply().apply {
                        id = 1
                        crc = 65488
                        text = s
                    }))
                        .observeOn(mainThread())
                        .subscribe(CallbackCompletableObserver(
                            {
                                XLogUtil(TAG).f("sendQuickReplyMessages --- onFail")
                            }, {
                                XLogUtil(TAG).s("sendQuickReplyMessages --- onSuccess")
                            })
                        )
                }
                1 -> {
                    CodeWrapper.speedLimit(true, DeviceSDKProxy.editQuickReply(QuickReply().apply {
                        id = 2
                        crc = 94
                        text = s
                    }))
                        .observeOn(mainThread())
                        .subscribe(CallbackCompletableObserver(
                            {
                                XLogUtil(TAG).f("sendQuickReplyMessages --- onFail")
                            }, {
                                XLogUtil(TAG).s("sendQuickReplyMessages --- onSuccess")
                            })
                        )
                }
                2 -> {
                    CodeWrapper.speedLimit(true, DeviceSDKProxy.editQuickReply(QuickReply().apply {
                        id = 3
                        crc = 65525
                        text = s
                    }))
                        .observeOn(mainThread())
                        .subscribe(CallbackCompletableObserver(
                            {
                                XLogUtil(TAG).f("sendQuickReplyMessages --- onFail")
                            }, {
                                XLogUtil(TAG).s("sendQuickReplyMessages --- onSuccess")
                            })
                        )
                }
            }
        }
    }

    override fun sendRemoveElectronCard(cardIndex: Int) {
        // Command is 0x01 followed by the two-byte card number (index + 1)
        val intToBytesLE = intToBytesLE(cardIndex + 1,2)
        // One leading byte plus the two card bytes, so three bytes in total.
        val addCmd = ByteArray(1 + intToBytesLE.size)
        addCmd[0] = 0x01
        System.arraycopy(intToBytesLE,0,addCmd,1,intToBytesLE.size)
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setElectronicCard(ContactPayloadBuilder(addCmd)))
            .observeOn(mainThread())
            .subscribe(CallbackCompletableObserver(
                {
                    XLogUtil(TAG).f("setElectronicCard --- onFail")
                }, {
                    XLogUtil(TAG).s("setElectronicCard --- onSuccess")
                })
            )

    }



    override fun sendSedentaryInfo(bean: WatchSedentaryBean) {
        // The reminder always covers all seven week entries 0 to 6. The bean has no say over which
        // days apply.
        val sedentary = MySedentaryReminder().apply {
            on = bean.enable
            startHour = bean.startHour
            startMinute = bean.startMinute
            endHour = bean.endHour
            endMinute = bean.endMinute
            // The period is scaled by 60, so a period of 30 gives an interval of 1800.
            interval = bean.period * 60
            with(week) {
                add(0)
                add(1)
                add(2)
                add(3)
                add(4)
                add(5)
                add(6)
            }
        }
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setSedentaryReminder(sedentary))
            .observeOn(mainThread())
            .subscribe(CallbackCompletableObserver(
                {
                    XLogUtil(TAG).f("setSedentaryReminder --- onFail")
                }, {
                    // Success logs the whole bean, so the sent settings show up in the log.
                    XLogUtil(TAG).s("setSedentaryReminder --- onSuccess $bean")
                })
            )
    }

    /**
     * dialIndex 0 to 9 selects faces JW_WF00001 to JW_WF00010 (index + 1). 100 and 200 select
     * JW_WF10000 and JW_WF20000, and any other value falls back to the first face.
     */
    override fun sendSelectedDialInfo(selectDialBean: WatchDialBean) {
        when (selectDialBean.dialIndex) {
            0 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00001"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            1 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00002"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            2 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00003"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            3 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00004"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            4 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00005"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            5 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00006"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            6 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00007"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            7 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00008"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            8 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00009"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            9 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00010"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            100 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF10000"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            200 -> {
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF20000"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
            else -> {
                // An unknown index still switches to a face instead of failing, so the caller
                // never sees an error for an out-of-range dialIndex.
                CodeWrapper.speedLimit(true, DeviceSDKProxy.switchSilfiWatchfaceBy("JW_WF00001"))
                    .observeOn(mainThread())
                    .subscribe(CallbackCompletableObserver(
                        {
                            XLogUtil(TAG).f("sendSelectedDialInfo --- onFail")
                        }, {
                            XLogUtil(TAG).s("sendSelectedDialInfo --- onSuccess")
                        })
                    )
            }
        }
    }


}
