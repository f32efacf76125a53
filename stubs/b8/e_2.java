// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// its point (MPPointF) under the shrunk name b8.e_2, as the marker views draw it.
package b8;

public class e_2 extends da.e_2 {
}
