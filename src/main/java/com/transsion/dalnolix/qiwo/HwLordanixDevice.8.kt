package com.transsion.dalnolix.qiwo

import app.ble.connect.BleConnectionHub
import device.callback.SimpleSuccessCallback
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Contact
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.Gender
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.GoalType
import com.prisavan.sdk.bluetoothsdk.interfaces.ops.models.WeatherUnit
import com.transsion.wearablelinksdk.ITransHealthDevice
import com.transsion.wearablelinksdk.bean.SosContactBean
import com.transsion.wearablelinksdk.bean.TemperatureFormat
import com.transsion.wearablelinksdk.bean.TimeFormat
import com.transsion.wearablelinksdk.bean.WatchContactBean
import com.transsion.wearablelinksdk.bean.WatchDialBackgroundBean
import com.transsion.wearablelinksdk.bean.WatchDialLayoutBean
import com.transsion.wearablelinksdk.bean.WatchTodayWeatherBean
import com.transsion.wearablelinksdk.bean.OnTransDialBackgroundListener
import com.transsion.wearablelinksdk.listener.OnContactsListener
import com.transsion.wearablelinksdk.listener.OnFirmwareUpgradeListener
import com.transsion.dalnolix.qiwo.util.CodeWrapper
import com.transsion.dalnolix.qiwo.util.WeatherTypeChange
import com.transsion.dalnolix.qiwo.util.XLogUtil
import device.model.Sorting
import device.model.UserInfo
import device.model.Weather
import app.ble.request.SetQuickReplyEntranceRequest
import app.ble.request.SetReminderConfigRequest
import sz.b_2
import io.reactivex.internal.observers.CallbackCompletableObserver
import java.util.ArrayList
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HwLordanixDevice : ITransHealthDevice {
    val TAG: String = HwLordanixDevice::class.java.simpleName

    private var firmwareUpgradeListener: OnFirmwareUpgradeListener? = null

    private var aMAC: String? = null

    var city: String? = null
        private set
    private var arrayListWeather: ArrayList<Weather>? = null
    private var weather: Weather? = null
    var contactsListener: OnContactsListener? = null
        private set

    override fun sendShowQuickReplyEntrance(show: Boolean) {
        BleConnectionHub.connect(SetQuickReplyEntranceRequest(object : SimpleSuccessCallback {
            override fun onSuccess() {
                XLogUtil(TAG).s("setIncomingReplySwitch --- onSuccess")
            }

            override fun onFail(reason: Int) {
                XLogUtil(TAG).f("setIncomingReplySwitch --- onFail")
            }
        }, show))
    }

    override fun sendSortElectronicCards(idList: List<Int>) {
        val result: ArrayList<Sorting> = ArrayList<Sorting>()
        idList.forEachIndexed { index, id ->
            val sorting = Sorting()
            sorting.index = index
            // The device numbers card ids from one, so each incoming id is shifted by one while
            // index keeps the list position: [5, 2] becomes (index 0, id 6) and (index 1, id 3).
            sorting.id = id + 1
            result.add(sorting)
        }
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setElectronicCardSorts(result))
            .e(b_2.b)
            .b(CallbackCompletableObserver({ t: Throwable ->
                XLogUtil(
                    TAG
                ).f("setElectronicCardSorts --- onFail")
            }) {
                XLogUtil(
                    TAG
                ).s("setElectronicCardSorts --- OnSuccessListener")
            })
    }

    override fun sendSosContact(sosContact: SosContactBean) {
    }

    override fun sendStartFirmwareUpgrade() {
        if (DeviceUpgradeManager.getDeviceUpgradeInfo() != null) {
            val float = FloatArray(1)
            // The property is copied into a local so the null check smart-casts; a var property
            // cannot be smart-cast.
            val aMAC = this.aMAC
            if (aMAC != null) {
                DeviceUpgradeManager.upgrade(aMAC).subscribe(
                    {
                        float[0] = it
                    }, {
                        XLogUtil(TAG).e("  sendStartFirmwareUpgrade  $it")
                    }, {
                        XLogUtil(TAG).s("  sendStartFirmwareUpgrade  success")
                        XLogUtil(TAG).s("sendStartFirmwareUpgrade   completed")
                    }
                )
                // This is reported as soon as the upgrade is subscribed, not after the first
                // progress value arrives.
                firmwareUpgradeListener?.onFirmwareDownloadStarting()
            } else {
                XLogUtil(TAG).e("sendStartFirmwareUpgrade  ---  aMAC为null")
            }
        } else {
            // When no upgrade info is available, the listener gets error 400 and no upgrade is
            // started.
            firmwareUpgradeListener?.onError(
                400,
                "已经是最新版本了"
            )
        }
    }

    override fun sendStepGoal(step: Int) {
        // The goal goes out in hundreds of steps and integer division drops the remainder, so 8000
        // and 8050 both send 80.
        BleConnectionHub.setGoal(
            step / 100,
            object : SimpleSuccessCallback {
                override fun onSuccess() {
                    XLogUtil(TAG).s("sendStepGoal --- onSuccess")
                }

                override fun onFail(i: Int) {
                    XLogUtil(TAG).f("sendStepGoal --- onFail")
                }
            }, GoalType.Step
        )
    }

    override fun sendTemperatureFormat(format: TemperatureFormat) {
        // Only TEMPERATURE_CELSIUS selects Centigrade; every other format selects Fahrenheit.
        CodeWrapper.speedLimit(
            true,
            DeviceSDKProxy.setWeatherUnit(if (format == TemperatureFormat.TEMPERATURE_CELSIUS) WeatherUnit.Centigrade else WeatherUnit.Fahrenheit)
        )
            .e(b_2.b)
            .b(CallbackCompletableObserver({ t: Throwable ->
                XLogUtil(TAG).f("setWeatherUnit --- onFail")
            }) {
                XLogUtil(
                    TAG
                ).s("setWeatherUnit --- OnSuccessListener")

            })
    }

    override fun sendTimeFormat(format: TimeFormat) {
        // TIME_FORMAT_24 is sent as style 1 and any other format as 2, together with the current
        // time from Date().
        CodeWrapper.speedLimit(
            true,
            DeviceSDKProxy.setDeviceTimeStyle(
                Date(),
                if (format == TimeFormat.TIME_FORMAT_24) 1 else 2
            )
        )
            .e(b_2.b)
            .b(
                CallbackCompletableObserver({ t: Throwable ->
                    XLogUtil(TAG).f("setDeviceTimeStyle --- onFail")
                }) {
                    XLogUtil(TAG).s("setDeviceTimeStyle --- OnSuccessListener")
                }
            )
    }

    override fun sendTodayWeatherInfo(todayWeatherBean: WatchTodayWeatherBean) {
        val weatherType = WeatherTypeChange().getWeatherType(todayWeatherBean.weatherId)
        weather = Weather()
        weather?.type = weatherType
        weather?.currentTemperature = todayWeatherBean.temp
        // Minimum, maximum and feels-like temperatures are filled with 255 because the bean
        // carries only the current temperature.
        weather?.minimumTemperature = 255
        weather?.maximumTemperature = 255
        weather?.sendibleTemperature = 255
        city = todayWeatherBean.city
        // Nothing is sent until arrayListWeather is set; before that, weather and city are only
        // stored.
        if(weather!=null && arrayListWeather!=null){
            BleConnectionHub.connect(
                SetReminderConfigRequest(
                    object : SimpleSuccessCallback {
                        override fun onSuccess() {
                            XLogUtil(TAG).s("sendTodayWeatherInfo --- onSuccess")
                        }

                        override fun onFail(i: Int) {
                            XLogUtil(TAG).f("sendTodayWeatherInfo --- onFail")
                        }
                    },
                    weather!!,
                    city,
                    arrayListWeather!!
                )
            )
        }

    }

    override fun sendUserInfo(
        weightUnit: Float,
        height: Int,
        sex: Int,
        age: Int
    ) {
        val userInfo = UserInfo()
        // The fraction is cut off before scaling by ten, so 65.7 is sent as 650, not 657.
        userInfo.weight = weightUnit.toInt() * 10
        userInfo.height = height
        // Only sex == 1 maps to Female; every other value, including 0 and unknown codes, maps to
        // Male.
        userInfo.gender = if (sex == 1) Gender.Female else Gender.Male
        userInfo.age = age
        CodeWrapper.speedLimit(true, DeviceSDKProxy.setUserInfo(userInfo))
            .e(b_2.b)
            .b(CallbackCompletableObserver({ t: Throwable ->
                XLogUtil(TAG).f("setUserInfo --- onFail")
            }) {
                XLogUtil(
                    TAG
                ).s("setUserInfo --- OnSuccessListener")
            }
            )
    }

    override fun sendWatchContacts(contactList: List<WatchContactBean>) {

        val finalContactList: ArrayList<Contact> = ArrayList()
        // Returning on an empty list keeps the contactList[0] and size - 1 lookups below in range.
        if (contactList.isEmpty()) {
            contactsListener?.onSavedFail(0)
            return
        }
        contactList.forEachIndexed { index, it ->
            val contact = Contact(it.id.toString(), it.name, it.number)
            finalContactList.add(contact)
        }

        var haveProgress = false
        // Above 20 contacts, progress is reported on timers that run apart from the transfer
        // itself, so a later onSavedFail can still follow these success reports.
        if (finalContactList.size > 20) {
            haveProgress = true
            // The wait grows in steps of 150 ms per ten contacts: 45 contacts give 45 / 10 * 150 =
            // 600 ms, with reports for indices 0, 15, 30 and 44.
            val shijian = finalContactList.size / 10 * 150L//设置每次循环的间隔时间
            // The progress reports run on the main thread.
            GlobalScope.launch(Dispatchers.Main) {
                contactsListener?.onSavedSuccess(contactList[0].id);//开始
                delay(shijian)//设置每次循环的间隔时间
                contactsListener?.onSavedSuccess(contactList[finalContactList.size / 3].id);//三分之一
                delay(shijian)
                contactsListener?.onSavedSuccess(contactList[finalContactList.size / 3 * 2].id);//三分之二
                delay(shijian)
                contactsListener?.onSavedSuccess(contactList[finalContactList.size - 1].id);//传完成
            }
        }else{
            GlobalScope.launch(Dispatchers.Main) {
                contactsListener?.onSavedSuccess(contactList[0].id);//开始
            }
        }
        BleConnectionHub.setContacts(object : SimpleSuccessCallback {
            override fun onSuccess() {
                XLogUtil(TAG).s("sendWatchContacts --- onSuccess")
                // For 20 contacts or fewer, the final report waits for the device to confirm,
                // because no timer sends it.
                if (!haveProgress) {//联系人不超过20
                    contactsListener?.onSavedSuccess(contactList[finalContactList.size - 1].id);//传完成
                }
            }

            override fun onFail(reason: Int) {
                XLogUtil(TAG).f("sendWatchContacts --- onFail")
                contactsListener?.onSavedFail(reason)
            }
        }, finalContactList)
    }

    override fun sendWatchDialBackground(
        watchDialLayoutBean: WatchDialBackgroundBean,
        onTransListener: OnTransDialBackgroundListener
    ) {

    }


    override fun sendWatchDialLayout(watchDialLayoutBean: WatchDialLayoutBean) {

    }

}
