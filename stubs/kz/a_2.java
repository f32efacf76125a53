// Stands in for the shrunk name of io.reactivex.rxjava3.internal.functions.Functions:
// c = EMPTY_ACTION, d = EMPTY_CONSUMER, e = ON_ERROR_MISSING.
package kz;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.functions.Functions;

@SuppressWarnings("rawtypes")
public final class a_2 {
    public static final Action c = Functions.EMPTY_ACTION;
    public static final Consumer d = Functions.emptyConsumer();
    public static final Consumer e = Functions.ON_ERROR_MISSING;

    private a_2() {
    }
}
