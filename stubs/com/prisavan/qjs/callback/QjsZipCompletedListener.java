// Stand-in for the watch-face script SDK's packaging listener (com.prisavan.qjs, not served): told when
// a face's zip is made.
package com.prisavan.qjs.callback;

public interface QjsZipCompletedListener {
    void onCompleted();
}
