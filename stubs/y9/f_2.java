// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// its line data set interface under the shrunk name y9.f_2.
package y9;

public interface f_2 {
}
