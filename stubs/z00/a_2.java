// Stands in for Kotlin's kotlin.math rounding (MathKt.roundToInt) under its shrunk name z00.a_2.
package z00;

public final class a_2 {
    private a_2() {
    }

    public static int a(float value) {
        return kotlin.math.MathKt.roundToInt(value);
    }
}
