// Stand-in for the chart library's value formatter under a second shrunk name (chart.LabelFormatter):
// hands on to the value formatter v9.g_2, its formatValue being that formatter's c.
package chart;

public abstract class LabelFormatter extends v9.g_2 {
    public abstract String formatValue(float value);

    @Override
    public String c(float value) {
        return formatValue(value);
    }
}
