// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// its highlight under the shrunk name w9.d_2.
package w9;

public class d_2 {
}
