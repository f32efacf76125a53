// Stand-in for the watch-face script SDK's sync callback (com.prisavan.qjs, not served): what a face
// build and push report to their caller.
package com.prisavan.qjs.callback;

public interface QjsWatchfaceCallback {
    void onReady();

    void onProccess(int progress);

    void onSuccess();

    void onFail(int code);
}
