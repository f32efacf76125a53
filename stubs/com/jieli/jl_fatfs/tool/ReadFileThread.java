// Stand-in for com.jieli.jl_fatfs.tool.ReadFileThread of JieLi's FAT file-system SDK (not served): the thread that
// reads a file from the watch. With no watch there is no file to read, so the bytes handed to it are dropped.
package com.jieli.jl_fatfs.tool;

public class ReadFileThread {
    public static void a(ReadFileThread thread, byte[] data) {
    }
}
