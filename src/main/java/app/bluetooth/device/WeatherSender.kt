/*
 * Encodes weather data and settings into 20-byte frames, each starting with 0xC8 and carrying an
 * opcode in byte 1, and decodes the device's status replies. A status read or a status setting
 * sends one frame. A list of WeatherData2 entries sends one frame per entry. A full WeatherData is
 * built as nested tag-length blocks, cut into 16-byte chunks and sent from a new thread through
 * PacketSendTask. Replies reach the IListener overload, which maps the opcode and result byte to
 * an EWeatherOprateStatus. Tags come from config, and suspended cancels the block send.
 */
package app.bluetooth.device

import app.ble.codec.CommandBuilder
import app.ble.codec.DateUtil
import ble.ResponseCallback
import com.transsion.watchute.WatchCameraCallback
import com.evmero.protocol.listener.base.IListener
import com.evmero.protocol.listener.data.IWeatherStatusDataListener
import com.evmero.protocol.model.datas.WeatherData2
import com.evmero.protocol.model.datas.WeatherStatusData
import com.evmero.protocol.model.datas.weather.WeatherData
import com.evmero.protocol.model.enums.EWeatherOprateStatus
import com.evmero.protocol.model.enums.EWeatherType
import com.evmero.protocol.model.settings.WeatherStatusSetting
import com.evmero.protocol.util.VpBleByteUtil
import unnamed.HexParser
import weather.WeatherFrameConfig
import java.text.SimpleDateFormat
import java.util.LinkedList
import kotlin.math.abs

class WeatherSender : com.evmero.protocol.a_2() {

    /**
     * These go in byte 1 of outgoing frames. The reply parser compares reply byte 1 with the same
     * values.
     */
    val weatherDataOpcode: Byte = 0x01
    val weatherBlockOpcode: Byte = 0x04
    val readStatusOpcode: Byte = 0x02
    val settingOpcode: Byte = 0x03
    var listener: IWeatherStatusDataListener? = null
    val config = WeatherFrameConfig()
    /**
     * When true, the WeatherData send stops after its toDes pass and builds nothing. The other
     * sends ignore this flag.
     */
    @JvmField
    var suspended: Boolean = false
    override fun a(status: ByteArray?, dateListener: IListener?) {
        super.a(status, dateListener)
        // The listener is replaced on every reply. For a null or short reply it is called at once
        // with null, so it must be non-null or the !! throws.
        listener = dateListener as IWeatherStatusDataListener?
        if (status == null || status.size < 20) {
            listener!!.onWeatherDataChange(null)
            return
        }
        val weatherStatusData = WeatherStatusData()
        val opcode = status[1]
        val resultByte = status[2]
        // Any nonzero result byte counts as success. The weather-data and block opcodes share one
        // success/fail pair. An unknown opcode gives UNKONW, but the remaining fields are still
        // decoded.
        val reultBoolen = resultByte != 0.toByte()
        val operate: EWeatherOprateStatus
        val nullD = EWeatherOprateStatus.UNKONW
        operate = if (opcode == readStatusOpcode) {
            if (reultBoolen) {
                EWeatherOprateStatus.READ_SUCCESS
            } else {
                EWeatherOprateStatus.READ_FAIL
            }
        } else if (opcode == settingOpcode) {
            if (reultBoolen) {
                EWeatherOprateStatus.SETTING_STATUS_SUCCESS
            } else {
                EWeatherOprateStatus.SETTING_STATUS_FAIL
            }
        } else if (opcode == weatherDataOpcode || opcode == weatherBlockOpcode) {
            if (reultBoolen) {
                EWeatherOprateStatus.SETTING_CONTENT_SUCCESS
            } else {
                EWeatherOprateStatus.SETTING_CONTENT_FAIL
            }
        } else {
            nullD
        }


        // The CRC comes from bytes 3 and 4, passed to HexParser as hex text with byte 4 first and
        // radix 16. A nonzero byte 5 means open. A nonzero byte 6 selects weather type 1; zero
        // selects type 0.
        val hexStrings = VpBleByteUtil.byte2HexToStrArr(status)
        val deviceSetting = HexParser.appendAndParse(
            StringBuilder().append(hexStrings[4]),
            hexStrings[3],
            16
        )
        val isOpen = status[5] != 0.toByte()
        val weatherType = if (status[6] != 0.toByte()) {
            EWeatherType.getWeatherTypeByValue(1)
        } else {
            EWeatherType.getWeatherTypeByValue(0)
        }
        weatherStatusData.setOprate(operate)
        weatherStatusData.setCrc(deviceSetting)
        weatherStatusData.setOpen(isOpen)
        weatherStatusData.setWeatherType(weatherType)
        a(Runnable {
            listener?.onWeatherDataChange(weatherStatusData)
        })
    }

