// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// its value formatter under the shrunk name v9.g_2 (c = getFormattedValue).
package v9;

public abstract class g_2 {
    public String c(float value) {
        return String.valueOf(value);
    }
}
