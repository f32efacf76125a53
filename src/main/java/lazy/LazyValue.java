package lazy;

import java.util.function.Supplier;

/** A value made once, on first use; its holder fills it, from the supplier when nothing better is found. */
public final class LazyValue<T> {
    public final Supplier<? extends T> supplier;
    public volatile Object value;

    public LazyValue(Supplier<? extends T> supplier) {
        this.supplier = supplier;
    }
}
