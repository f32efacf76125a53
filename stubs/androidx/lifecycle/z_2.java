// Stands in for androidx.lifecycle.LifecycleOwnerKt under its shrunk name androidx.lifecycle.z_2.
package androidx.lifecycle;

public final class z_2 {
    private z_2() {
    }

    /** getLifecycleScope */
    public static LifecycleCoroutineScope a(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
