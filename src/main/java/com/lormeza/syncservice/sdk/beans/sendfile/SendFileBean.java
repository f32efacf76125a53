/*
 * Decodes file-transfer status reports and names protocol codes. fromList reads a status and a
 * progress value from the first two bytes. The static lookups turn a numeric result code or
 * command id into the name of the enum constant at that position.
 */
package com.lormeza.syncservice.sdk.beans.sendfile;

import com.lormeza.syncservice.sdk.beans.HeadBean;

public class SendFileBean extends HeadBean {
    /**
     * Equals the ordinal of AEM_PROTOCOL_OK, the first ERROR_CODE constant.
     */
    public static final int CODE_SUCCESS = 0;

    int mStatus;
    double mProgress;
    int cmd;
    int version = 1;
    int length=0;

    public SendFileBean() {
    }

    public SendFileBean(byte[] data) {
    }

    /**
     * Matches resultCode against each constant's ordinal, so the enum order defines the numeric
     * mapping: 6 gives AEM_PROTOCOL_ERR_PROC_BUSY. Codes outside 0–15 return null. Inserting or
     * reordering constants changes the name returned for every later code.
     */
    public static String getErrMsg(int resultCode) {
        ERROR_CODE[] array = ERROR_CODE.values();
        for (ERROR_CODE item : array) {
            if (item.ordinal() == resultCode) {
                return item.name();
            }
        }
        return null;
    }

    /**
     * Uses the same ordinal lookup over SEND_FILE_CMD: 2 gives FILE_TRANS_CMD_PACKET, and any id
     * outside 0–5 returns null.
     */
    public static String getSendFileNameById(int cmdId) {
        SEND_FILE_CMD[] array = SEND_FILE_CMD.values();
        for (SEND_FILE_CMD item : array) {
            if (item.ordinal() == cmdId) {
                return item.name();
            }
        }
        return null;
    }

    @Override
    public void fromList(byte[] list) {
        mStatus = (list[0] & 0xFF);
        // Progress is the unsigned byte value 0–255 widened to double; no scaling is applied here.
        mProgress = (list[1] & 0xFF);
    }

    @Override
    public byte[] getPayLoad() {
        return new byte[0];
    }

    @Override
    public String toString() {
        return "SendFileBean{" +
                "mStatus=" + mStatus +
                ", mProgress=" + mProgress +
                ", cmd=" + cmd +
                ", version=" + version +
                ", length=" + length +
                '}';
    }

    public enum ERROR_CODE {
        AEM_PROTOCOL_OK,
        AEM_PROTOCOL_ERR_PARAM_NULL,              /**< 参数不能为空  */
        AEM_PROTOCOL_ERR_INVALID_LENGTH,          /**< LENGTH长度无效  */
        AEM_PROTOCOL_ERR_INVALID_PARAM,           /**< 取值不正确  */
        AEM_PROTOCOL_ERR_INVALID_STATE,           /**< 状态不对 */
        AEM_PROTOCOL_ERR_NUM_OVER,                /**< 超过最大数上限 */
        AEM_PROTOCOL_ERR_PROC_BUSY,               /**< 前一个操作正在进行中 */
        AEM_PROTOCOL_ERR_CMD_NOT_FIND,            /**< 命令字未找到. Command not found. */
        AEM_PROTOCOL_ERR_KEY_NOT_FIND,            /**< 关键字对应的值/状态/取值不对. key is not found. */
        AEM_PROTOCOL_ERR_DATA_LEN,                /**< BODY数据长度不正确. Packet's length is not correct. */
        AEM_PROTOCOL_ERR_MALLOC_FAIL,             /**< 内存申请失败. Memory allocate fail. */
        AEM_PROTOCOL_ERR_TYPE_NOT_FIND,           /**< 类型未找到. Type not found. */
        AEM_PROTOCOL_ERR_INVALID_VERSION,         /**< 版本号无效 */
        AEM_PROTOCOL_ERR_INTERNAL,                /**< Internal error. */
        AEM_PROTOCOL_ERR_NO_MEM,                  /**< 没有出错码可用 */
        AEM_PROTOCOL_ERR_TIMEOUT,                 /**< 通讯超时. Time out. */
    }

    public enum SEND_FILE_CMD {
        /** 文件传输命令字》  */
        FILE_TRANS_CMD_INVALID,        /**< 无效 */
        FILE_TRANS_CMD_START,          /**< 开始传输一个文件  */
        FILE_TRANS_CMD_PACKET,         /**< 传输数据包 */
        FILE_TRANS_CMD_SET_PRN,        /**< 设置传输打印任务 */
        FILE_TRANS_CMD_END,            /**< 停止传输文件 */
        FILE_TRANS_CMD_STOP,           /**< 停止传输文件 */
    }
}
