// Stands in for the shrunk name of io.reactivex.rxjava3.internal.functions.ObjectHelper:
// a = verifyPositive.
package kz;

import io.reactivex.rxjava3.internal.functions.ObjectHelper;

public final class b_2 {
    private b_2() {
    }

    public static int a(int value, String name) {
        return ObjectHelper.verifyPositive(value, name);
    }
}
