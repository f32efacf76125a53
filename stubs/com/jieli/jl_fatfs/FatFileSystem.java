// Stand-in for com.jieli.jl_fatfs.FatFileSystem of the JieLi FAT file-system SDK (not served): the file
// system lives on a watch, and with none here its queued task and callback have nothing to run.
package com.jieli.jl_fatfs;

public class FatFileSystem {

    public static void runTask(FatFileSystem fileSystem) {
    }

    public static void runCallback(FatFileSystem fileSystem) {
    }
}
