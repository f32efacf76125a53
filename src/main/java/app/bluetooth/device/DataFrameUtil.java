/*
 * Helpers for multi-block packet data. logPacket builds a text line for a packet and marks packets
 * shorter than a full frame as errors. readBlock walks length-prefixed blocks through a ByteBuffer
 * that wraps the same array. DataFrameHead carries a frame header's block, pack and type counters,
 * and DataBlockHolder carries one block's bytes.
 */
package app.bluetooth.device;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/** 分包数据解析工具：包日志、块读取与帧头记录。 */
public final class DataFrameUtil {

    /**
     * 构建数据包日志文本；长度不足时标记为异常。
     *
     * @param minLength 完整帧最小长度
     */
    public static void logPacket(int minLength, String tag, byte[] packet) {
        // A null packet yields only the error prefix and tag, with no separator or bytes.
        if (packet == null) {
            new StringBuilder("-error- 【").append(tag);
        } else {
            StringBuilder message;
            String separator;
            // Example: with minLength 20, a 12-byte packet takes the error prefix and length-error
            // separator; a packet of 20 bytes or more gets the tag, then an arrow.
            if (packet.length < minLength) {
                message = new StringBuilder("-error- 【");
                message.append(tag);
                separator = "】 数据块长度异常 : ";
            } else {
                message = androidx.camera.core.imagecapture.StringBuilders.startWith(tag);
                separator = " ---> ";
            }
            message.append(separator);
            util.BodyByteUtils.formatByteArray(packet);
        }
    }

    /**
     * 读取当前块：先读一个无符号字节得到块长度，当块尾到达数组最后一个字节时返回null，
     * 否则按块长度拷贝并将游标前移到块尾。
     */
    public static byte[] readBlock(ByteBuffer buffer, byte[] packet) {
        // Masking with 0xFF gives lengths 0 to 255 instead of negative values; the length byte
        // stays consumed even when null is returned.
        int blockLength = buffer.get() & 0xFF;
        int dataStart = buffer.position();
        // The buffer must wrap packet from index 0 so that its positions match array indices.
        // Example: a 10-byte packet with its length byte at 2 gives dataStart 3. A length of 5
        // ends at 8 and is copied, while a length of 6 reaches 9 and gives null.
        if (dataStart + blockLength >= packet.length - 1) {
            return null;
        }
        ((Buffer) buffer).position(dataStart + blockLength);
        byte[] data = new byte[blockLength];
        System.arraycopy(packet, dataStart, data, 0, blockLength);
        return data;
    }

    /** 数据帧头：块号、包号、读取日期/类型等字段。 */
    public static final class DataFrameHead {
        public final int currentBlock;
        public final int totalBlocks;
        public final int currentPack;
        public final int totalPacks;
        public final int readDate;
        public final int readType;
        public final int dataType;
        public final int validBytes;
        public final int checkParam;
        public final int singlePackLength;

        public DataFrameHead(int currentBlock, int totalBlocks, int currentPack, int totalPacks,
                int readDate, int readType, int dataType, int validBytes, int checkParam,
                int singlePackLength) {
            this.currentBlock = currentBlock;
            this.totalBlocks = totalBlocks;
            this.currentPack = currentPack;
            this.totalPacks = totalPacks;
            this.readDate = readDate;
            this.readType = readType;
            this.dataType = dataType;
            this.validBytes = validBytes;
            this.checkParam = checkParam;
            this.singlePackLength = singlePackLength;
        }

        @Override
        public String toString() {
            // Lists every field in declaration order; the last value and the closing brace are
            // passed to StringFormatter.format.
            return format.StringFormatter.format(new StringBuilder("DFHead{当前块=").append(currentBlock).append(", 总块=").append(totalBlocks).append(", 当前包=").append(currentPack).append(", 总包=").append(totalPacks).append(", 读取日期=").append(readDate).append(", 读取类型=").append(readType).append(", 数据类型=").append(dataType).append(", 有效字节=").append(validBytes).append(", 检验参数=").append(checkParam).append(", 单包长度="), singlePackLength, '}');
        }
    }

    /** 数据块持有者。 */
    public static final class DataBlockHolder {
        /**
         * Stays null until a caller assigns a block.
         */
        public byte[] data;
    }
}
