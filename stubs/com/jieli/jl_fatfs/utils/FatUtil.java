// Stand-in for com.jieli.jl_fatfs.utils.FatUtil of the JieLi FAT file-system SDK (not available here): the watch
// path of a local file (its name, upper case, under the root) and the text of an error code.
package com.jieli.jl_fatfs.utils;

public class FatUtil {
    public static String getFatFilePath(String localPath) {
        if (localPath == null) return null;
        String name = localPath.substring(localPath.lastIndexOf('/') + 1);
        return "/" + name.toUpperCase();
    }

    public static String getFatFsErrorCodeMsg(int code) {
        return "fat fs error " + code;
    }
}
