package com.transsion.healthlife.appwidget;

public final class AppendHelper {
    public static void doNothing(){

    }

    /**
     * 将整型变量拼接到两个字符串之间
     *
     * @param prefix 前缀
     * @param value 整型值
     * @param suffix 后缀
     * @return 拼接后的 StringBuilder
     */
    public static StringBuilder concatWithInt(String prefix, int value, String suffix) {
        // Returns the builder so callers can keep appending; a null prefix throws.
        return new StringBuilder(prefix).append(value).append(suffix);
    }
}