    override fun E(
        queue: com.inuker.bluetooth.library.a_2?,
        macAddress: String?,
        callback: ResponseCallback?
    ) {
        super.E(queue, macAddress, callback)
        // In the status-read frame only the lead byte and opcode are set; the other 18 bytes stay
        // zero.
        val value = ByteArray(20)
        value[0] = 0xC8.toByte()
        value[1] = readStatusOpcode
        super.send(value, queue, macAddress, callback)
    }

    override fun c(
        queue: com.inuker.bluetooth.library.a_2?,
        macAddress: String?,
        callback: ResponseCallback?,
        listData: List<WeatherData2>?
    ) {
        super.c(queue, macAddress, callback, listData)
        val buffers: MutableList<ByteArray> = mutableListOf()
        // A null or empty list sends nothing. Each entry makes exactly one frame, and all frames
        // are sent in list order after building. A null entry or null time still makes a frame
        // with only the lead byte set.
        if (listData != null && !listData.isEmpty()) {
            val totalCount = listData.size
            var index = 0
            for (data in listData) {
                index++
                val value = ByteArray(20)
                value[0] = 0xC8.toByte()
                if (data != null) {
                    val calendar = data.timeBean
                    if (calendar != null) {
                        var year = calendar.year
                        value[1] = weatherDataOpcode
                        // Byte 2 is the entry count and byte 3 the 1-based position. For example,
                        // the second of three entries carries 3 and 2.
                        value[2] = VpBleByteUtil.loUint16(totalCount.toShort())
                        value[3] = VpBleByteUtil.loUint16(index.toShort())
                        // The year is sent as an offset from 2000 only for 2000 to 2254, so 2024
                        // becomes 24. Outside that range byte 4 stays 0.
                        if (year > 1999 && year < 2255) {
                            year -= 2000
                            value[4] = VpBleByteUtil.loUint16(year.toShort())
                        }
                        val mount = calendar.month
                        val day = calendar.day
                        val hour = calendar.hour
                        val minute = calendar.minute
                        value[5] = VpBleByteUtil.loUint16(mount.toShort())
                        value[6] = VpBleByteUtil.loUint16(day.toShort())
                        value[7] = VpBleByteUtil.loUint16(hour.toShort())
                        value[8] = VpBleByteUtil.loUint16(minute.toShort())
                        val tempF = data.tempF
                        // The flag is 1 only for positive values, and the magnitude follows it.
                        // For example, -5 gives flag 0 and 5, and 0 gives flag 0 and 0, so zero
                        // and negatives share flag 0.
                        if (tempF > 0) {
                            value[9] = 1
                        } else {
                            value[9] = 0
                        }
                        value[10] = VpBleByteUtil.loUint16(abs(tempF).toShort())
                        value[11] = VpBleByteUtil.loUint16(data.weathStatus.toShort())
                        value[12] = VpBleByteUtil.loUint16(data.uvintensityYellow.toShort())
                        val tempC = data.tempC
                        if (tempC > 0) {
                            value[13] = 1
                        } else {
                            value[13] = 0
                        }
                        value[14] = VpBleByteUtil.loUint16(abs(tempC).toShort())
                        val crc = data.crc
                        // The CRC fills the last two bytes, loUint16 then hiUint16; bytes 15 to 17
                        // stay zero.
                        value[18] = VpBleByteUtil.loUint16(crc.toShort())
                        value[19] = VpBleByteUtil.hiUint16(crc.toShort())
                    }
                }
                buffers.add(value)
            }
        }
        if (!buffers.isEmpty()) {
            for (buffer in buffers) {
                super.send(buffer, queue, macAddress, callback)
            }
        }
    }

