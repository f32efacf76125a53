package com.pritezo.melritec.sdk.exception

class FcDfuException(val errorType: Int, val errorCode: Int, val errorMessage: String? = null, cause: Throwable? = null) : FcException(cause) {

    companion object {

        /**
         * An unexpected environment that appear on the phone, which may have lost bluetooth or code runtime state
         * 手机环境异常，可能是蓝牙断开或者代码运行状态丢失
         */
        const val ERROR_TYPE_ENVIRONMENT = 1

        /**
         * The process of preparing firmware files and running firmware files meets an error
         * 准备固件文件与运行固件文件的过程出现错误
         */
        const val ERROR_TYPE_DFU_FILE = 2

        /**
         * DFU mode connection, initialization, completion error
         * 升级模式连接，初始化，收尾出现错误
         */
        const val ERROR_TYPE_DFU_MODE = 3

        /**
         * DFU device could not find corresponding upgrade devices, connection errors and device intermediate errors
         * 升级过程中无法找到对应的可升级设备，连接错误以及设备中间状态错误
         */
        const val ERROR_TYPE_DFU_DEVICE = 4

        /**
         * Errors that occur in the middle of the DFU process
         * 升级过程的中途出现错误
         */
        const val ERROR_TYPE_DFU_PROCESS = 5


        //limit code: Last Int
        const val ERROR_CODE_UNKNOWN = Int.MAX_VALUE

        //limit code: Last second Int
        const val ERROR_CODE_DFU_PROCESS_ABORT = Int.MAX_VALUE - 3
        /**
         * The top four codes run from Int.MAX_VALUE - 3 to Int.MAX_VALUE, far above the small
         * per-type codes.
         */
        const val ERROR_CODE_DFU_PROCESS_STARTUP_FAILED = Int.MAX_VALUE - 2
        const val ERROR_CODE_DFU_PROCESS_SERVICE_NOT_READY = Int.MAX_VALUE - 1

        /**
         * Small codes repeat across types, so read errorCode together with errorType. For example,
         * 3 means FILE_NOT_EXIST, UNAVAILABLE_STORAGE or DFU_MODE_ABORT.
         */
        const val ERROR_CODE_BT_UNSUPPORTED = 1
        const val ERROR_CODE_BT_DISABLE = 2

        const val ERROR_CODE_DFU_FILE_CREATE = 1
        const val ERROR_CODE_DFU_FILE_DOWNLOAD = 2
        const val ERROR_CODE_DFU_FILE_NOT_EXIST = 3
        const val ERROR_CODE_DFU_FILE_CANNOT_READ = 4
        const val ERROR_CODE_DFU_FILE_FORMAT = 5

        const val ERROR_CODE_UNAVAILABLE_STORAGE = 3
        const val ERROR_CODE_INSUFFICIENT_STORAGE = 4

        const val ERROR_CODE_DFU_MODE_CMD_FAILED = 1
        const val ERROR_CODE_DFU_MODE_LOW_BATTERY = 2
        const val ERROR_CODE_DFU_MODE_ABORT = 3
        const val ERROR_CODE_DFU_MODE_UNSUPPORTED = 4

        const val ERROR_CODE_DFU_DEVICE_SCAN_FAILED = 1
        const val ERROR_CODE_DFU_DEVICE_NOT_FOUND = 2

        fun create(code: Int, message: String?): FcDfuException {
            return FcDfuException(ERROR_TYPE_DFU_PROCESS, code, message)
        }

        /**
         * This has no default code, so callers always pick one, such as BT_DISABLE.
         */
        fun environmentError(errorCode: Int): FcDfuException {
            return FcDfuException(ERROR_TYPE_ENVIRONMENT, errorCode)
        }

        /**
         * Leaving out errorCode gives ERROR_CODE_UNKNOWN, which is Int.MAX_VALUE.
         */
        fun fileError(errorCode: Int = ERROR_CODE_UNKNOWN, cause: Throwable? = null): FcDfuException {
            return FcDfuException(ERROR_TYPE_DFU_FILE, errorCode, cause = cause)
        }

        fun modeError(errorCode: Int = ERROR_CODE_UNKNOWN, cause: Throwable? = null): FcDfuException {
            return FcDfuException(ERROR_TYPE_DFU_MODE, errorCode, cause = cause)
        }

        fun processError(errorCode: Int = ERROR_CODE_UNKNOWN): FcDfuException {
            return FcDfuException(ERROR_TYPE_DFU_PROCESS, errorCode)
        }
    }

    /**
     * This replaces the default text with the three fields and leaves out the cause.
     */
    override fun toString(): String {
        return "errorType:$errorType errorCode:$errorCode errorMessage:$errorMessage"
    }
}
