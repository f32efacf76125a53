package com.transsion.healthlife.appwidget;

public final class AppendHelper {
    public static void doNothing(){

    }

    /**
     * 将整型变量拼接到两个字符串之间
     *
     * @param str 前缀
     * @param i 整型值
     * @param str3 后缀
     * @return 拼接后的 StringBuilder
     */
    public static StringBuilder concatWithInt(String str, int i, String str3) {
        // Returns the builder so callers can keep appending; a null prefix throws.
        return new StringBuilder(str).append(i).append(str3);
    }
}
