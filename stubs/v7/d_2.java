// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// its highlight under the shrunk name v7.d_2.
package v7;

public class d_2 {
}
