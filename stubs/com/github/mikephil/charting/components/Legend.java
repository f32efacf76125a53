// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// the chart legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
