/*
 * Builds one shared LZ4 compressor when the class loads, using the fastest implementation the
 * factory finds; every caller reads that same field.
 */
package app.watchface;

import net.jpountz.lz4.LZ4Compressor;
import net.jpountz.lz4.LZ4Factory;

/**
 * LZ4压缩器持有类
 */
public final class Lz4Codec {

    /**
     * LZ4快速压缩器实例
     * <p>
     * 通过LZ4Factory的fastestInstance()获取。
     */
    public static final LZ4Compressor compressor;

    /**
     * 静态初始化块
     * <p>
     * 创建压缩器；解压器也会被创建，但不保存。
     */
    static {
        LZ4Factory factory = LZ4Factory.fastestInstance();
        compressor = factory.fastCompressor();
        factory.fastDecompressor();
    }
}
