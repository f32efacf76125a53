// Stands in for the shrunk name of kotlinx.coroutines.flow.SharedFlowKt: b = MutableSharedFlow with
// default arguments (replay, extra buffer, then the mask of defaults; overflow suspends).
package kotlinx.coroutines.flow;

import kotlinx.coroutines.channels.BufferOverflow;

public final class j1_2 {
    private j1_2() {
    }

    public static <T> MutableSharedFlow<T> b(int replay, int extraBufferCapacity, int defaults) {
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.SUSPEND);
    }
}
