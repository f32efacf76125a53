/*
 * Tracks the progress of a multi-packet send: the function code being sent, whether the receiver
 * reported success, the current package index and how many bytes have gone out. The fields are
 * public and mutable, so whatever drives the transfer updates them directly and calls reset
 * between transfers.
 */
package app.device.protocol;

import app.annotation3.NonNull2;
import app.annotation3.Nullable2;

public final class HugeDataModel {

    /**
     * 功能码
     */
    public byte funcCode = -1;
    /**
     * 标识接收端是否接收成功
     */
    public boolean isRemoteReceivedSuccess = true;
    /**
     * 用于标识发送到哪一个条目/包
     */
    public int dataPackageIndex = -1;
    /**
     * 标识已发送多少个字节
     */
    public int dataSendOffset = 0;

    public void reset() {
        // reset sets funcCode to 0, while a new instance starts at -1, so a reset object does not
        // equal a freshly built one.
        funcCode = 0;
        isRemoteReceivedSuccess = true;
        dataPackageIndex = -1;
        dataSendOffset = 0;
    }


    @Override
    public boolean equals(@Nullable2 Object o) {
        if (this == o) return true;
        if (!(o instanceof HugeDataModel)) return false;

        HugeDataModel that = (HugeDataModel) o;

        if (funcCode != that.funcCode) return false;
        if (isRemoteReceivedSuccess != that.isRemoteReceivedSuccess) return false;
        if (dataPackageIndex != that.dataPackageIndex) return false;
        return dataSendOffset == that.dataSendOffset;
    }

    @Override
    public int hashCode() {
        // Byte.hashCode returns the byte as an int, so the default funcCode contributes -1.
        int result = Byte.hashCode(funcCode);
        result = 31 * result + (isRemoteReceivedSuccess ? 1 : 0);
        result = 31 * result + dataPackageIndex;
        result = 31 * result + Integer.hashCode(dataSendOffset);

        return result;
    }

    @NonNull2
    @Override
    public String toString() {
        return "HugeDataModel(" +
                "funcCode=" +
                funcCode +
                ", isRemoteReceivedSuccess=" +
                isRemoteReceivedSuccess +
                ", dataPackageIndex=" +
                dataPackageIndex +
                ", dataSendOffset=" +
                dataSendOffset + ')';
    }


}
