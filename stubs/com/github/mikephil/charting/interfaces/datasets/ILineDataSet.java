// Stand-in for the chart library MPAndroidChart (com.github.mikephil, not served by Maven Central):
// a line data set as the chart reads it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface ILineDataSet extends y9.f_2 {
    List<Entry> getEntries();

    String getLabel();
}