    override fun a(
        queue: com.inuker.bluetooth.library.a_2?,
        macAddress: String?,
        callback: ResponseCallback?,
        data: WeatherData
    ) {
        super.a(queue, macAddress, callback, data)
        val crc = data.crc
        val cityName = data.cityName
        val date = data.timeBean?.getDateAndClockForSleepSecond()

        val listWeatherEveryDay = data.weatherEverdayList
        // toDes runs on every day and 3-hour entry before the suspended check, so it runs even
        // when nothing is sent.
        listWeatherEveryDay?.forEach {
            val weather = it
            weather.toDes()
        }

        val listWeatherEvery3Hours = data.weatherEvery3HourList
        listWeatherEvery3Hours?.forEach { hour ->
            hour.toDes()
        }
        if (suspended) {
            return
        }
        // Top-level blocks in send order: CRC, city name, source, then the current time. A null
        // timeBean leaves the time block empty.
        val crcCmd = CommandBuilder.buildUint16Packet(crc, config.crcTag)
        val cityCmd = CommandBuilder.buildStringPacket(config.cityTag, cityName)
        val cityListCmd = CommandBuilder.buildIntPacket(data.source, config.sourceTag)
        var realTimeCmd: List<Byte> = mutableListOf()
        data.timeBean?.let {
            realTimeCmd = CommandBuilder.buildTimePacket(config.timeTag, it)
        }
        var weatherHourList: MutableList<Byte> = mutableListOf()
        listWeatherEvery3Hours?.let {
            if (listWeatherEvery3Hours.isNotEmpty()) {
                var hourWeatherData: MutableList<Byte>
                var hourCmd: LinkedList<Byte>

                val totalList = LinkedList<Byte>()
                listWeatherEvery3Hours.forEach { item ->
                    hourWeatherData = mutableListOf()
                    if (item != null) {
                        // Throws when an hour item has no timeBean. minuteSub is the current time
                        // minus the item's time, in minutes. For an item at 10:00, a time of 12:30
                        // gives 150 and the item is sent; 13:30 gives 210 and it is dropped.
                        // Future items give negative values and always pass.
                        val hourMillis = item.timeBean!!.getDateAndClockForSleepSecond()
                        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        val now = WatchCameraCallback.formatNow(format)
                        val nowDate = DateUtil.parseDate(hourMillis)
                        val hourDate = DateUtil.parseDate(now)
                        val minuteSub = ((hourDate.time - nowDate.time) / 1000 / 60).toInt()
                        // only hours that began at most 180 minutes ago are sent
                        if (minuteSub <= 180) {
                            val tempData = item
                            val des = tempData.toString()
                            val timeCmd =
                                CommandBuilder.buildTimePacket(config.hourTimeTag, item.timeBean)
                            val tempFCmd = CommandBuilder.buildSignedValuePacket(
                                item.temperatureF,
                                config.hourTempFTag
                            )
                            val tempCCmd = CommandBuilder.buildSignedValuePacket(
                                item.temperatureC,
                                config.hourTempCTag
                            )
                            val ultraVioletCmd = CommandBuilder.buildIntPacket(
                                item.yellowLevel,
                                config.hourUvTag
                            )
                            val weatherCmd =
                                CommandBuilder.buildIntPacket(item.weatherState, config.hourWeatherTag)
                            val windLevelCmd = CommandBuilder.buildRangePacket(
                                config.hourWindTag,
                                item.windLevel
                            )
                            // Visibility is multiplied by 1000 and truncated, so 2.5 becomes 2500,
                            // then passed to buildUint16Packet.
                            val visibilityM = (item.canSeeWay * 1000).toInt()
                            val visibilityCmd =
                                CommandBuilder.buildUint16Packet(visibilityM, config.hourVisibilityTag)
                            hourCmd = LinkedList()
                            hourCmd.addAll(timeCmd)
                            hourCmd.addAll(tempFCmd)
                            hourCmd.addAll(tempCCmd)
                            hourCmd.addAll(ultraVioletCmd)
                            hourCmd.addAll(weatherCmd)
                            hourCmd.addAll(windLevelCmd)
                            hourCmd.addAll(visibilityCmd)
                            // Each item gets its tag and a one-byte length of its body in front.
                            // addFirst runs in reverse order, so the tag ends up ahead of the
                            // length.
                            hourCmd.addFirst(VpBleByteUtil.loUint16(hourCmd.size.toShort()))
                            hourCmd.addFirst(config.hourItemTag)
                            hourWeatherData = hourCmd
                        }

                    }
                    // A dropped or null item adds nothing to totalList, because hourWeatherData
                    // stays empty.
                    val cmdByteStr = VpBleByteUtil.byte2HexForShow(hourWeatherData.toByteArray())
                    val dataByteStr = item.toString()
                    totalList.addAll(hourWeatherData)
                }
                // The list header is the tag, then the loUint16 and hiUint16 of the length. Adding
                // high, low, then tag at the front gives that order. If every item was dropped,
                // the list is still sent as the tag and a zero length.
                val listLens = totalList.size.toShort()
                totalList.addFirst(VpBleByteUtil.hiUint16(listLens))
                totalList.addFirst(VpBleByteUtil.loUint16(listLens))
                totalList.addFirst(config.hourListTag)
                weatherHourList = totalList
            }
        }
        var weatherDayListCmd: MutableList<Byte> = mutableListOf()
        listWeatherEveryDay?.let {
            if (listWeatherEveryDay.isNotEmpty()) {
                var dayWeatherData: MutableList<Byte>

                var dayCmd: LinkedList<Byte>
                var weatherDates: List<Byte>
                var temperaturesDegC: List<Byte>
                var temperaturesDegF: List<Byte>
                var windCmd: List<Byte>
                var ultraVioletCmd: List<Byte>
                var weatherStateDayCmd: List<Byte>
                var weatherStateNightCmd: List<Byte>
                var visibilityCmd: List<Byte>
                val totalList = LinkedList<Byte>()

                listWeatherEveryDay.forEach { day ->
                    dayWeatherData = mutableListOf()

                    val canAdd = day.timeBean!!.dateForDb

                    val now = DateUtil.getDate(0)
                    // Throws when a day entry has no timeBean. An entry is kept only when
                    // DateUtil.daysBetween from today to its date is zero or more; other entries
                    // add nothing.
                    if (DateUtil.daysBetween(now, canAdd) >= 0) {
                        val tempData = day
                        val des = tempData.toString()
                        val timeBean = day.timeBean
                        weatherDates = if (timeBean == null) {
                            mutableListOf()
                        } else {
                            // The date sub-block is the tag, length 3, then year minus 2000, month
                            // and day. For example, 2024-03-07 gives 24, 3, 7.
                            byteArrayOf(
                                config.dayDateTag,
                                3,
                                VpBleByteUtil.loUint16((timeBean.year - 2000).toShort()),
                                VpBleByteUtil.loUint16(timeBean.month.toShort()),
                                VpBleByteUtil.loUint16(timeBean.day.toShort())
                            ).toList()
                        }
                        temperaturesDegF = CommandBuilder.buildSignedPairPacket(
                            day.temperatureMaxF,
                            day.temperatureMinF,
                            config.dayTempFTag
                        )
                        temperaturesDegC = CommandBuilder.buildSignedPairPacket(
                            day.temperatureMaxC,
                            day.temperatureMinC,
                            config.dayTempCTag
                        )
                        ultraVioletCmd = CommandBuilder.buildIntPacket(
                            day.yellowLevel,
                            config.dayUvTag
                        )
                        weatherStateDayCmd = CommandBuilder.buildIntPacket(
                            day.weatherStateWhiteDay,
                            config.dayWeatherDayTag
                        )
                        weatherStateNightCmd = CommandBuilder.buildIntPacket(
                            day.weatherStateNightDay,
                            config.dayWeatherNightTag
                        )
                        windCmd = CommandBuilder.buildRangePacket(
                            config.dayWindTag,
                            day.windLevel
                        )
                        val visibilityM = (day.canSeeWay * 1000).toInt()
                        visibilityCmd = CommandBuilder.buildUint16Packet(
                            visibilityM,
                            config.dayVisibilityTag
                        )

                        // Day body order: date, F max/min, C max/min, UV, day weather, night
                        // weather, wind, visibility. A tag and one-byte length then go in front,
                        // as for hour items.
                        dayCmd = LinkedList()
                        dayCmd.addAll(weatherDates)
                        dayCmd.addAll(temperaturesDegF)
                        dayCmd.addAll(temperaturesDegC)
                        dayCmd.addAll(ultraVioletCmd)
                        dayCmd.addAll(weatherStateDayCmd)
                        dayCmd.addAll(weatherStateNightCmd)
                        dayCmd.addAll(windCmd)
                        dayCmd.addAll(visibilityCmd)
                        dayCmd.addFirst(VpBleByteUtil.loUint16(dayCmd.size.toShort()))
                        dayCmd.addFirst(config.dayItemTag)
                        dayWeatherData = dayCmd
                    }
                    val cmdByteStr = VpBleByteUtil.byte2HexForShow(dayWeatherData.toByteArray())
                    val dataByteStr = day.toString()
                    totalList.addAll(dayWeatherData)
                }
                // Uses the same header layout as the hour list: tag, loUint16, then hiUint16 of
                // the length.
                val listLens = totalList.size.toShort()
                totalList.addFirst(VpBleByteUtil.hiUint16(listLens))
                totalList.addFirst(VpBleByteUtil.loUint16(listLens))
                totalList.addFirst(config.dayListTag)
                weatherDayListCmd = totalList
            }
        }

        val crcStr = VpBleByteUtil.byte2HexForShow(crcCmd.toByteArray())
        val cityCmdStr = VpBleByteUtil.byte2HexForShow(cityCmd.toByteArray())
        val cityListCmdStr = VpBleByteUtil.byte2HexForShow(cityListCmd.toByteArray())
        val realTimeStr = VpBleByteUtil.byte2HexForShow(realTimeCmd.toByteArray())
        val weatherHourListStr = VpBleByteUtil.byte2HexForShow(weatherHourList.toByteArray())
        val weatherDayListStr = VpBleByteUtil.byte2HexForShow(weatherDayListCmd.toByteArray())

        // Body order: CRC, city, source, time, hour list, day list. frameTag and the two length
        // bytes are then added in front, giving tag, low, high.
        val lastData = LinkedList<Byte>()
        lastData.addAll(crcCmd)
        lastData.addAll(cityCmd)
        lastData.addAll(cityListCmd)
        lastData.addAll(realTimeCmd)
        lastData.addAll(weatherHourList)
        lastData.addAll(weatherDayListCmd)

        val dataLens = lastData.size.toShort()
        lastData.addFirst(VpBleByteUtil.hiUint16(dataLens))
        lastData.addFirst(VpBleByteUtil.loUint16(dataLens))
        lastData.addFirst(config.frameTag)

        // split into 20-byte frames, each carrying up to 16 payload bytes
        val currentLens = lastData.size
        // Worked example: 37 bytes gives 37 % 16 = 5, so 3 frames. The third frame holds bytes 32
        // to 36 in positions 4 to 8 and zeros after. An exact multiple such as 32 gives 2 frames
        // and no empty trailer. Positions 2 and 3 carry the frame count and 1-based index as
        // single bytes.
        val extra = currentLens % 16
        val packCount = if (extra == 0) currentLens / 16 else currentLens / 16 + 1

        val buffers: MutableList<ByteArray> = mutableListOf()
        for (packIndex in 1..packCount) {
            val value = ByteArray(20)
            value[0] = 0xC8.toByte()
            value[1] = weatherBlockOpcode
            value[2] = VpBleByteUtil.loUint16(packCount.toShort())
            value[3] = VpBleByteUtil.loUint16(packIndex.toShort())
            for (l in 0..15) {
                val current = (packIndex - 1) * 16 + l
                if (current >= lastData.size) {
                    break
                }
                value[l + 4] = lastData[current]
            }
            buffers.add(value)
        }
        if (!buffers.isEmpty()) {
            // The frames go to PacketSendTask on a new thread, so this method returns without
            // waiting for them to be sent.
            Thread(PacketSendTask(this, buffers, queue, macAddress, callback)).start()
        }
    }

    override fun a(
        queue: com.inuker.bluetooth.library.a_2?,
        macAddress: String?,
        callback: ResponseCallback?,
        setFunctionStatus: WeatherStatusSetting?
    ) {
        super.a(queue, macAddress, callback, setFunctionStatus)
        var openByte = 0
        val value = ByteArray(20)
        // Byte 2 is 1 when open, otherwise 0, and byte 3 is the loUint16 of the weather type
        // value. With a null setting nothing is filled in, and an all-zero frame is still sent.
        if (setFunctionStatus != null) {
            val weatherType = setFunctionStatus.geteWeather().value
            val isOpen = setFunctionStatus.isOpen
            if (isOpen) {
                openByte = 1.toByte().toInt()
            } else {
                openByte = 0
            }
            value[0] = 0xC8.toByte()
            value[1] = settingOpcode
            value[2] = openByte.toByte()
            value[3] = VpBleByteUtil.loUint16(weatherType.toShort())
        }
        super.send(value, queue, macAddress, callback)
    }
}
