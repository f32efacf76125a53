// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// its point (MPPointF) under the shrunk name da.e_2: b is x, c is y.
package da;

public class e_2 {
    public float b;
    public float c;
}
