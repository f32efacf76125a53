// Stands in for the shrunk name of kotlinx.coroutines.CoroutineScopeKt: a = CoroutineScope(context),
// b = MainScope(), c = ensureActive(scope).
package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

public final class i0_2 {
    private i0_2() {
    }

    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    public static CoroutineScope b() {
        return CoroutineScopeKt.MainScope();
    }

    public static void c(CoroutineScope scope) {
        CoroutineScopeKt.ensureActive(scope);
    }
}
