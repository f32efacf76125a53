// Stand-in for com.evmero.protocol.listener.oad.OnDownLoadListener of the watch vendor SDK (not available here); members as its callers use them.
package com.evmero.protocol.listener.oad;

public interface OnDownLoadListener {
    void onProgress(float progress);
    void onFinish();
}
