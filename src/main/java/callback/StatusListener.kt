package callback

/** The watch's replies, by command category, and the states of a file transfer. */
interface StatusListener {
    fun onDeviceInfoResponse(command: Int, payload: ByteArray?)
    fun onBindDeviceResponse(command: Int, payload: ByteArray?)
    fun onSettingResponse(command: Int, payload: ByteArray?)
    fun onWeatherResponse(command: Int, payload: ByteArray?)
    fun onAlarmResponse(command: Int, payload: ByteArray?)
    fun onContactResponse(command: Int, payload: ByteArray?)
    fun onMenstrualResponse(command: Int, payload: ByteArray?)
    fun onMediaResponse(command: Int, payload: ByteArray?)
    fun onAiResponse(command: Int, payload: ByteArray?)
    fun onNotifyResponse(command: Int, payload: ByteArray?)
    fun onWatchFaceResponse(command: Int, payload: ByteArray?)
    fun onWidgetsResponse(command: Int, payload: ByteArray?)
    fun onCustomWatchFaceResponse(command: Int, payload: ByteArray?)
    fun onHealthResponse(command: Int, payload: ByteArray?)
    fun onSportResponse(command: Int, payload: ByteArray?)
    fun onActivityResponse(command: Int, payload: ByteArray?)
    fun onAssistResponse(data: ByteArray?)
    fun onFileCommandResponse(command: Int, fileCommand: Int, status: Int)
    fun onFileResponse(command: Int, progress: Double, status: Int)
}
