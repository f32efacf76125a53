package app.watch4

/**
 * The fixed commands that the watch handlers send: 20-byte frames, a header byte then an
 * operation byte. Where a handler builds the other commands of its family itself, the header is
 * the one it uses (alarm 0xAB, heart 0xD0, heart warning 0xAC, long seat 0xE1, night turn-wrist
 * 0xAA, blood pressure setting 0x91, blood glucose 0x89, language 0xF1); the other values are
 * chosen here, one header a family.
 */
object CommandCodes {
    private fun frame(vararg bytes: Int): ByteArray {
        val frame = ByteArray(20)
        bytes.forEachIndexed { index, value -> frame[index] = value.toByte() }
        return frame
    }

    @JvmField val ALARM_READ = frame(0xAB, 0, 0, 0, 0, 0, 0, 0, 0, 0, 6)
    @JvmField val READ_BATTERY = frame(0xA1, 0x01)
    @JvmField val READ_BATTERY_DETAIL = frame(0xA1, 0x02)
    @JvmField val GLUCOSE_SETTINGS = frame(0x89, 0x01, 0x02)
    @JvmField val MEAL_SETTINGS = frame(0x89, 0x02, 0x02)
    @JvmField val SWITCH_STATUS = frame(0x89, 0x03, 0x02)
    @JvmField val DATA_SYNC = frame(0x89, 0x04, 0x02)
    @JvmField val BP_DETECT_START = frame(0x90, 0x01, 0x00)
    @JvmField val BP_DETECT_START_PRIVATE = frame(0x90, 0x01, 0x01)
    @JvmField val BP_DETECT_STOP = frame(0x90, 0x00, 0x00)
    @JvmField val BP_DETECT_STOP_PRIVATE = frame(0x90, 0x00, 0x01)
    @JvmField val READ_BP_SETTING = frame(0x91, 0x02)
    @JvmField val CAMERA_OPEN = frame(0xB5, 0x01)
    @JvmField val CAMERA_CLOSE = frame(0xB5, 0x00)
    @JvmField val checkWearOpen = frame(0xB6, 0x01, 0x01)
    @JvmField val checkWearClose = frame(0xB6, 0x01, 0x00)
    @JvmField val READ_DRINK_DATA = frame(0xB7, 0x02)
    @JvmField val FATIGUE_START = frame(0xB8, 0x01)
    @JvmField val FATIGUE_STOP = frame(0xB8, 0x00)
    @JvmField val FIND_DEVICE_ON = frame(0xB9, 0x01, 0x01)
    @JvmField val FIND_DEVICE_OFF = frame(0xB9, 0x01, 0x00)
    @JvmField val FIND_DEVICE_READ = frame(0xB9, 0x02)
    @JvmField val HEART_DATA = frame(0xD0, 0x00)
    @JvmField val HEART_WARNING_READ = frame(0xAC, 0, 0, 0, 0x02)
    @JvmField val LANGUAGE_AUX_COMMAND = frame(0xF1, 0x02)
    @JvmField val LANGUAGE_ALT_COMMAND = frame(0xF1, 0x03)
    @JvmField val READ_LONG_SEAT = frame(0xE1, 0, 0, 0, 0, 0, 0, 0x02)
    @JvmField val MODE_PRIMARY_COMMAND = frame(0xBA, 0x01)
    @JvmField val MODE_SECONDARY_COMMAND = frame(0xBA, 0x02)
    @JvmField val READ_NIGHT_TURN_WRIST = frame(0xAA, 0x02)
    @JvmField val NIGHT_TURN_WRIST_ON = frame(0xAA, 0x01, 0x01)
    @JvmField val NIGHT_TURN_WRIST_OFF = frame(0xAA, 0x01, 0x00)
    @JvmField val SPO2H_START = frame(0x80, 0x01)
    @JvmField val SPO2H_STOP = frame(0x80, 0x00)
    @JvmField val readSportData = frame(0xA8, 0x01)
    @JvmField val SPORT_DATA = frame(0xA8, 0x02)
    @JvmField val READ_BT_INFO = frame(0xBB, 0x02)
}
