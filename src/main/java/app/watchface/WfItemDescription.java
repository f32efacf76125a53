/*
 * Describes one resource entry of a watch face: its path and file name, offset and length, pixel
 * size and color format.
 */
package app.watchface;

import format.StringFormatter;

/**
 * 表盘项描述
 * <p>
 * 用于描述表盘中的单个资源文件信息。
 * 包含资源文件的位置、大小和格式等信息。
 */
public final class WfItemDescription {

    /**
     * 路径
     */
    public String path;

    /**
     * 文件名称
     */
    public String fileName;

    /**
     * 偏移
     */
    public int offset;

    /**
     * 该项的长度
     */
    public int length;

    /**
     * 宽度
     */
    public int width;

    /**
     * 高度
     */
    public int height;

    /**
     * 颜色格式
     */
    public int colorFormat;

    @Override
    public final String toString() {
        // Produces text such as WfItemDescription{path='a', fileName='b', offset=0, len=16, ...;
        // length is labeled len, and colorFormat and the closing brace go to
        // StringFormatter.appendAndBuild.
        return StringFormatter.appendAndBuild(new StringBuilder("WfItemDescription{path='").append(path)
                .append("', fileName='").append(fileName)
                .append("', offset=").append(offset)
                .append(", len=").append(length)
                .append(", width=").append(width)
                .append(", height=").append(height)
                .append(", colorFormat="), colorFormat, '}');
    }
}
