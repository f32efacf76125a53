// Stands in for the shrunk name of kotlinx.coroutines.BuildersKt: b = launch with default
// arguments (a null context or start takes the default).
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

public final class g_2 {
    private g_2() {
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    public static Job b(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int defaults) {
        return BuildersKt.launch(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                start != null ? start : CoroutineStart.DEFAULT, block);
    }
}
