// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// its line data provider (the chart) under the shrunk name x9.g_2.
package x9;

public interface g_2 {
}
