// Stand-in for com.jieli.jl_rcsp.interfaces.listener.ThreadStateListener of the JieLi RCSP SDK (not available
// here): start and end of a worker thread, by thread id.
package com.jieli.jl_rcsp.interfaces.listener;

public interface ThreadStateListener {
    void onStart(long threadId);

    void onFinish(long threadId);
}
