// Stand-in for com.jieli.jl_fatfs.interfaces.OnFatFileProgressListener of the JieLi FAT file-system SDK (not
// available here): a file transfer's start, progress (0 to 100) and end (0 is success).
package com.jieli.jl_fatfs.interfaces;

public interface OnFatFileProgressListener {
    void onStart(String path);

    void onProgress(float progress);

    void onStop(int result);
}
