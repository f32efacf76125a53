// Stand-in for com.jieli.jl_bt_ota.util.FileUtil of the JieLi OTA SDK (not available here): deletes a file or a
// directory with its contents.
package com.jieli.jl_bt_ota.util;

import java.io.File;

public class FileUtil {
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) return false;
        File[] children = file.isDirectory() ? file.listFiles() : null;
        if (children != null) {
            for (File child : children) deleteFile(child);
        }
        return file.delete();
    }
}
