// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// its fill formatter under the shrunk name v9.e_2 (a = getFillLinePosition).
package v9;

public interface e_2 {
    float a(y9.f_2 dataSet, x9.g_2 provider);
}
