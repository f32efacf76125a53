// Stand-in for the watch-face script SDK's widget life cycle (com.prisavan.qjs, not served): the script
// text a widget gives for each phase of the face.
package com.prisavan.qjs;

public interface QjsCycle {
    String toQjs();

    String start();

    String stop();

    String pause();

    String Resume();

    String refresh();
}
