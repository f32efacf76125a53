// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// the chart description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
