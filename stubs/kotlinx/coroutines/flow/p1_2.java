// Stands in for the shrunk name of kotlinx.coroutines.flow.StateFlowKt: a = MutableStateFlow.
package kotlinx.coroutines.flow;

public final class p1_2 {
    private p1_2() {
    }

    public static <T> MutableStateFlow<T> a(T value) {
        return StateFlowKt.MutableStateFlow(value);
    }
}
